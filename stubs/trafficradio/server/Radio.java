/*
 * The traffic feed and the voice reports of the traffic server replacement (see TrafficServer):
 * the feed near a fix holds the statuses of the sample city's roads nearby that changed since the
 * user last heard them, and the reports other users uploaded nearby.
 */
package trafficradio.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Radio {

	static final double ROAD_RANGE = 3000;
	static final double REPORT_RANGE = 5000;

	private final TrafficServer server;
	final List<JSONObject> reports = new ArrayList<JSONObject>();
	private final Map<String, Map<String, Integer>> heardStatus = new HashMap<String, Map<String, Integer>>();
	private final Map<String, Set<String>> heardReports = new HashMap<String, Set<String>>();

	Radio(TrafficServer server) {
		this.server = server;
	}

	/** Metres between two points given as lat, lon. */
	static double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/**
	 * The road's point nearest to the fix, as {lat, lon, metres}, along its line in 20 steps a
	 * segment.
	 */
	static double[] nearest(JSONObject road, double lat, double lon) throws JSONException {
		JSONArray line = road.getJSONArray("line");
		double[] best = { 0, 0, Double.MAX_VALUE };
		for (int i = 0; i + 1 < line.length(); i++) {
			for (int step = 0; step <= 20; step++) {
				double t = step / 20.0;
				double pLat = line.getJSONArray(i).getDouble(0) * (1 - t) + line.getJSONArray(i + 1).getDouble(0) * t;
				double pLon = line.getJSONArray(i).getDouble(1) * (1 - t) + line.getJSONArray(i + 1).getDouble(1) * t;
				double d = distance(lat, lon, pLat, pLon);
				if (d < best[2]) {
					best = new double[] { pLat, pLon, d };
				}
			}
		}
		return best;
	}

	/** The road nearest to the fix. */
	JSONObject nearestRoad(double lat, double lon) throws JSONException {
		JSONArray roads = server.data.getJSONArray("roads");
		JSONObject found = null;
		double best = Double.MAX_VALUE;
		for (int i = 0; i < roads.length(); i++) {
			double d = nearest(roads.getJSONObject(i), lat, lon)[2];
			if (d < best) {
				best = d;
				found = roads.getJSONObject(i);
			}
		}
		return found;
	}

	synchronized JSONObject feed(Map<String, String> form) throws JSONException {
		String user = form.get("userID");
		double lat = Double.parseDouble(form.get("lat"));
		double lon = Double.parseDouble(form.get("lon"));
		Map<String, Integer> heard = heardStatus.computeIfAbsent(user, k -> new HashMap<String, Integer>());
		JSONArray traffic = new JSONArray();
		JSONArray cancel = new JSONArray();
		JSONArray roads = server.data.getJSONArray("roads");
		long now = System.currentTimeMillis();
		for (int i = 0; i < roads.length(); i++) {
			JSONObject road = roads.getJSONObject(i);
			String id = road.getString("id");
			double[] near = nearest(road, lat, lon);
			int status = server.map.status(id);
			Integer last = heard.get(id);
			if (near[2] > ROAD_RANGE || (last != null && last == status)) {
				continue;
			}
			heard.put(id, status);
			if (status == 1) {
				if (last != null) {
					cancel.put(id);
				}
				continue;
			}
			String text = server.map.describe(id);
			traffic.put(new JSONObject().put("ID", id + "-" + now).put("CreateTime", now).put("Lat", near[0]).put("Lon", near[1])
					.put("GeoID", id).put("Name", road.getString("name")).put("Description", text).put("TTSText", text));
		}
		Set<String> heardIds = heardReports.computeIfAbsent(user, k -> new HashSet<String>());
		JSONArray shares = new JSONArray();
		for (JSONObject report : reports) {
			if (!user.equals(report.getString("CreateUserID")) && !heardIds.contains(report.getString("ID"))
					&& distance(lat, lon, report.getDouble("Lat"), report.getDouble("Lon")) <= REPORT_RANGE) {
				heardIds.add(report.getString("ID"));
				shares.put(report);
			}
		}
		JSONObject result = new JSONObject().put("Traffic", traffic).put("ShareTraffic", shares).put("Cancel", cancel);
		if (Actions.holds(server.data.getJSONObject("city"), form)) {
			int[] at = server.map.project(new JSONArray().put(lat).put(lon), 960);
			result.put("UserPositionX", at[0]).put("UserPositionY", at[1]);
		}
		return result;
	}

	/**
	 * Keeps an uploaded voice report and serves its audio.
	 */
	synchronized JSONObject save(Map<String, String> form, byte[] audio) throws JSONException {
		String id = "s" + (reports.size() + 1);
		double lat = Double.parseDouble(form.get("lat"));
		double lon = Double.parseDouble(form.get("lon"));
		JSONObject user = Actions.userById(server, form.get("userID"));
		String name = user == null || user.optString("nickName").isEmpty() ? "网友" : user.getString("nickName");
		if (user != null) {
			user.put("Reports", user.optInt("Reports") + 1);
		}
		server.files.put("audio/" + id + ".amr", audio);
		JSONObject road = nearestRoad(lat, lon);
		reports.add(new JSONObject().put("ID", id).put("ShareTrafficID", id).put("CreateUser", name).put("CreateUserID", form.get("userID"))
				.put("CreateTime", System.currentTimeMillis()).put("Lat", lat).put("Lon", lon).put("ShareContent", "")
				.put("AudioUrl", server.url("audio/" + id + ".amr")).put("AudioTime", form.get("audioTime")).put("TTSText", name + "报路况")
				.put("UserRank", 1).put("SourceType", 1).put("ShareAction", Integer.parseInt(form.get("shareAction")))
				.put("RealXY", lon + "," + lat + "," + form.get("gpsDirection")).put("RealPosition", road.getString("name")));
		return new JSONObject().put("ShareTrafficID", id);
	}
}
