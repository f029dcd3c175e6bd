/*
 * Part of the interface server's stand-in: the paths of online queries (trademark status,
 * enterprise registration, direct-selling companies with their products, areas, organs,
 * outlets, deposit and punishments, service outlets and trainers), from the query_*.json files.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class QueryRoutes {

	static void register(StandInServer server) {
		Store store = server.store;
		// the check code issued last; a trademark query must carry it
		AtomicReference<String> checkCode = new AtomicReference<String>("");
		Random random = new Random();

		server.route("/saic_interface/search/BrandCheckCode.action", r -> {
			checkCode.set(String.format("%04d", random.nextInt(10000)));
			JsonObject data = new JsonObject();
			data.addProperty("checkCode", checkCode.get());
			return Answers.ok(data);
		});
		server.route("/saic_interface/search/BrandStatus.action", r -> {
			if (r.param("regNum").isEmpty()) {
				return Answers.fail(303, "请输入注册号/申请号");
			}
			if (r.param("checkCode").isEmpty() || !r.param("checkCode").equals(checkCode.get())) {
				return Answers.fail(303, "验证码错误");
			}
			return list(Answers.like(store.table("query_brand"), "regNo", r.param("regNum")));
		});
		server.route("/saic_interface/search/BrandStatusDetail.action", r -> list(Answers.where(
				of(store.table("query_brand_status"), "regNo", r.param("regNum")), "classNo", r.param("intCls"))));

		server.route("/query_interface/search/BusinessStatus.action", r -> {
			List<JsonObject> rows = Answers.like(store.table("query_enterprise"), "regNo", r.param("regNo"));
			rows = Answers.like(rows, "name", r.param("name"));
			return Answers.page(Answers.like(rows, "ownerName", r.param("persnName")), r);
		});

		server.route("/saic_interface/direct/CompanyInfo.action", r -> Answers.page(
				companies(store, r.param("company"), r.param("registerId"), r.param("agreeId")), r));
		server.route("/saic_interface/direct/CompanyProduct.action", r -> ofCompany(store, "query_direct_product", r));
		server.route("/saic_interface/direct/DirectAddress.action", r -> ofCompany(store, "query_direct_area", r));
		server.route("/saic_interface/direct/SearchDirectAddress.action", r -> {
			List<JsonObject> rows = of(store.table("query_direct_area"), "companyId", r.param("companyId"));
			rows = Answers.like(rows, "province", r.param("province"));
			rows = Answers.like(rows, "city", r.param("city"));
			return Answers.page(Answers.like(rows, "district", r.param("distric")), r);
		});
		server.route("/saic_interface/direct/DirectOrgan.action", r -> ofCompany(store, "query_direct_organ", r));
		server.route("/query_interface/direct/DirectServer.action", r -> ofCompany(store, "query_direct_server", r));
		server.route("/saic_interface/direct/DirectMoney.action", r -> ofCompany(store, "query_direct_money", r));
		server.route("/saic_interface/direct/DirectIllegal.action", r -> ofCompany(store, "query_direct_illegal", r));

		server.route("/saic_interface/direct/ServiceNetwork.action", r -> list(Answers.like(
				ofCompanies(store.table("query_direct_server"),
						companies(store, r.param("etpsName"), r.param("etpsNo"), r.param("etpsDsLicnsNo"))),
				"stationName", r.param("svcStationName"))));
		server.route("/credit_interface/direct/DirectTrainer.action", r -> {
			List<JsonObject> rows = ofCompanies(store.table("query_direct_trainer"),
					companies(store, r.param("etpsName"), "", ""));
			rows = Answers.like(rows, "title", r.param("trainerName"));
			return list(Answers.like(rows, "trLicnsNo", r.param("trLicnsNo")));
		});
	}

	/** A whole list, for the screens that do not page. */
	private static StandInServer.Reply list(List<JsonObject> rows) {
		JsonObject body = new JsonObject();
		body.addProperty("code", 200);
		body.addProperty("msg", "成功");
		body.addProperty("total", rows.size());
		body.add("data", Store.array(rows));
		return StandInServer.Reply.json(body);
	}

	/** The rows whose key field equals value; none when value is empty. */
	private static List<JsonObject> of(List<JsonObject> rows, String field, String value) {
		return value.isEmpty() ? new ArrayList<JsonObject>() : Answers.where(rows, field, value);
	}

	/** The direct-selling companies whose name, registration and licence numbers contain those given. */
	private static List<JsonObject> companies(Store store, String name, String regNo, String agreeNo) {
		List<JsonObject> rows = Answers.like(store.table("query_direct_company"), "companyName", name);
		rows = Answers.like(rows, "regNo", regNo);
		return Answers.like(rows, "agreeNo", agreeNo);
	}

	/** A page of the rows of table that belong to the company "companyId". */
	private static StandInServer.Reply ofCompany(Store store, String table, StandInServer.Request r) {
		return Answers.page(of(store.table(table), "companyId", r.param("companyId")), r);
	}

	/** The rows that belong to one of the companies. */
	private static List<JsonObject> ofCompanies(List<JsonObject> rows, List<JsonObject> companies) {
		Set<String> ids = new HashSet<String>();
		for (JsonObject company : companies) {
			ids.add(company.get("companyId").getAsString());
		}
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject row : rows) {
			if (ids.contains(row.get("companyId").getAsString())) {
				out.add(row);
			}
		}
		return out;
	}
}
