/*
 * Part of the interface server's stand-in: the paths of guides, public interaction and site search.
 * The app url-encodes title, content, surveyMessage, word (and the survey's account) itself
 * before its HTTP client encodes the form, so those fields are decoded once more here.
 */
package standin;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class GuideRoutes {

	static void register(StandInServer server) {
		final Store store = server.store;
		// userId -> that user's sent messages {title, content}, paged
		server.route("/saic_interface/message/GetSendMessage.action", r -> Answers.page(
				Answers.where(store.table("guide_send_message"), "userId", r.param("userId")), r));
		// type "0".."6" (the guide tab) -> its rows {id, type, title, content, url}, paged
		server.route("/saic_interface/guide/SaicGuide.action", r -> Answers.page(
				Answers.where(store.table("guide_saic_guide"), "type", r.param("type")), r));
		// the latest news {id, title, url, time}, paged
		server.route("/saic_interface/news/MainNews.action",
				r -> Answers.page(store.table("guide_main_news"), r));
		// word -> the records whose title contains it {id, title, url, time}, paged
		server.route("/saic_interface/stationsearch/SearchMessage.action", r -> Answers.page(
				Answers.like(store.table("guide_search"), "title", decode(r.param("word"))), r));
		// account, level 0..5, surveyMessage -> stored; data {result: the tally of all surveys}
		server.route("/saic_interface/public/UserSurvey.action", r -> {
			int level = r.intParam("level", -1);
			if (level < 0 || level > 5) {
				return Answers.fail(303, "满意度无效");
			}
			JsonObject survey = new JsonObject();
			survey.addProperty("account", decode(r.param("account")));
			survey.addProperty("level", String.valueOf(level));
			survey.addProperty("surveyMessage", decode(r.param("surveyMessage")));
			store.add("guide_survey", survey);
			List<JsonObject> all = store.table("guide_survey");
			double sum = 0;
			for (JsonObject row : all) {
				sum += row.get("level").getAsInt();
			}
			JsonObject data = new JsonObject();
			data.addProperty("result", String.format("提交成功，感谢您的参与！已收到%d份调查，平均满意度%.1f分（满分5分）。",
					all.size(), sum / all.size()));
			return Answers.ok(data);
		});
		// title, content, account -> stored unanswered under the account; data = the message
		server.route("/saic_interface/public/PublicSubmit.action", r -> {
			String title = decode(r.param("title"));
			String content = decode(r.param("content"));
			if (title.isEmpty() || content.isEmpty()) {
				return Answers.fail(303, "标题和内容不能为空");
			}
			JsonObject message = new JsonObject();
			message.addProperty("account", r.param("account"));
			message.addProperty("title", title);
			message.addProperty("content", content);
			message.addProperty("ishuifu", "未处理");
			message.addProperty("replycontent", "");
			store.add("guide_public_message", message);
			return Answers.ok(message);
		});
		// account -> its messages {title, content, ishuifu, replycontent}, newest first, paged
		server.route("/saic_interface/public/PublicList.action", r -> Answers.page(
				Answers.where(store.table("guide_public_message"), "account", r.param("account")), r));
	}

	private static String decode(String value) {
		return URLDecoder.decode(value, StandardCharsets.UTF_8);
	}
}
