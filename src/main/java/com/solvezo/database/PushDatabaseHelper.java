/*
 * Opens lkpush_db at version 1 and creates the PushMsgTab table on first use, logging each
 * lifecycle step.
 */
package com.solvezo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class PushDatabaseHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;

    public PushDatabaseHelper(final Context context){
        this(context, "lkpush_db");
    }

    private PushDatabaseHelper (final Context context, final String name){
        super (context, name, null, DATABASE_VERSION);
    }

    @Override
    public synchronized void close (){
        Log.d("LKPushDatabase", "Close Database.");
        super.close ();
    }

    @Override
    public void onCreate (final SQLiteDatabase db){
    	Log.d("LKPushDatabase", "Create Database.");
        // time is a required integer used for ordering and pruning, and content is required. A
        // duplicate _id replaces the existing row.
        db.execSQL("CREATE TABLE PushMsgTab (_id text primary key on conflict replace, time integer not null, web_url text, image_url text, content text not null)");
    }

    @Override
    public void onOpen (final SQLiteDatabase db){
    	Log.d("LKPushDatabase", "Open Database.");
        super.onOpen(db);
    }

    @Override
    public void onUpgrade (
        final SQLiteDatabase db,
        final int oldVersion,
        final int newVersion){
    	// Only logs; no tables are changed on upgrade.
    	Log.d("LKPushDatabase", "Upgrade Database.");
    }

}
