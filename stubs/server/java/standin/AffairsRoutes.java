/*
 * Part of the interface server's stand-in: the paths of affairs public and the organization overview.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

public class AffairsRoutes {

	/** The types of PubGa.action: 0 重要发布, 1 公告公示, 2 行政许可, 3 政策法规, 4 统计资料, 5 人事招考. */
	static final List<String> PUBGA_TYPES = Arrays.asList("0", "1", "2", "3", "4", "5");
	/** The organTypes of SaicOrgan.action: 0 the bureau and its branches, 1 its direct units. */
	static final List<String> ORGAN_TYPES = Arrays.asList("0", "1");
	static final List<String> WORD_SIZES = Arrays.asList("", "0", "1", "2");

	static void register(StandInServer server) {
		final Store store = server.store;
		StandInServer.Route pubga = r -> {
			if (!PUBGA_TYPES.contains(r.param("type")) || !WORD_SIZES.contains(r.param("wordSize"))) {
				return Answers.fail(303, "参数错误：type或wordSize不正确");
			}
			return Answers.page(Answers.where(store.table("affairs_pubga"), "type", r.param("type")), r);
		};
		server.route("/interface/pubga/PubGa.action", pubga);
		server.route("/saic_interface/pubga/PubGa.action", pubga);
		// The 行政许可 page that the web view loads, downloaded as it is for the offline cache.
		server.route("/interface/file/xzsp/xzsp.html", r -> StandInServer.Reply.html(Store.file("affairs_xzsp.html")));
		// The 行政许可 categories as the bare files that the app parses: a list of groups for the
		// fragment, and the same list under "xzxk" for the activity.
		server.route("/data/xzxk/xzxk.txt", r -> StandInServer.Reply.text(Store.array(store.table("affairs_xzxk")).toString()));
		server.route("/saic/xzxk/xzxk.txt", r -> {
			JsonObject file = new JsonObject();
			file.add("xzxk", Store.array(store.table("affairs_xzxk")));
			return StandInServer.Reply.text(file.toString());
		});

		String saicinfo = "/saic_interface/saicinfo/";
		server.route(saicinfo + "MainFunction.action", r -> content(Store.file("saicinfo_function.html")));
		server.route(saicinfo + "SaicStaff.action", r -> content(Store.file("saicinfo_staff.html")));
		server.route(saicinfo + "SaicOrgan.action", r -> {
			if (!ORGAN_TYPES.contains(r.param("organType")) || !WORD_SIZES.contains(r.param("wordSize"))) {
				return Answers.fail(303, "参数错误：organType或wordSize不正确");
			}
			return Answers.page(Answers.where(store.table("saicinfo_organ"), "organType", r.param("organType")), r);
		});
		server.route(saicinfo + "SaicLeader.action", r -> list(store.table("saicinfo_leader"), r));
		server.route(saicinfo + "SaicContact.action", r -> list(store.table("saicinfo_contact"), r));
	}

	private static StandInServer.Reply list(List<JsonObject> rows, StandInServer.Request r) {
		if (!WORD_SIZES.contains(r.param("wordSize"))) {
			return Answers.fail(303, "参数错误：wordSize不正确");
		}
		return Answers.page(rows, r);
	}

	/** An HTML page that the app shows itself: {"data": {"content": "<html>"}}. */
	private static StandInServer.Reply content(String html) {
		JsonObject data = new JsonObject();
		data.addProperty("content", html);
		return Answers.ok(data);
	}
}
