/*
 * Backs a channel with an Alarm. The name, channel id and reminder time are read and written
 * straight through the alarm's fields. The road list lives in memory and is serialized into
 * alarm.sectionJson only by save. The constructor rebuilds the roads from sectionJson, parse
 * overwrites fields from a server JSON object, and save persists through AlarmScheduler, choosing
 * insert or update by the alarm id. Road changes made with addRoad and removeRoad reach storage
 * only when save is called.
 */
package com.solvezo.model;

import android.content.Context;

import com.solvezo.alarm.Alarm;
import com.solvezo.alarm.AlarmScheduler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's channel of commute roads, kept as a reminder alarm: the alarm's message is the
 * channel's name, its subscribe id the channel id and its section JSON the roads.
 */
public final class Channel {

	private final Alarm alarm;
	private final ArrayList<GeoItem> roads = new ArrayList<GeoItem>();

	public Channel() {
		this(new Alarm());
	}

	public Channel(Alarm alarm) {
		this.alarm = alarm;
		try {
			// A null or empty sectionJson is read as "[]", which gives no roads. On malformed JSON
			// the stack trace is printed, and any roads read before the error stay in the list.
			JSONArray json = new JSONArray(alarm.sectionJson == null || alarm.sectionJson.length() == 0 ? "[]" : alarm.sectionJson);
			for (int i = 0; i < json.length(); i++) {
				GeoItem item = new GeoItem("", "", 3);
				item.parse(json.getJSONObject(i));
				roads.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads ChannelID, Name, the reminder time (Hour, Minute) and the roads (GeoItems).
	 */
	public final void parse(JSONObject json) throws JSONException {
		// ChannelID and Name are required and throw JSONException when absent; Hour and Minute
		// keep the alarm's current values when absent.
		alarm.subscribeId = json.getString("ChannelID");
		alarm.message = json.getString("Name");
		alarm.hour = json.optInt("Hour", alarm.hour);
		alarm.minutes = json.optInt("Minute", alarm.minutes);
		// Roads are replaced, not merged, and a missing GeoItems array leaves the list empty.
		roads.clear();
		JSONArray items = json.optJSONArray("GeoItems");
		for (int i = 0; items != null && i < items.length(); i++) {
			GeoItem item = new GeoItem("", "", 3);
			item.parse(items.getJSONObject(i));
			roads.add(item);
		}
	}

	/**
	 * Stores the channel and its roads as its alarm, a new row the first time.
	 */
	public final void save(Context context) {
		JSONArray json = new JSONArray();
		try {
			for (GeoItem road : roads) {
				json.put(road.toJson());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The roads are written into sectionJson first, so the stored alarm matches the current
		// list.
		alarm.sectionJson = json.toString();
		// An id of zero or less means the alarm has no row yet.
		if (alarm.id <= 0) {
			AlarmScheduler.insertAlarm(context, alarm);
		} else {
			AlarmScheduler.updateAlarm(context, alarm);
		}
	}

	/**
	 * Removes the channel's alarm.
	 */
	public final void detach(Context context) {
		AlarmScheduler.deleteAlarm(context, alarm.id);
	}

	public final Alarm getAlarm() {
		return alarm;
	}

	public final String getName() {
		return alarm.message;
	}

	public final String getChannelId() {
		return alarm.subscribeId;
	}

	public final void setChannelId(String channelId) {
		alarm.subscribeId = channelId;
	}

	/**
	 * The reminder time, for example "07:30".
	 */
	public final String getTimeText() {
		// Example: hour 7 and minutes 5 give "07:05".
		return String.format("%02d:%02d", alarm.hour, alarm.minutes);
	}

	/**
	 * The road names, separated by "、".
	 */
	public final String getSummary() {
		// Example: roads named A and B give "A、B", and no roads give an empty string.
		StringBuilder builder = new StringBuilder();
		for (GeoItem road : roads) {
			if (builder.length() > 0) {
				builder.append("、");
			}
			builder.append(road.getName());
		}
		return builder.toString();
	}

	/**
	 * Returns the live list, so changes made through it affect what save writes.
	 */
	public final ArrayList getRoads() {
		return roads;
	}

	public final int getRoadCount() {
		return roads.size();
	}

	/**
	 * The roads' geo ids, separated by commas.
	 */
	public final String getGeoIds() {
		// Example: roads with geo ids 12 and 40 give "12,40".
		StringBuilder builder = new StringBuilder();
		for (GeoItem road : roads) {
			if (builder.length() > 0) {
				builder.append(',');
			}
			builder.append(road.getGeoId());
		}
		return builder.toString();
	}

	/**
	 * Relies on GeoItem's equals. addRoad skips a road equal to one already present, and
	 * removeRoad drops only the first match.
	 */
	public final boolean containsRoad(GeoItem item) {
		return roads.contains(item);
	}

	public final void addRoad(GeoItem item) {
		if (!roads.contains(item)) {
			roads.add(item);
		}
	}

	public final void removeRoad(GeoItem item) {
		roads.remove(item);
	}
}
