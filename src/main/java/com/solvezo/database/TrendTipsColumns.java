/*
 * Projection for TrendTipsTab rows returned by queryTrends.
 */
package com.solvezo.database;

import android.provider.BaseColumns;

public final class TrendTipsColumns implements BaseColumns {
	
	public static final String[] columns = {
		_ID, "created_time", "lon", "lat", "image_url", "content"
	};
}
