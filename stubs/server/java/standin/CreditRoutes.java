/*
 * Part of the interface server's stand-in: the paths of enterprise credit publicity, all under
 * /saic_interface/gsgs/ and answered from the credit_*.json data files. The area code 100000
 * (总局) covers every area.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class CreditRoutes {
	private static final String BASE = "/saic_interface/gsgs/";
	private static final String[] DETAIL_GROUPS = { "ycxx", "yzwf", "ccjc", "other", "qtbm", "JudInfo" };

	static void register(StandInServer server) {
		Store store = server.store;
		// The areas in service: [{areaCode, name, service}].
		server.route(BASE + "QueryArea.action",
				r -> Answers.ok(Store.array(Answers.where(store.table("credit_areas"), "service", "1"))));
		// Companies of the area whose name holds "name" or whose REGNO or UNISCID is "name".
		server.route(BASE + "QuerySummary.action", r -> {
			String name = r.param("name").trim();
			if (name.isEmpty()) {
				return Answers.fail(303, "请填写企业名称或企业编号");
			}
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject company : inArea(store.table("credit_companies"), r)) {
				if (text(company, "ENTNAME").contains(name) || text(company, "REGNO").equals(name)
						|| text(company, "UNISCID").equals(name)) {
					rows.add(company);
				}
			}
			return Answers.page(rows, r);
		});
		// Notices of a kind in the area, narrowed by "keyword" in the title: X.action pages them,
		// XCount.action counts them ({"count": n}).
		notices(server, "QueryAbn", "ycxx");
		notices(server, "QueryLaw", "xzcf");
		notices(server, "QueryCheck", "ccjc");
		notices(server, "QueryNotice", null);
		// The first five notices of each group of the area.
		server.route(BASE + "QueryDetail.action", r -> {
			JsonObject data = new JsonObject();
			for (String group : DETAIL_GROUPS) {
				List<JsonObject> rows = Answers.where(inArea(store.table("credit_notices"), r), "kind", group);
				data.add(group, Store.array(rows.subList(0, Math.min(5, rows.size()))));
			}
			return Answers.ok(data);
		});
		server.route(BASE + "QueryNoticeDetail.action", r -> record(store.table("credit_notices"), r, null));
		server.route(BASE + "QueryJudInfo.action", r -> record(store.table("credit_notices"), r, "JudInfo"));
		// The companies checked under a check notice ("id").
		server.route(BASE + "QueryCheckResultCount.action",
				r -> count(Answers.where(store.table("credit_check_results"), "noticeId", r.param("id"))));
		server.route(BASE + "QueryCheckResult.action",
				r -> Answers.page(Answers.where(store.table("credit_check_results"), "noticeId", r.param("id")), r));
		// A company's publicity by "qiyeId": each tab's lists of its records by kind.
		server.route(BASE + "QueryCompany.action", r -> {
			JsonObject company = Answers.find(store.table("credit_companies"), "qiyeId", r.param("qiyeId"));
			if (company == null) {
				return Answers.fail(303, "未找到该企业");
			}
			JsonObject data = kinds(store, r, "gdxx", "zyry", "bgxx", "fzjg", "dcdy", "gqcz", "xzcf", "jyyc", "yzwf", "ccjc");
			data.add("info", company);
			data.add("qszx", company.has("qszx") ? company.get("qszx") : new JsonObject());
			return Answers.ok(data);
		});
		server.route(BASE + "QueryEnterprise.action",
				r -> Answers.ok(kinds(store, r, "report", "gdcz", "gqbg", "xzxk", "zscq", "qyxzcf")));
		server.route(BASE + "QueryOtherDept.action", r -> Answers.ok(kinds(store, r, "other_xzxk", "other_xzcf")));
		server.route(BASE + "QueryAssistance.action", r -> {
			List<JsonObject> judicial = Answers.where(Answers.where(store.table("credit_notices"), "kind", "JudInfo"),
					"qiyeId", r.param("qiyeId"));
			JsonObject data = new JsonObject();
			data.add("gqdj", Store.array(Answers.where(judicial, "type", "股权冻结")));
			data.add("gdbg", Store.array(Answers.where(judicial, "type", "股东变更")));
			return Answers.ok(data);
		});
		// One record by "id": a mortgage with its mortgagees and goods, a penalty, an annual report.
		server.route(BASE + "QueryDcdy.action", r -> record(store.table("credit_records"), r, "dcdy"));
		server.route(BASE + "QueryXzcf.action", r -> record(store.table("credit_records"), r, "xzcf"));
		server.route(BASE + "QueryReport.action", r -> record(store.table("credit_records"), r, "report"));
		// A shareholder's ("id", a gdxx record) contributions: the czmx of the company's gdcz record
		// under the shareholder's name.
		server.route(BASE + "QueryGdItem.action", r -> {
			JsonObject holder = Answers.find(Answers.where(store.table("credit_records"), "kind", "gdxx"), "id", r.param("id"));
			if (holder == null) {
				return Answers.fail(303, "未找到该记录");
			}
			List<JsonObject> records = Answers.where(store.table("credit_records"), "qiyeId", text(holder, "qiyeId"));
			JsonObject paid = Answers.find(Answers.where(records, "kind", "gdcz"), "name", text(holder, "name"));
			return Answers.ok(paid != null && paid.has("czmx") ? paid.get("czmx") : new JsonArray());
		});
		// The change records of a license or pledge by "id".
		changes(server, "QueryXzxkChange", "xzxk");
		changes(server, "QueryZscqChange", "zscq");
		changes(server, "QueryOtherXzxkChange", "other_xzxk");
	}

	private static void notices(StandInServer server, String path, String kind) {
		server.route(BASE + path + ".action", r -> Answers.page(notices(server.store, r, kind), r));
		server.route(BASE + path + "Count.action", r -> count(notices(server.store, r, kind)));
	}

	private static List<JsonObject> notices(Store store, StandInServer.Request r, String kind) {
		List<JsonObject> rows = Answers.where(inArea(store.table("credit_notices"), r), "kind", kind != null ? kind : r.param("item"));
		return Answers.like(rows, "title", r.param("keyword").trim());
	}

	private static void changes(StandInServer server, String path, String kind) {
		server.route(BASE + path + ".action", r -> {
			JsonObject found = Answers.find(Answers.where(server.store.table("credit_records"), "kind", kind), "id", r.param("id"));
			if (found == null) {
				return Answers.fail(303, "未找到该记录");
			}
			return Answers.ok(found.has("changes") ? found.get("changes") : new JsonArray());
		});
	}

	/** The company's ("qiyeId") records of each kind, under the kind's name. */
	private static JsonObject kinds(Store store, StandInServer.Request r, String... kinds) {
		List<JsonObject> records = Answers.where(store.table("credit_records"), "qiyeId", r.param("qiyeId"));
		JsonObject data = new JsonObject();
		for (String kind : kinds) {
			data.add(kind, Store.array(Answers.where(records, "kind", kind)));
		}
		return data;
	}

	private static StandInServer.Reply record(List<JsonObject> rows, StandInServer.Request r, String kind) {
		JsonObject found = Answers.find(kind == null ? rows : Answers.where(rows, "kind", kind), "id", r.param("id"));
		return found == null ? Answers.fail(303, "未找到该记录") : Answers.ok(found);
	}

	private static StandInServer.Reply count(List<JsonObject> rows) {
		JsonObject data = new JsonObject();
		data.addProperty("count", rows.size());
		return Answers.ok(data);
	}

	private static List<JsonObject> inArea(List<JsonObject> rows, StandInServer.Request r) {
		String area = r.param("areaCode");
		return area.equals("100000") ? rows : Answers.where(rows, "areaCode", area);
	}

	private static String text(JsonObject row, String field) {
		return row.has(field) ? row.get(field).getAsString() : "";
	}
}
