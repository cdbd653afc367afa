/*
 * Sets the database, table and key/value column names on the base helper, then initialises it.
 */
package com.solvezo.location;

import android.content.Context;

import com.solvezo.database.BaseDbHelper;

public final class CorrectDbHelper extends BaseDbHelper {

	public CorrectDbHelper(Context context) {
		dbName = "CORRECT_DB";
		tableName = "CORRECT_PARAM_TABLE";
		keyColumn = "cell";
		valueColumn = "params";
		init(context);
	}
}
