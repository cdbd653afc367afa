/*
 * The actions of the traffic server replacement (see TrafficServer): each computes its reply from
 * the request's fields and the server's state.
 */
package trafficradio.server;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Actions {

	/**
	 * The reply's Result for the action, a Refusal, or null for an action the server doesn't know.
	 */
	static Object answer(TrafficServer server, String action, Map<String, String> form, Map<String, byte[]> parts) throws JSONException {
		JSONObject city = server.data.getJSONObject("city");
		switch (action) {
		case "user/register.action": {
			if (server.users.containsKey(form.get("userName"))) {
				return new TrafficServer.Refusal("该账号已注册");
			}
			JSONObject user = server.register(form.get("userName"), form.get("password"), form.get("nickName"));
			return new JSONObject().put("UserID", user.getInt("UserID")).put("Channel", new JSONArray());
		}
		case "user/login.action": {
			JSONObject user = server.users.get(form.get("userName"));
			if (user == null || !user.getString("password").equals(form.get("password"))) {
				return new TrafficServer.Refusal("账号或密码错误");
			}
			return new JSONObject().put("UserID", user.getInt("UserID"));
		}
		case "search/userSettings.action": {
			JSONObject user = userById(server, form.get("userID"));
			int rank = 1;
			for (JSONObject other : server.users.values()) {
				if (other.optInt("Reports") > (user == null ? 0 : user.optInt("Reports"))) {
					rank++;
				}
			}
			int score = Math.min(5, 1 + (user == null ? 0 : user.optInt("Reports")) / 5);
			return new JSONObject().put("Topic", new JSONObject().put("TopicDescription", server.data.getString("topic")))
					.put("UserInfo", new JSONObject().put("Rank", String.valueOf(rank)).put("Score", String.valueOf(score))
							.put("NickName", user == null ? "" : user.optString("nickName")).put("Avatar", user == null ? "" : user.optString("Avatar")))
					.put("UserRankAndLevelUrl", server.url(server.data.getString("rankUrl")))
					.put("AdvertisementImageUrl", server.url(server.data.getString("adImage")));
		}
		case "search/currentCitySupport.action":
			return holds(city, form) ? new JSONObject().put("Support", 1).put("DistrictName", city.getString("name"))
					.put("DistrictCode", city.getString("code")) : new JSONObject().put("Support", 0);
		case "search/getSupportCityList.action": {
			JSONObject entry = new JSONObject().put("DistrictCode", city.getString("code")).put("DistrictName", city.getString("name"));
			JSONObject result = new JSONObject().put("SupportCityList", new JSONArray().put(entry));
			return holds(city, form) ? result.put("GPSCity", entry) : result;
		}
		case "search/getByGeoIDS.action": {
			String[] ids = form.get("geoIDS").split(",");
			JSONArray traffic = new JSONArray();
			for (String id : ids) {
				if (server.map.road(id) != null) {
					traffic.put(new JSONObject().put("GeoID", id).put("TrafficSpeeds", server.map.speeds.get(id) + "," + server.map.status(id))
							.put("CreateTime", System.currentTimeMillis()));
				}
			}
			JSONObject result = server.map.road(ids[0]) == null ? new JSONObject() : server.map.roadDetail(ids[0]);
			return result.put("GeoTraffic", traffic);
		}
		case "search/getGeoVectorData.action":
			return server.map.road(form.get("geoID")) == null ? new TrafficServer.Refusal("没有该路段") : server.map.roadDetail(form.get("geoID"));
		case "search/nearby.action": {
			JSONArray roads = server.data.getJSONArray("roads");
			JSONArray near = new JSONArray();
			for (int i = 0; i < roads.length(); i++) {
				JSONObject road = roads.getJSONObject(i);
				if (Radio.nearest(road, Double.parseDouble(form.get("lat")), Double.parseDouble(form.get("lon")))[2] <= Double.parseDouble(form.get("distance"))) {
					near.put(new JSONObject().put("GeoID", road.getString("id")).put("Name", road.getString("name")).put("Class", road.getInt("class")));
				}
			}
			return new JSONObject().put("Roads", near);
		}
		case "user/userInfo.action": {
			JSONObject user = userById(server, form.get("userID"));
			if (user == null) {
				return new TrafficServer.Refusal("没有该用户");
			}
			if (form.containsKey("nickName")) {
				user.put("nickName", form.get("nickName"));
			}
			if (form.containsKey("socialAccount")) {
				user.put("SocialAccount", form.get("socialAccount"));
			}
			if (parts.containsKey("file")) {
				server.files.put("avatars/" + user.getInt("UserID") + ".jpg", parts.get("file"));
				user.put("Avatar", server.url("avatars/" + user.getInt("UserID") + ".jpg"));
			}
			return new JSONObject();
		}
		case "search/getRecommendation.action": {
			JSONArray items = new JSONArray();
			JSONArray apps = server.data.getJSONArray("recommendations");
			for (int i = 0; i < apps.length(); i++) {
				JSONObject item = new JSONObject(apps.getJSONObject(i).toString());
				items.put(item.put("ImageUrl", server.url(item.getString("ImageUrl"))).put("AppUrl", server.url(item.getString("AppUrl"))));
			}
			return new JSONObject().put("Items", items);
		}
		case "iphonePush/getPushMsg.action": {
			JSONObject user = userById(server, form.get("userID"));
			JSONArray messages = new JSONArray();
			JSONArray push = server.data.getJSONArray("push");
			for (int i = 0; i < push.length(); i++) {
				JSONObject message = new JSONObject(push.getJSONObject(i).toString());
				if (user != null && message.getString("DistrictCode").equals(user.optString("City"))
						&& message.getLong("Time") > Long.parseLong(form.get("lastPushTime"))) {
					for (String link : new String[] { "WebUrl", "ImageUrl" }) {
						if (!message.getString(link).isEmpty()) {
							message.put(link, server.url(message.getString(link)));
						}
					}
					messages.put(message);
				}
			}
			return new JSONObject().put("RemoteNotifications", messages);
		}
		case "channel/list.action": {
			JSONObject user = userById(server, form.get("userID"));
			return user == null ? new TrafficServer.Refusal("没有该用户") : new JSONObject().put("Channel", user.getJSONArray("Channel"));
		}
		case "channel/modify.action": {
			JSONObject user = userById(server, form.get("userID"));
			JSONArray channels = user == null ? new JSONArray() : user.getJSONArray("Channel");
			for (int i = 0; i < channels.length(); i++) {
				if (channels.getJSONObject(i).getString("ChannelID").equals(form.get("id"))) {
					JSONArray roads = new JSONArray();
					for (String id : form.get("geoIDS").split(",")) {
						if (server.map.road(id) != null) {
							roads.put(new JSONObject().put("GeoID", id).put("Name", server.map.road(id).getString("name")));
						}
					}
					channels.getJSONObject(i).put("GeoItems", roads);
					if (form.containsKey("hour")) {
						channels.getJSONObject(i).put("Hour", Integer.parseInt(form.get("hour"))).put("Minute", Integer.parseInt(form.get("minute")));
					}
					return new JSONObject();
				}
			}
			return new TrafficServer.Refusal("没有该频道");
		}
		case "attention/list.action": {
			JSONObject user = userById(server, form.get("userID"));
			JSONArray ids = user == null ? new JSONArray() : user.getJSONArray("Attention");
			JSONArray roads = new JSONArray();
			for (int i = 0; i < ids.length(); i++) {
				roads.put(server.map.roadDetail(ids.getString(i)));
			}
			return new JSONObject().put("Attention", roads);
		}
		case "search/getCommonSectionByUserID.action": {
			JSONObject user = userById(server, form.get("userID"));
			return new JSONObject().put("LastTrack", user == null ? new JSONArray() : user.getJSONArray("Track"));
		}
		case "dynamic/getAudioShareDynamicTraffic.action":
			return server.radio.feed(form);
		case "dynamic/saveShareTraffic.action":
			return server.radio.save(form, parts.get("audio"));
		case "search/getZMGeoLayerDynamic.action":
			return server.map.dynamic(form, holds(city, form));
		case "search/getAllCityData.action": {
			JSONObject result = new JSONObject();
			if (city.getString("code").equals(form.get("districtCode"))) {
				String version = server.data.getString("version");
				if (!version.equals(form.get("queryVersion"))) {
					result.put("QueryData", server.map.roadList());
				}
				if (!version.equals(form.get("zoomLayerVersion"))) {
					result.put("ZoomLayerData", server.map.zoomLayers());
				}
				if (!server.map.vmsVersion().equals(form.get("vmsVersion"))) {
					result.put("VmsData", server.map.vms());
				}
				if (!version.equals(form.get("riverVersion"))) {
					result.put("RiverData", server.map.background());
				}
			}
			return result;
		}
		default:
			return null;
		}
	}

	/**
	 * Keeps where the user is: the city that holds the fix the user's requests sent, and the road
	 * nearest to it within 300 m, with the time it was last passed.
	 */
	static void track(TrafficServer server, Map<String, String> form) throws JSONException {
		JSONObject user = userById(server, form.get("userID"));
		double lat = Double.parseDouble(form.get("lat")), lon = Double.parseDouble(form.get("lon"));
		JSONObject city = server.data.getJSONObject("city");
		if (user != null && holds(city, form)) {
			user.put("City", city.getString("code"));
		}
		JSONObject road = user == null ? null : server.radio.nearestRoad(lat, lon);
		if (road == null || Radio.nearest(road, lat, lon)[2] > 300) {
			return;
		}
		JSONArray track = user.getJSONArray("Track");
		for (int i = 0; i < track.length(); i++) {
			if (track.getJSONObject(i).getString("GeoID").equals(road.getString("id"))) {
				track.remove(i);
				break;
			}
		}
		track.put(new JSONObject().put("GeoID", road.getString("id")).put("Time", System.currentTimeMillis()));
	}

	static JSONObject userById(TrafficServer server, String id) throws JSONException {
		for (JSONObject user : server.users.values()) {
			if (String.valueOf(user.getInt("UserID")).equals(id)) {
				return user;
			}
		}
		return null;
	}

	/**
	 * Whether the city's bounds [south, west, north, east] hold the request's lat and lon.
	 */
	static boolean holds(JSONObject city, Map<String, String> form) throws JSONException {
		if (!form.containsKey("lat") || !form.containsKey("lon")) {
			return false;
		}
		double lat = Double.parseDouble(form.get("lat"));
		double lon = Double.parseDouble(form.get("lon"));
		JSONArray b = city.getJSONArray("bounds");
		return lat >= b.getDouble(0) && lon >= b.getDouble(1) && lat <= b.getDouble(2) && lon <= b.getDouble(3);
	}
}
