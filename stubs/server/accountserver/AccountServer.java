// Stand-in for a game's account server (the real one can't be had here): a small HTTP server on
// 127.0.0.1 that keeps accounts in memory and answers WinnerSDK's JSON with code, message and userid.
package accountserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AccountServer {
	public static final String OK = "1101";
	private final HttpServer server;
	private final Map<String, String> passwords = new HashMap<>();
	private final Map<String, String> userIds = new HashMap<>();
	private final Map<String, String> facebookUserIds = new HashMap<>();
	public volatile int requests = 0;

	public AccountServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/regis", exchange -> answer(exchange, regis(read(exchange))));
		server.createContext("/login", exchange -> answer(exchange, login(read(exchange))));
		server.createContext("/facebook", exchange -> answer(exchange, facebook(read(exchange))));
		server.createContext("/forgot", exchange -> send(exchange, "text/html",
				"<html><body><h1>Forgot password</h1><form method=\"post\">ID <input name=\"acc_name\">"
						+ "<input type=\"submit\"></form></body></html>"));
		server.start();
	}

	public String url(String strPath) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + strPath;
	}

	// The strJsonURL config a game passes to WinnerSDK, pointing at this server.
	public String config() throws JSONException {
		return new JSONObject().put("url_login", url("/login")).put("url_regis", url("/regis"))
				.put("url_forgot", url("/forgot")).put("url_login_facebook", url("/facebook"))
				.put("url_info", url("/info")).put("url_more", url("/more")).put("url_topup", url("/topup"))
				.put("url_serial", url("/serial")).toString();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized JSONObject read(HttpExchange exchange) throws IOException {
		requests++;
		try {
			return new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	private synchronized JSONObject regis(JSONObject request) {
		String strName = request.optString("acc_name");
		if (passwords.containsKey(strName))
			return result("1102", "This ID is already taken", "");
		passwords.put(strName, request.optString("password"));
		userIds.put(strName, newUserId());
		return result(OK, "Register success", userIds.get(strName));
	}

	private synchronized JSONObject login(JSONObject request) {
		String strName = request.optString("acc_name");
		if (!request.optString("password").equals(passwords.get(strName)))
			return result("1103", "Wrong ID or password", "");
		return result(OK, "Login success", userIds.get(strName));
	}

	private synchronized JSONObject facebook(JSONObject request) {
		if (request.optString("token").isEmpty())
			return result("1104", "Facebook token missing", "");
		String strName = request.optString("acc_name");
		if (!facebookUserIds.containsKey(strName))
			facebookUserIds.put(strName, newUserId());
		return result(OK, "Login success", facebookUserIds.get(strName));
	}

	private String newUserId() {
		return String.valueOf(100001 + userIds.size() + facebookUserIds.size());
	}

	private static JSONObject result(String strCode, String strMessage, String strUserId) {
		JSONObject json = new JSONObject();
		try {
			json.put("code", strCode).put("message", strMessage).put("userid", strUserId);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json;
	}

	private static void answer(HttpExchange exchange, JSONObject json) throws IOException {
		send(exchange, "application/json", json.toString());
	}

	private static void send(HttpExchange exchange, String strType, String strBody) throws IOException {
		byte[] body = strBody.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", strType + "; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
