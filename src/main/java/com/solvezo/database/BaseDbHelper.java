/*
 * Stores byte blobs under text keys in a single table. init builds the open helper, open creates
 * the table if needed and keeps the writable database, and put writes through that database, so
 * the calls must come in that order.
 */
package com.solvezo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * A key-value table of blobs in its own database. Subclasses name the database, the table and its
 * two columns, then call init.
 */
public class BaseDbHelper {

	protected String dbName;
	protected String tableName;
	protected String keyColumn;
	protected String valueColumn;
	private EmptyDatabaseHelper helper;
	private SQLiteDatabase db;

	protected final void init(Context context) {
		helper = new EmptyDatabaseHelper(context, dbName);
	}

	public final void open() {
		db = helper.getWritableDatabase();
		// ON CONFLICT REPLACE on the key makes put with an existing key overwrite the old value
		// instead of failing.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (" + keyColumn + " text primary key on conflict replace, "
				+ valueColumn + " blob)");
	}

	public final void put(String key, byte[] value) {
		ContentValues cv = new ContentValues();
		cv.put(keyColumn, key);
		cv.put(valueColumn, value);
		db.insert(tableName, null, cv);
	}
}
