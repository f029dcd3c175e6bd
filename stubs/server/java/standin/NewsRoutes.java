/*
 * Part of the interface server's stand-in: the paths of news, picture reports, topics and weibo.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class NewsRoutes {
	/** List path, article page path and column of the three news lists. */
	private static final String[][] COLUMNS = {
			{ "/interface/news/MainNews.action", "/interface/news/DetailMainNewsHtml.action", "main" },
			{ "/interface/news/LeaderActivitys.action", "/interface/news/DetailLeaderActivitysHtml.action", "leader" },
			{ "/interface/news/PlaceNews.action", "/interface/news/DetailPlaceNewsHtml.action", "place" } };
	/** How many articles of the head topic a page of topics shows under it. */
	private static final int HEAD_TITLES = 4;

	static void register(StandInServer server) {
		Store store = server.store;
		for (String[] column : COLUMNS) {
			server.route(column[0], r -> Answers.page(
					Answers.where(store.table("news_articles"), "column", column[2]), r));
			server.route(column[1], r -> article(
					Answers.where(store.table("news_articles"), "column", column[2]), r.param("id"), r));
		}
		// Picture stories by type: 0 to 4 are the picture report tabs, 5 the banners of the news.
		StandInServer.Route pictures = r -> Answers.page(
				Answers.where(store.table("news_pictures"), "type", r.param("type")), r);
		server.route("/interface/picnews/PicStory.action", pictures);
		server.route("/saic_interface/picnews/PicStory.action", pictures);
		server.route("/interface/picnews/DetailPicStoryHtml.action",
				r -> article(store.table("news_pictures"), r.param("id"), r));
		server.route("/interface/topic/Topic.action", r -> topics(store, r));
		server.route("/saic_interface/topic/TopicDetail.action", r -> Answers.page(
				Answers.where(store.table("news_topic_items"), "topicId", r.param("TopicId")), r));
		server.route("/interface/topic/TopicHtml.action",
				r -> article(store.table("news_topic_items"), r.param("TopicId"), r));
		server.route("/api_interface/weibo/Weibo.action", r -> Answers.page(store.table("news_weibo"), r));
	}

	/**
	 * A page of topics: data is {"titles": [the first articles of the head topic, on page 1 only],
	 * "groups": [the topics of the page]}, total the count of all topics.
	 */
	private static StandInServer.Reply topics(Store store, StandInServer.Request r) {
		List<JsonObject> groups = store.table("news_topics");
		int page = Math.max(1, r.intParam("page", 1));
		int size = Math.max(1, r.intParam("pageSize", 10));
		int from = Math.min(groups.size(), (page - 1) * size);
		JsonArray titles = new JsonArray();
		if (page == 1 && !groups.isEmpty()) {
			List<JsonObject> items = Answers.where(store.table("news_topic_items"), "topicId",
					groups.get(0).get("id").getAsString());
			titles = Store.array(items.subList(0, Math.min(HEAD_TITLES, items.size())));
		}
		JsonObject data = new JsonObject();
		data.add("titles", titles);
		data.add("groups", Store.array(groups.subList(from, Math.min(groups.size(), from + size))));
		JsonObject body = new JsonObject();
		body.addProperty("code", 200);
		body.addProperty("msg", "成功");
		body.addProperty("total", groups.size());
		body.add("data", data);
		return StandInServer.Reply.json(body);
	}

	/**
	 * The page of the row with the id, built from its fields; the font follows wordSize (0 large,
	 * 1 medium, 2 small).
	 */
	private static StandInServer.Reply article(List<JsonObject> rows, String id, StandInServer.Request r) {
		JsonObject row = Answers.find(rows, "id", id);
		if (row == null) {
			return Answers.fail(404, "没有找到该内容");
		}
		int[] fontSizes = { 22, 18, 14 };
		int font = fontSizes[Math.min(2, Math.max(0, r.intParam("wordSize", 1)))];
		String html = "<html><body style=\"font-size:" + font + "px\"><h3>" + text(row, "title")
				+ "</h3><p>" + text(row, "time") + "</p><p>" + text(row, "content") + "</p></body></html>";
		JsonObject data = new JsonObject();
		data.addProperty("content", html);
		return Answers.ok(data);
	}

	private static String text(JsonObject row, String field) {
		return row.has(field) ? row.get(field).getAsString() : "";
	}
}
