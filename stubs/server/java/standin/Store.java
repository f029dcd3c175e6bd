/*
 * Part of the interface server's stand-in: the records of the data files in
 * stubs/server/data, each a JSON array of objects, read on first use and kept in memory for the
 * server's life, so that what a form submits shows in later lists.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
	static final Path DATA = Paths.get("stubs", "server", "data");
	private final Map<String, List<JsonObject>> tables = new HashMap<String, List<JsonObject>>();

	/** The records of data/NAME.json. */
	public synchronized List<JsonObject> table(String name) {
		List<JsonObject> rows = tables.get(name);
		if (rows == null) {
			rows = new ArrayList<JsonObject>();
			for (JsonElement e : JsonParser.parseString(file(name + ".json")).getAsJsonArray()) {
				rows.add(e.getAsJsonObject());
			}
			tables.put(name, rows);
		}
		return rows;
	}

	/** Adds a record at the head of the table, where the newest records stand. */
	public synchronized void add(String name, JsonObject row) {
		table(name).add(0, row);
	}

	/** The text of a data file, such as an HTML page. */
	public static String file(String name) {
		try {
			return new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("no data file " + name, e);
		}
	}

	public static JsonArray array(List<JsonObject> rows) {
		JsonArray array = new JsonArray();
		for (JsonObject row : rows) {
			array.add(row);
		}
		return array;
	}
}
