/*
 * Part of the interface server's stand-in: the pages and pictures that the app opens by
 * address. Each page is built from the record that its address names (by the id in the path or
 * the query) in one plain HTML template; an address whose record doesn't exist answers 404.
 * Pictures are the files under stubs/server/data/upload. Videos under /upload/video/ are not
 * served: playback is the host's.
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class PageRoutes {
	private static final String TEMPLATE = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
			+ "<title>%1$s</title></head><body><h3>%1$s</h3>%2$s</body></html>";

	static void register(StandInServer server) {
		Store store = server.store;
		server.route("/news/content/*", r -> record(Answers.find(store.table("news_articles"), "id", name(r)),
				"time", "content"));
		server.route("/picnews/content/*", r -> {
			JsonObject row = Answers.find(store.table("news_pictures"), "id", name(r));
			return row == null ? missing() : page(text(row, "title"), "<p>" + text(row, "time")
					+ "</p><p><img src=\"" + text(row, "filePath") + "\" width=\"100%\"></p><p>"
					+ text(row, "content") + "</p>");
		});
		server.route("/topic/content/*", r -> record(Answers.find(store.table("news_topic_items"), "id", name(r)),
				"time", "content"));
		server.route("/topic/more.html", r -> {
			JsonObject topic = Answers.find(store.table("news_topics"), "id", r.param("TopicId"));
			return topic == null ? missing() : links(text(topic, "title"),
					Answers.where(store.table("news_topic_items"), "topicId", r.param("TopicId")));
		});
		server.route("/saic_interface/file/news/*", r -> record(Answers.find(store.table("guide_main_news"), "id", name(r)),
				"time"));
		server.route("/saic_interface/file/search/*", r -> record(Answers.find(store.table("guide_search"), "id", name(r)),
				"time"));
		// The outside search page: the result pages, as links.
		server.route("/was5/web/search", r -> links("网站搜索", store.table("guide_search")));

		server.route("/interface/pubga/view.jsp", r -> record(Answers.find(store.table("affairs_pubga"), "id", r.param("id")),
				"content"));
		// An organ's page or a leader's: their ids don't overlap.
		server.route("/saic_interface/saicinfo/viewwebsaicinfo.jsp", r -> {
			JsonObject organ = Answers.find(store.table("saicinfo_organ"), "id", r.param("htmlid"));
			return organ != null ? page(text(organ, "name"), "") : record(
					Answers.find(store.table("saicinfo_leader"), "id", r.param("htmlid")), "content");
		});

		// A guide's page, nzdj_01.html for the record nzdj01; the 内资登记 and 外资登记 pages list
		// the guides of their type.
		server.route("/saic_interface/file/guide/*", r -> record(Answers.find(store.table("guide_saic_guide"), "id",
				name(r).replace("_", "")), "content"));
		server.route("/saic_interface/file/saic_mobile/zongju.html",
				r -> links("内资登记", Answers.where(store.table("guide_saic_guide"), "type", "0")));
		server.route("/saic_interface/file/saic_mobile_waizi/zongjuwaiziAnd.html",
				r -> links("外资登记", Answers.where(store.table("guide_saic_guide"), "type", "1")));

		server.route("/credit_interface/direct/TrainerInfo.action", r -> record(
				Answers.find(store.table("query_direct_trainer"), "trLicnsNo", r.param("trLicnsNo")), "trLicnsNo", "address"));
		server.route("/saic_interface/file/direct/*", r -> record(Answers.find(store.table("query_direct_company"),
				"companyId", name(r)), "regNo", "agreeNo"));
		server.route("/help.html", r -> StandInServer.Reply.html(Store.file("credit_help.html")));

		StandInServer.Route picture = r -> {
			Path file = Store.DATA.resolve(r.path.substring(1));
			return Files.isRegularFile(file) ? new StandInServer.Reply(200, "image/jpeg", Files.readAllBytes(file)) : missing();
		};
		server.route("/upload/picnews/*", picture);
		server.route("/upload/topic/*", picture);
	}

	/** The file name of the path without its extension: "101" of /news/content/101.html. */
	private static String name(StandInServer.Request r) {
		String file = r.path.substring(r.path.lastIndexOf('/') + 1);
		return file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
	}

	/** The page of a record: its title (or name) and the fields, a paragraph each. */
	private static StandInServer.Reply record(JsonObject row, String... fields) {
		if (row == null) {
			return missing();
		}
		StringBuilder body = new StringBuilder();
		for (String field : fields) {
			body.append("<p>").append(text(row, field)).append("</p>");
		}
		return page(row.has("title") ? text(row, "title") : text(row, "companyName"), body.toString());
	}

	/** A page of links to the records' pages, under their titles. */
	private static StandInServer.Reply links(String title, List<JsonObject> rows) {
		StringBuilder body = new StringBuilder("<ul>");
		for (JsonObject row : rows) {
			body.append("<li><a href=\"").append(text(row, "url")).append("\">").append(text(row, "title"))
					.append("</a></li>");
		}
		return page(title, body.append("</ul>").toString());
	}

	private static StandInServer.Reply page(String title, String body) {
		return StandInServer.Reply.html(String.format(TEMPLATE, title, body));
	}

	private static StandInServer.Reply missing() {
		return new StandInServer.Reply(404, "text/plain; charset=UTF-8", "no such record");
	}

	private static String text(JsonObject row, String field) {
		return row.has(field) ? row.get(field).getAsString() : "";
	}
}
