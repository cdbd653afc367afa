/*
 * Base of the feed items. parseJson reads the fields every kind shares from server JSON, and
 * subclasses read their own and then call refreshDisplay to fill the derived fields. Items are
 * serializable and sort by createdTime, newest first. toContentValues returns null here, and
 * stored kinds override it.
 */
package com.solvezo.model;

import android.content.ContentValues;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of the traffic feed: a road status (type 2), a tip (4) or a shared voice report (6).
 * Newer items sort first.
 */
public class TrendBase implements Serializable, Comparable {

	private static final long serialVersionUID = -2516305473209165512L;
	public int trendType;
	public String keyID = "";
	public String title = "";
	public String imageUrl = "";
	public long createdTime;
	public String trendText = "";
	public String ttsText = "";
	public float lat;
	public float lon;

	public TrendBase() {
	}

	/**
	 * For rows read back from the database; the byte only selects this constructor.
	 */
	protected TrendBase(byte unused) {
	}

	/**
	 * Reads the fields that every kind carries: ID, CreateTime, Lon, Lat, ImageUrl and TTSText.
	 */
	public boolean parseJson(JSONObject json) throws JSONException {
		// Each key is read only when present, so a missing key keeps the current value; a present
		// key of the wrong type still throws.
		if (json.has("ID")) {
			keyID = json.getString("ID");
		}
		if (json.has("CreateTime")) {
			createdTime = json.getLong("CreateTime");
		}
		if (json.has("Lon")) {
			// Coordinates are narrowed from double to float.
			lon = (float) json.getDouble("Lon");
		}
		if (json.has("Lat")) {
			lat = (float) json.getDouble("Lat");
		}
		if (json.has("ImageUrl")) {
			imageUrl = json.getString("ImageUrl");
		}
		if (json.has("TTSText")) {
			ttsText = json.getString("TTSText");
		}
		return true;
	}

	public ContentValues toContentValues() {
		return null;
	}

	/**
	 * Speaks the shown text when no spoken text was given, and keys the item by its time when it
	 * has no id.
	 */
	public void refreshDisplay() {
		// Copies trendText, so a subclass must set trendText before calling this.
		if (ttsText == null || ttsText.length() == 0) {
			ttsText = trendText;
		}
		if (keyID == null || keyID.length() == 0) {
			// An item created at 1500 with no id gets the key "1500".
			keyID = String.valueOf(createdTime);
		}
	}

	@Override
	public int compareTo(Object another) {
		// The arguments are swapped so the order is descending: an item at 200 sorts before one at
		// 100.
		return Long.compare(((TrendBase) another).createdTime, createdTime);
	}
}
