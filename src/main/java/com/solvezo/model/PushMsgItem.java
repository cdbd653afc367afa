/*
 * Carries one push message between the server's JSON, a database row and the screen. fromJson
 * fills it from the server. toContentValues writes the four columns that the Cursor constructor
 * reads back. The city is not among those columns, so an item read from the database always has an
 * empty city.
 */
package com.solvezo.model;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A push message: its text, time, picture, link and the city it was sent for. Older messages sort
 * first.
 */
public final class PushMsgItem implements Comparable {

	private String message = "";
	private long time;
	private String picture = "";
	private String link = "";
	private String city = "";

	public PushMsgItem() {
	}

	/**
	 * The cursor must already sit on a row that holds the content, time, image_url and web_url
	 * columns.
	 */
	public PushMsgItem(Cursor cursor) {
		message = cursor.getString(cursor.getColumnIndex("content"));
		time = cursor.getLong(cursor.getColumnIndex("time"));
		picture = cursor.getString(cursor.getColumnIndex("image_url"));
		link = cursor.getString(cursor.getColumnIndex("web_url"));
	}

	public final void fromJson(JSONObject json) throws JSONException {
		message = json.getString("Message");
		// Message and Time are required and throw when missing; picture, link and city fall back
		// to empty strings.
		time = json.getLong("Time");
		picture = json.optString("ImageUrl", "");
		link = json.optString("WebUrl", "");
		city = json.optString("DistrictCode", "");
	}

	public final ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("time", time);
		values.put("content", message);
		values.put("image_url", picture);
		values.put("web_url", link);
		return values;
	}

	public final String getMessage() {
		return message;
	}

	public final long getTime() {
		return time;
	}

	public final String getPicture() {
		return picture;
	}

	public final String getLink() {
		return link;
	}

	public final String getCity() {
		return city;
	}

	@Override
	public final int compareTo(Object another) {
		// Ascending by time, so an item at 100 sorts before one at 200. A non-PushMsgItem argument
		// throws ClassCastException.
		return Long.compare(time, ((PushMsgItem) another).time);
	}
}
