/*
 * Replacement for the app's own traffic server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the actions TrafficRadioApi sends, in the JSON shapes the app reads. Its
 * replies are computed from the request, its sample city (city.json beside this file) and what
 * users sent it: accounts, channels, voice reports.
 */
package trafficradio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrafficServer {

	static final File DIR = new File("stubs/trafficradio/server");

	private final HttpServer http;
	public final JSONObject data;
	final CityMap map;
	final Radio radio = new Radio(this);
	/** Accounts by user name, each {UserID, password, nickName}. */
	public final Map<String, JSONObject> users = new ConcurrentHashMap<String, JSONObject>();
	/** Files that replies point to, by path below /trafficradio/. */
	final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	/** The actions asked for, in order. */
	public final java.util.List<String> requests = java.util.Collections.synchronizedList(new java.util.ArrayList<String>());
	private int nextUserId = 1000;

	/**
	 * Starts on a free port of 127.0.0.1 and points the app at it (the lkRadio.host setting,
	 * over plain HTTP).
	 */
	public static TrafficServer start() throws IOException, JSONException {
		TrafficServer server = new TrafficServer();
		System.setProperty("lkRadio.host", "127.0.0.1:" + server.getPort());
		System.setProperty("lkRadio.http.useSSL", "false");
		return server;
	}

	private TrafficServer() throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(new File(DIR, "city.json").toPath()), StandardCharsets.UTF_8));
		map = new CityMap(data);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/trafficradio/", exchange -> {
			try {
				handle(exchange);
			} catch (Exception e) {
				e.printStackTrace();
				reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			}
		});
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/**
	 * The sample city's centre, as "lat,lng".
	 */
	public String centre() throws JSONException {
		JSONArray centre = data.getJSONObject("city").getJSONArray("centre");
		return centre.getDouble(0) + "," + centre.getDouble(1);
	}

	/**
	 * Sets a road's current speed, which its traffic status follows.
	 */
	public void setSpeed(String roadId, int kmh) {
		map.setSpeed(roadId, kmh);
	}

	/**
	 * The voice reports users uploaded, oldest first.
	 */
	public java.util.List<JSONObject> reports() {
		return radio.reports;
	}

	/**
	 * A file the server serves, by its path below /trafficradio/, for example "images/ad.png".
	 */
	public String url(String path) {
		return "http://127.0.0.1:" + getPort() + "/trafficradio/" + path;
	}

	private void handle(HttpExchange exchange) throws Exception {
		String path = exchange.getRequestURI().getPath().substring("/trafficradio/".length());
		Map<String, String> form = new HashMap<String, String>();
		Map<String, byte[]> parts = new HashMap<String, byte[]>();
		readForm(exchange, form, parts);
		byte[] file = files.get(path);
		File onDisk = new File(DIR, path);
		if (file == null && !path.endsWith(".action") && onDisk.isFile()) {
			file = Files.readAllBytes(onDisk.toPath());
		}
		if (file != null) {
			reply(exchange, 200, "application/octet-stream", file);
			return;
		}
		requests.add(path);
		if (form.containsKey("lat") && form.containsKey("lon")) {
			Actions.track(this, form);
		}
		Object result = Actions.answer(this, path, form, parts);
		if (result == null) {
			reply(exchange, 404, "text/plain", path.getBytes(StandardCharsets.UTF_8));
			return;
		}
		JSONObject json = result instanceof Refusal ? new JSONObject().put("Status", 0).put("Result", ((Refusal) result).message)
				: new JSONObject().put("Status", 1).put("Result", result);
		reply(exchange, 200, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** A request the server refuses, with the message the app shows. */
	static final class Refusal {
		final String message;

		Refusal(String message) {
			this.message = message;
		}
	}

	public synchronized JSONObject register(String account, String password, String nickName) throws JSONException {
		int id = nextUserId++;
		JSONArray channels = new JSONArray().put(new JSONObject().put("ChannelID", id + "-1").put("Name", "上班提醒").put("Hour", 8).put("Minute", 0)
				.put("GeoItems", new JSONArray())).put(new JSONObject().put("ChannelID", id + "-2").put("Name", "下班提醒").put("Hour", 18)
				.put("Minute", 0).put("GeoItems", new JSONArray()));
		JSONObject user = new JSONObject().put("UserID", id).put("password", password).put("nickName", nickName).put("Channel", channels)
				.put("Track", new JSONArray())
				.put("Attention", new JSONArray());
		users.put(account, user);
		return user;
	}

	private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/**
	 * Reads a form post, url-encoded or multipart: fields into form, files into parts.
	 */
	private static void readForm(HttpExchange exchange, Map<String, String> form, Map<String, byte[]> parts) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		byte[] body = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
			int start = indexOf(body, boundary, 0);
			while (start >= 0) {
				int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				int next = indexOf(body, boundary, headerEnd);
				if (headerEnd < 0 || next < 0) {
					break;
				}
				String header = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
				int nameAt = header.indexOf("name=\"") + 6;
				String name = header.substring(nameAt, header.indexOf('"', nameAt));
				byte[] value = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
				if (header.contains("filename=")) {
					parts.put(name, value);
				} else {
					form.put(name, new String(value, StandardCharsets.UTF_8));
				}
				start = next;
			}
		} else {
			String text = new String(body, StandardCharsets.UTF_8);
			for (String pairs : new String[] { query, text }) {
				if (pairs == null || pairs.isEmpty()) {
					continue;
				}
				for (String pair : pairs.split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0) {
						form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
					}
				}
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
