/*
 * Singleton that stores correction records from finished download tasks. Response data is parsed
 * into a PositionRecord and keyed by its coordinates. The record is kept in an in-memory map and
 * in the CorrectDbHelper database, and its key is dropped from the pending list.
 */
package com.solvezo.location;

import android.content.Context;

import com.solvezo.http.HttpResponse;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class LocationCorrector implements TaskListener {
	private Map cache;

	private Context context;

	CorrectDbHelper dbHelper;

	static LocationCorrector instance = null;

	private LocationCorrector(Context context) {
		cache = new HashMap();
		pending = null;
		dbHelper = null;
		this.context = context;
		pending = new ArrayList();
		dbHelper = new CorrectDbHelper(context);
		dbHelper.open();
	}

	public static LocationCorrector getCorrector(Context context) {
		if (instance == null)
			instance = new LocationCorrector(context);
		return instance;
	}

	// Builds a key on a 0.1 degree grid; no cached record is returned.
	public static PositionRecord cacheKey(Latlng latlng) {
		// Example: 116.39 becomes (int) 1163.9 = 1163, so 116.3; the cast truncates toward zero,
		// so -0.19 gives -0.1.
		double roundedLng = (int) (latlng.getLongitude() * 10F) / 10D;
		double roundedLat = (int) (latlng.getLatitude() * 10F) / 10D;
		(new StringBuilder()).append(roundedLng).append("_").append(roundedLat).toString();
		return null;
	}

	private ArrayList pending;

	@Override
	public final void onTaskStart(Task task) {
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result,
			HttpResponse response) {
		if (response != null) {
			String text = response.getText();
			byte data[] = response.getData();
			String key = (String) response.getTag();
			if (text != null && data != null) {
				PositionRecord record = PositionRecord.parse(data);
				if (record != null) {
					// The record's coordinates replace the response tag as the key.
					key = (new StringBuilder())
							.append(record.latitude)
							.append("_")
							.append(record.longitude)
							.toString();
					// Once the map holds more than 2000 entries it is emptied before inserting.
					if (cache.size() > 2000)
						cache.clear();
					cache.put(key, record);
					// Bytes 4 to 7 are the two offset shorts; parse only returns a record after
					// reading 8 bytes, so this copy stays in range.
					byte params[] = new byte[4];
					System.arraycopy(data, 4, params, 0, 4);
					dbHelper.put(key, params);
				}
			}
			pending.remove(key);
		}
	}

	@Override
	public final String getTag() {
		return null;
	}
}
