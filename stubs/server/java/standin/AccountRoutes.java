/*
 * Part of the interface server's stand-in: the paths of accounts, settings and the app version.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class AccountRoutes {

	static void register(StandInServer server) {
		Map<String, String> codes = new ConcurrentHashMap<String, String>();
		Random random = new Random();

		// mobile: makes a code for that number and "sends" it by printing it, as SMS can't be
		// had; data = {"mobile"}.
		server.route("/app_interface/users/SmsValidCode.action", r -> {
			String mobile = r.param("mobile");
			if (!mobile.matches("1\\d{10}")) {
				return Answers.fail(303, "手机号格式不正确");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			codes.put(mobile, code);
			System.out.println("[SMS] 验证码 " + code + " 已发送至 " + mobile);
			JsonObject data = new JsonObject();
			data.addProperty("mobile", mobile);
			return Answers.ok(data);
		});

		// mobile, mailAddress, passWord, validCode, type: checks the code sent to mobile and
		// stores the user, whose account is the mobile; data = {"account"}.
		server.route("/app_interface/users/UserRegister.action", r -> {
			String mobile = r.param("mobile");
			if (!r.param("validCode").equals(codes.get(mobile))) {
				return Answers.fail(303, "验证码错误");
			}
			if (Answers.find(server.store.table("account_users"), "account", mobile) != null) {
				return Answers.fail(303, "该手机号已注册");
			}
			JsonObject user = new JsonObject();
			user.addProperty("account", mobile);
			user.addProperty("mobile", mobile);
			user.addProperty("mail", r.param("mailAddress"));
			user.addProperty("passWord", r.param("passWord"));
			server.store.add("account_users", user);
			codes.remove(mobile);
			JsonObject data = new JsonObject();
			data.addProperty("account", mobile);
			return Answers.ok(data);
		});

		// account, passWord, type: checks against the stored users; data = {"account", "mobile",
		// "mail"}.
		server.route("/app_interface/users/UserLogin.action", r -> {
			JsonObject user = Answers.find(server.store.table("account_users"), "account", r.param("account"));
			if (user == null || !user.get("passWord").getAsString().equals(r.param("passWord"))) {
				return Answers.fail(303, "用户名或密码错误");
			}
			JsonObject data = user.deepCopy();
			data.remove("passWord");
			return Answers.ok(data);
		});

		// type ("0" Android): the current release of that type; data = {"type", "version",
		// "note", "url"}.
		server.route("/app_interface/users/AppVersion.action", r -> {
			JsonObject release = Answers.find(server.store.table("account_version"), "type", r.param("type"));
			if (release == null) {
				return Answers.fail(303, "没有该类型的版本");
			}
			return Answers.ok(release);
		});
	}
}
