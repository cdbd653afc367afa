/*
 * The sample city's map as the traffic server replacement (see TrafficServer) computes it from
 * city.json and the current speeds: zoom layers, background, road lists, VMS boards and the
 * dynamic layer. Map pixels project the city's bounds onto a square of 480 (level 1) or 960
 * (level 2) pixels.
 */
package trafficradio.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CityMap {

	private final JSONObject data;
	final Map<String, Integer> speeds = new ConcurrentHashMap<String, Integer>();
	private int speedChanges = 0;

	CityMap(JSONObject data) throws JSONException {
		this.data = data;
		JSONArray roads = data.getJSONArray("roads");
		for (int i = 0; i < roads.length(); i++) {
			speeds.put(roads.getJSONObject(i).getString("id"), roads.getJSONObject(i).getInt("speed"));
		}
	}

	void setSpeed(String roadId, int kmh) {
		speeds.put(roadId, kmh);
		speedChanges++;
	}

	/** 1 free (30 km/h or more), 2 slow (15 or more), 3 jammed. */
	int status(String roadId) {
		int speed = speeds.get(roadId);
		return speed >= 30 ? 1 : speed >= 15 ? 2 : 3;
	}

	String vmsVersion() throws JSONException {
		return data.getString("version") + "." + speedChanges;
	}

	int[] project(JSONArray latLng, int size) throws JSONException {
		JSONArray b = data.getJSONObject("city").getJSONArray("bounds");
		return new int[] { (int) Math.round((latLng.getDouble(1) - b.getDouble(1)) / (b.getDouble(3) - b.getDouble(1)) * size),
				(int) Math.round((b.getDouble(2) - latLng.getDouble(0)) / (b.getDouble(2) - b.getDouble(0)) * size) };
	}

	/**
	 * The line as a band of the given half width, as "x,y;x,y;..." around it.
	 */
	private String band(JSONArray line, int size, int half) throws JSONException {
		int n = line.length();
		int[][] points = new int[n][];
		for (int i = 0; i < n; i++) {
			points[i] = project(line.getJSONArray(i), size);
		}
		StringBuilder left = new StringBuilder();
		StringBuilder right = new StringBuilder();
		for (int i = 0; i < n; i++) {
			int[] a = points[Math.max(i - 1, 0)];
			int[] c = points[Math.min(i + 1, n - 1)];
			double dx = c[0] - a[0], dy = c[1] - a[1], len = Math.max(Math.hypot(dx, dy), 1);
			int ox = (int) Math.round(-dy / len * half), oy = (int) Math.round(dx / len * half);
			left.append(points[i][0] + ox).append(',').append(points[i][1] + oy).append(';');
			right.insert(0, (points[i][0] - ox) + "," + (points[i][1] - oy) + ";");
		}
		return left.append(right).toString();
	}

	private String polygon(JSONArray area, int size) throws JSONException {
		StringBuilder points = new StringBuilder();
		for (int i = 0; i < area.length(); i++) {
			int[] p = project(area.getJSONArray(i), size);
			points.append(p[0]).append(',').append(p[1]).append(';');
		}
		return points.toString();
	}

	JSONObject zoomLayers() throws JSONException {
		JSONArray layers = new JSONArray();
		JSONArray roads = data.getJSONArray("roads");
		for (int rank = 1; rank <= 2; rank++) {
			int size = 480 * rank;
			JSONArray geo = new JSONArray();
			JSONArray texts = new JSONArray();
			for (int i = 0; i < roads.length(); i++) {
				JSONObject road = roads.getJSONObject(i);
				JSONArray line = road.getJSONArray("line");
				geo.put(new JSONObject().put("MainSectionID", road.getString("id")).put("Class", road.getInt("class"))
						.put("Points", band(line, size, 2 + 2 * rank)));
				int[] mid = project(line.getJSONArray(0), size);
				texts.put(new JSONObject().put("Text", road.getString("name")).put("Position", mid[0] + "," + mid[1])
						.put("Direction", 0).put("Class", road.getInt("class")));
			}
			layers.put(new JSONObject().put("BoundRect", "(0,0," + size + "," + size + ")").put("LayerRank", rank).put("GeoLayer", geo)
					.put("TextLayer", texts));
		}
		return new JSONObject().put("Version", data.getString("version")).put("DistrictCode", data.getJSONObject("city").getString("code"))
				.put("ZoomLayers", layers);
	}

	JSONObject background() throws JSONException {
		JSONArray rivers = new JSONArray();
		JSONArray items = data.getJSONArray("background");
		for (int rank = 1; rank <= 2; rank++) {
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				String points = item.has("line") ? band(item.getJSONArray("line"), 480 * rank, 3 * rank) : polygon(item.getJSONArray("area"), 480 * rank);
				rivers.put(new JSONObject().put("Name", item.getString("name")).put("Type", item.getInt("type")).put("SubType", 0)
						.put("LayerRank", rank).put("IntCoor", points));
			}
		}
		return new JSONObject().put("Version", data.getString("version")).put("Rivers", rivers);
	}

	JSONObject roadList() throws JSONException {
		JSONArray list = new JSONArray();
		JSONArray roads = data.getJSONArray("roads");
		for (int i = 0; i < roads.length(); i++) {
			JSONObject road = roads.getJSONObject(i);
			list.put(new JSONObject().put("GeoID", road.getString("id")).put("Name", road.getString("name")).put("Class", road.getInt("class")));
		}
		return new JSONObject().put("Version", data.getString("version")).put("Roads", list);
	}

	JSONObject road(String id) throws JSONException {
		JSONArray roads = data.getJSONArray("roads");
		for (int i = 0; i < roads.length(); i++) {
			if (roads.getJSONObject(i).getString("id").equals(id)) {
				return roads.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * A road's status and its diagram: the road's line fitted into a 480 by 320 image, in its
	 * traffic status, with its name and the north arrow.
	 */
	/** The road's status as the feed speaks it, for example "长安街拥堵，车速8公里每小时". */
	String describe(String id) throws JSONException {
		int status = status(id);
		return road(id).getString("name") + (status == 1 ? "畅通" : status == 2 ? "行驶缓慢" : "拥堵") + "，车速" + speeds.get(id) + "公里每小时";
	}

	JSONObject roadDetail(String id) throws JSONException {
		JSONObject road = road(id);
		JSONArray line = road.getJSONArray("line");
		double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
		for (int i = 0; i < line.length(); i++) {
			minLat = Math.min(minLat, line.getJSONArray(i).getDouble(0));
			maxLat = Math.max(maxLat, line.getJSONArray(i).getDouble(0));
			minLon = Math.min(minLon, line.getJSONArray(i).getDouble(1));
			maxLon = Math.max(maxLon, line.getJSONArray(i).getDouble(1));
		}
		double scale = 400 / Math.max(Math.max(maxLon - minLon, maxLat - minLat), 1e-6);
		StringBuilder points = new StringBuilder();
		for (int i = 0; i < line.length(); i++) {
			points.append((int) (40 + (line.getJSONArray(i).getDouble(1) - minLon) * scale)).append(',')
					.append((int) (280 - (line.getJSONArray(i).getDouble(0) - minLat) * scale)).append(';');
		}
		String text = describe(id);
		return new JSONObject().put("GeoID", id).put("Name", road.getString("name")).put("Description", text).put("CreateTime", System.currentTimeMillis()).put("ImgWidth", 480)
				.put("ImgHeight", 320).put("NorthArrow", "440,40")
				.put("PolylineLayer", new JSONArray().put(new JSONObject().put("MainSectionID", id).put("Points", points.toString())
						.put("TrafficSpeeds", speeds.get(id) + "," + status(id)).put("Width", 8)))
				.put("TextLayer", new JSONArray().put(new JSONObject().put("Text", road.getString("name")).put("Position", "20,300").put("TextType", 2)));
	}

	/**
	 * The VMS board: its lines in the level colour of their roads (5 free, 3 slow, 1 jammed), each
	 * road's name and speed, and the car.
	 */
	JSONObject vms() throws JSONException {
		JSONObject vms = data.getJSONObject("vms");
		JSONArray lines = new JSONArray();
		for (int i = 0; i < vms.getJSONArray("lines").length(); i++) {
			JSONObject line = vms.getJSONArray("lines").getJSONObject(i);
			String road = line.getString("road");
			lines.put(new JSONObject().put("MainSectionID", road).put("Points", line.getString("points"))
					.put("TrafficSpeeds", speeds.get(road) + "," + (7 - 2 * status(road))).put("Width", line.getInt("width")));
		}
		JSONArray texts = new JSONArray();
		for (int i = 0; i < vms.getJSONArray("texts").length(); i++) {
			JSONObject text = vms.getJSONArray("texts").getJSONObject(i);
			String road = text.getString("road");
			texts.put(new JSONObject().put("Text", road(road).getString("name") + " " + speeds.get(road) + "km/h").put("Position", text.getString("at"))
					.put("Direction", 0).put("TextType", 2));
		}
		JSONObject board = new JSONObject().put("GeoID", vms.getString("road")).put("PolylineLayer", lines).put("TextLayer", texts)
				.put("CarArrow", vms.getString("car"));
		return new JSONObject().put("Version", vmsVersion()).put("ForecastPoints", new JSONArray().put(board));
	}

	/**
	 * The layer that Home refreshes: time, weather, restriction, versions, the user's position,
	 * the ads and each road's traffic status.
	 */
	JSONObject dynamic(Map<String, String> form, boolean inCity) throws JSONException {
		String version = data.getString("version");
		JSONObject result = new JSONObject().put("TrafficTime", String.valueOf(System.currentTimeMillis())).put("Weather", data.getString("weather"))
				.put("LimitNumber", data.getString("limit")).put("QueryVersion", version).put("ZoomLayerVersion", version)
				.put("VmsVersion", vmsVersion()).put("RiverData", version);
		JSONArray ads = new JSONArray();
		if (inCity) {
			JSONArray fix = new JSONArray().put(Double.parseDouble(form.get("lat"))).put(Double.parseDouble(form.get("lon")));
			int[] at = project(fix, 960);
			result.put("GPSCityCode", data.getJSONObject("city").getString("code")).put("UserPositionX", at[0]).put("UserPositionY", at[1]);
			JSONArray items = data.getJSONArray("ads");
			for (int i = 0; i < items.length(); i++) {
				JSONObject ad = items.getJSONObject(i);
				int[] p = project(ad.getJSONArray("at"), 960);
				ads.put(new JSONObject().put("Content", ad.getString("content")).put("Type", ad.getInt("type")).put("PositionX", p[0])
						.put("PositionY", p[1]).put("AdLat", ad.getJSONArray("at").getDouble(0)).put("AdLon", ad.getJSONArray("at").getDouble(1))
						.put("UserLat", fix.getDouble(0)).put("UserLon", fix.getDouble(1)).put("LogoImageUrl", ad.getString("logo")));
			}
			result.put("Advertisement", ads);
		}
		JSONArray layer = new JSONArray();
		for (String road : speeds.keySet()) {
			layer.put(new JSONObject().put("MainSectionID", road).put("TrafficType", status(road)));
		}
		return result.put("TrafficLayer", layer);
	}
}
