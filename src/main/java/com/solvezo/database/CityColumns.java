/*
 * Projection order for SupportCityTab reads: row id, city name, city code.
 */
package com.solvezo.database;

import android.provider.BaseColumns;

public final class CityColumns implements BaseColumns {
	
	public static final String[] columns = {
		_ID, "cityName", "cityCode"
	};
}
