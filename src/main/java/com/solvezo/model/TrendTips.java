/*
 * Models a travel-tips trend whose only data of its own is the content text, which is loaded from
 * JSON or a cursor and saved as ContentValues. Both loading paths end in refreshDisplay.
 * refreshDisplay fixes the category at 4, sets a fixed title and copies content into trendText, so
 * content is the single source of the displayed text.
 */
package com.solvezo.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.solvezo.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态 - 小贴士
 */
public class TrendTips extends TrendBase {

	private static final long serialVersionUID = 3453230212153975175L;

	public TrendTips() {
	}

	public TrendTips(Cursor cursor) {
		super((byte) 0);
		if (cursor == null || cursor.getCount() == 0) {
			return;
		}

		this.createdTime = cursor.getLong(cursor.getColumnIndex("created_time"));
		this.lon = cursor.getFloat(cursor.getColumnIndex("lon"));
		this.lat = cursor.getFloat(cursor.getColumnIndex("lat"));
		this.imageUrl = cursor.getString(cursor.getColumnIndex("image_url"));

		this.content = cursor.getString(cursor.getColumnIndex("content"));

		this.refreshDisplay();
	}

	public String content;

	@Override
	public final ContentValues toContentValues() {
		// The base result is discarded. Only the five columns built below are returned, and they
		// match the ones the cursor constructor reads.
		super.toContentValues();

		ContentValues values = new ContentValues();
		values.put("created_time", this.createdTime);
		values.put("lon", this.lon);
		values.put("lat", this.lat);
		values.put("image_url", this.imageUrl);

		values.put("content", this.content);

		return values;
	}

	@Override
	public final boolean parseJson(JSONObject json) {
		try {
			super.parseJson(json);

			if (json.has("TravelTipsContent")) {
				content = json.getString("TravelTipsContent");
			}
			// Reached only after parsing succeeds. Without a TravelTipsContent key, content stays
			// at its previous value, null on a new object, and that value becomes the trend text.
			this.refreshDisplay();

			return true;
		} catch (JSONException e) {
			LogUtil.error(e.getMessage() + ":" + json.toString(), e);
		}

		return false;
	}

	@Override
	public final void refreshDisplay() {
		// Must run after content is set; calling it earlier copies a stale or null value into
		// trendText.
		super.refreshDisplay();

		trendType = 4;
		title = "出行提示";
		trendText = content;

	}
}
