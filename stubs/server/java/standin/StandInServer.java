/*
 * Stand-in for the bureau's interface server (203.0.113.x:7890 and the other hosts the app
 * names), which can't be had. It listens on a free loopback port and is reached through the
 * JVM's http.proxyHost/http.proxyPort, so the app's URLs stay as written; the request line
 * still carries the original host and path. Each path is a Route registered by one of the
 * *Routes classes, which answer from the data files in stubs/server/data. Wire format: see
 * README.md.
 */
package standin;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInServer {

	public interface Route {
		Reply handle(Request request) throws Exception;
	}

	public static class Request {
		public final String method;
		public final String host;
		public final String path;
		public final Map<String, String> params;

		Request(String method, String host, String path, Map<String, String> params) {
			this.method = method;
			this.host = host;
			this.path = path;
			this.params = params;
		}

		/** The parameter's value, or "" when it was not sent. */
		public String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		public int intParam(String name, int fallback) {
			try {
				return Integer.parseInt(param(name).trim());
			} catch (NumberFormatException e) {
				return fallback;
			}
		}
	}

	public static class Reply {
		final int status;
		final String type;
		final byte[] body;

		public Reply(int status, String type, String body) {
			this(status, type, body.getBytes(StandardCharsets.UTF_8));
		}

		public Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}

		public static Reply json(JsonElement json) {
			return new Reply(200, "application/json; charset=UTF-8", json.toString());
		}

		public static Reply html(String html) {
			return new Reply(200, "text/html; charset=UTF-8", html);
		}

		public static Reply text(String text) {
			return new Reply(200, "text/plain; charset=UTF-8", text);
		}
	}

	private final HttpServer http;
	private final Map<String, Route> routes = new HashMap<String, Route>();
	public final Store store = new Store();

	private StandInServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::serve);
		AccountRoutes.register(this);
		VideoRoutes.register(this);
		NewsRoutes.register(this);
		AffairsRoutes.register(this);
		QueryRoutes.register(this);
		GuideRoutes.register(this);
		CreditRoutes.register(this);
		PageRoutes.register(this);
	}

	/** Starts a server with fresh data and points the JVM's HTTP proxy at it. */
	public static StandInServer start() throws IOException {
		StandInServer server = new StandInServer();
		server.http.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/**
	 * Registers the route of a path such as "/api_interface/video/VideoReport.action", or of
	 * every file of a folder, such as "/news/content/*".
	 */
	public void route(String path, Route route) {
		routes.put(normalize(path), route);
	}

	private static String normalize(String path) {
		return path.replaceAll("/+", "/");
	}

	private void serve(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			URI uri = exchange.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost()
					: exchange.getRequestHeaders().getFirst("Host");
			Map<String, String> params = new LinkedHashMap<String, String>();
			parseForm(uri.getRawQuery(), params);
			parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
			String path = normalize(uri.getRawPath());
			Route route = routes.get(path);
			if (route == null) {
				route = routes.get(path.substring(0, path.lastIndexOf('/') + 1) + "*");
			}
			if (route == null) {
				reply = new Reply(404, "text/plain; charset=UTF-8", "no route for " + path);
			} else {
				reply = route.handle(new Request(exchange.getRequestMethod(), host, path, params));
			}
		} catch (Exception e) {
			reply = new Reply(500, "text/plain; charset=UTF-8", String.valueOf(e));
		}
		exchange.getResponseHeaders().set("Content-Type", reply.type);
		exchange.sendResponseHeaders(reply.status, reply.body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply.body);
		out.close();
	}

	private static void parseForm(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
					URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}
}
