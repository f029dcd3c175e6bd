/*
 * Part of the interface server's stand-in: the answer envelope
 * {"code": 200, "msg": "...", "total": n, "data": ...} and the paging and filtering that the
 * routes share.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Answers {

	public static StandInServer.Reply ok(JsonElement data) {
		JsonObject body = new JsonObject();
		body.addProperty("code", 200);
		body.addProperty("msg", "成功");
		body.add("data", data);
		return StandInServer.Reply.json(body);
	}

	public static StandInServer.Reply fail(int code, String msg) {
		JsonObject body = new JsonObject();
		body.addProperty("code", code);
		body.addProperty("msg", msg);
		return StandInServer.Reply.json(body);
	}

	/**
	 * The page asked for by "page" (from 1) and "pageSize" (10 unless sent), with "total" the
	 * count of all rows; a page past the end has no rows.
	 */
	public static StandInServer.Reply page(List<JsonObject> rows, StandInServer.Request request) {
		int page = Math.max(1, request.intParam("page", 1));
		int size = Math.max(1, request.intParam("pageSize", 10));
		int from = Math.min(rows.size(), (page - 1) * size);
		int to = Math.min(rows.size(), from + size);
		JsonObject body = new JsonObject();
		body.addProperty("code", 200);
		body.addProperty("msg", "成功");
		body.addProperty("total", rows.size());
		body.add("data", Store.array(rows.subList(from, to)));
		return StandInServer.Reply.json(body);
	}

	/** The rows whose field equals value; all rows when value is empty. */
	public static List<JsonObject> where(List<JsonObject> rows, String field, String value) {
		if (value == null || value.isEmpty()) {
			return rows;
		}
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject row : rows) {
			if (row.has(field) && value.equals(row.get(field).getAsString())) {
				out.add(row);
			}
		}
		return out;
	}

	/** The rows whose field contains value; all rows when value is empty. */
	public static List<JsonObject> like(List<JsonObject> rows, String field, String value) {
		if (value == null || value.isEmpty()) {
			return rows;
		}
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject row : rows) {
			if (row.has(field) && row.get(field).getAsString().contains(value)) {
				out.add(row);
			}
		}
		return out;
	}

	/** The first row whose field equals value, or null. */
	public static JsonObject find(List<JsonObject> rows, String field, String value) {
		List<JsonObject> found = where(rows, field, value == null || value.isEmpty() ? "\0" : value);
		return found.isEmpty() ? null : found.get(0);
	}
}
