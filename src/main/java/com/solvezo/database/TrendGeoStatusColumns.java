/*
 * Projection for TrendGeoStatusTab, also used to find the pruning cutoff row.
 */
package com.solvezo.database;

import android.provider.BaseColumns;

public final class TrendGeoStatusColumns implements BaseColumns {
	public static final String[] columns = {
		_ID, "created_time", "lon", "lat", "image_url",
		"geo_id", "geo_name", "geo_type", "geo_traffic"
	};
}
