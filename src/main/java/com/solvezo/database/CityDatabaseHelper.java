/*
 * Opens the lkcity_db database at version 1 and creates its single city table on first use,
 * logging each lifecycle step.
 */
package com.solvezo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class CityDatabaseHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;

    public CityDatabaseHelper(final Context context){
        this(context, "lkcity_db");
    }

    private CityDatabaseHelper (final Context context, final String name){
        super (context, name, null, DATABASE_VERSION);
    }

    @Override
    public synchronized void close (){
        Log.d("LKCityDatabase", "Close Database.");
        super.close ();
    }

    @Override
    public void onCreate (final SQLiteDatabase db){
    	Log.d("LKCityDatabase", "Create Database.");
        // _id is the primary key with on conflict replace, so inserting an existing id replaces
        // that row instead of failing.
        db.execSQL("CREATE TABLE SupportCityTab (_id text primary key on conflict replace, cityName text not null, cityCode text not null)");
    }

    @Override
    public void onOpen (final SQLiteDatabase db){
    	Log.d("LKCityDatabase", "Open Database.");
        super.onOpen(db);
    }

    @Override
    public void onUpgrade (
        final SQLiteDatabase db,
        final int oldVersion,
        final int newVersion){
    	// Only logs; no tables are changed on upgrade.
    	Log.d("LKCityDatabase", "Upgrade Database.");
    }

}
