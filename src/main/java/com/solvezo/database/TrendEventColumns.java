/*
 * Projection for TrendEventTab in schema order, used when event trends are read newest first.
 */
package com.solvezo.database;

import android.provider.BaseColumns;

public final class TrendEventColumns implements BaseColumns {
	
	public static final String[] columns = {
		_ID, "created_time", "lon", "lat", "image_url",
		"event_id", "user_name", "user_url", 
		"true_count", "false_count", "commet_count",
		"main_type", "sub_type", "description",
		"jam_direct", "jam_distance", "start_time", "end_time",
		"audio_url"
	};
}
