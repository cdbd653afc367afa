/*
 * Feed item for one road's traffic status. It is filled either from server JSON by parseJson or
 * from a database row by the Cursor constructor, and written back by toContentValues under the
 * same column names. Both fill paths end in refreshDisplay, which makes the road name the title
 * and the description the shown and spoken text. The status field is neither parsed nor stored
 * here.
 */
package com.solvezo.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.solvezo.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态 - 路况: the status of one road, spoken as its description.
 */
public class TrendGeoStatus extends TrendBase {

	private static final long serialVersionUID = 8146025632114508736L;
	/**
	 * A placeholder road of type 3 that parseJson fills in place; the Cursor constructor replaces
	 * it with a new GeoItem.
	 */
	public GeoItem geoItem = new GeoItem("", "", 3);
	private String description = "";
	/**
	 * 3 marks a status loaded for a reminder.
	 */
	public int status;

	public TrendGeoStatus() {
		trendType = 2;
	}

	/**
	 * Reads a row of TrendGeoStatusTab; the cursor must sit on it.
	 */
	public TrendGeoStatus(Cursor cursor) {
		// Bypasses the no-argument constructor, so trendType stays 0 until refreshDisplay sets it.
		super((byte) 0);
		keyID = cursor.getString(cursor.getColumnIndex("_id"));
		createdTime = cursor.getLong(cursor.getColumnIndex("created_time"));
		lon = cursor.getFloat(cursor.getColumnIndex("lon"));
		lat = cursor.getFloat(cursor.getColumnIndex("lat"));
		imageUrl = cursor.getString(cursor.getColumnIndex("image_url"));
		geoItem = new GeoItem(cursor.getString(cursor.getColumnIndex("geo_name")), cursor.getString(cursor.getColumnIndex("geo_id")),
				cursor.getInt(cursor.getColumnIndex("geo_type")));
		description = cursor.getString(cursor.getColumnIndex("geo_traffic"));
		refreshDisplay();
	}

	@Override
	public final boolean parseJson(JSONObject json) {
		try {
			super.parseJson(json);
			// GeoID and Name are read from the same object as the trend fields. When either is
			// missing, the parse is logged and returns false, and fields already read stay
			// changed.
			geoItem.parse(json);
			if (json.has("Description")) {
				description = json.getString("Description");
			}
			refreshDisplay();
			return true;
		} catch (JSONException e) {
			LogUtil.error(e.getMessage() + ":" + json.toString(), e);
			return false;
		}
	}

	@Override
	public final void refreshDisplay() {
		// trendType, title and trendText must be set before the base call, which copies trendText
		// into an empty ttsText.
		trendType = 2;
		title = geoItem.getName();
		trendText = description;
		super.refreshDisplay();
	}

	@Override
	public final ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("_id", keyID);
		values.put("created_time", createdTime);
		values.put("lon", lon);
		values.put("lat", lat);
		values.put("image_url", imageUrl);
		values.put("geo_id", geoItem.getGeoId());
		values.put("geo_name", geoItem.getName());
		values.put("geo_type", geoItem.getType());
		values.put("geo_traffic", description);
		return values;
	}

	public final String getDescription() {
		return description;
	}
}
