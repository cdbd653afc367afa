/*
 * Opens lkRadio_db at version 3, creating the four trend tables and the audio cache table. Each
 * table uses a text _id primary key that replaces rows on conflict. Upgrading drops all five
 * tables and recreates them, so cached trends and audio are discarded rather than migrated.
 */
package com.solvezo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class RadioDatabaseHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 3;

    public RadioDatabaseHelper(final Context context){
        this(context, "lkRadio_db");
    }

    private RadioDatabaseHelper (final Context context, final String name){
        super (context, name, null, DATABASE_VERSION);
    }

    @Override
    public synchronized void close (){
        Log.d("LKRadioDatabase", "Close Database.");
        super.close ();
    }

    @Override
    public void onCreate (final SQLiteDatabase db){
    	Log.d("LKRadioDatabase", "Create Database.");
        // Each table's columns are read back through the matching Columns projection, so renaming
        // a column here means changing it there as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS TrendEventTab (_id text primary key on conflict replace, created_time integer not null, lon text not null, lat text not null, image_url text, event_id  text not null, user_name text not null, user_url text not null, true_count integer, false_count integer, commet_count integer, main_type integer not null, sub_type integer, description text, jam_direct integer, jam_distance integer, start_time  text , end_time text,audio_url text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TrendGeoStatusTab (_id text primary key on conflict replace, created_time integer not null, lon text, lat text,image_url text, geo_id  text,geo_name text,geo_type text, geo_traffic text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TrendTipsTab (_id text primary key on conflict replace, created_time integer not null, lon text, lat text,image_url text, content text not null)");
        // UserTrafficTab stores its timestamp as time rather than created_time, and RadioDatabase
        // orders and prunes it by that name.
        db.execSQL("CREATE TABLE IF NOT EXISTS UserTrafficTab (_id text primary key on conflict replace, userName text not null,time integer not null, content text not null, imgurl text,SourceType integer,UserRank integer,AudioUrl text,AudioTime integer,RealXY text,RealDistance text,RealPosition text,ShareAction integer,ShareTrafficID text,CreateUserID text,TTSText text,PromptAudioUrl text)");
        db.execSQL("CREATE TABLE IF NOT EXISTS AudioTab (_id text primary key on conflict replace, audio_url text not null, data blob not null)");
    }

    @Override
    public void onOpen (final SQLiteDatabase db){
    	Log.d("LKRadioDatabase", "Open Database.");
        super.onOpen(db);
    }

    @Override
    public void onUpgrade (
        final SQLiteDatabase db,
        final int oldVersion,
        final int newVersion){
    	Log.d("LKRadioDatabase", "Upgrade Database.");
    	// The drops run whatever oldVersion is, so every upgrade empties the cache before onCreate
    	// rebuilds the schema.
    	db.execSQL("DROP TABLE IF EXISTS TrendEventTab");
    	db.execSQL("DROP TABLE IF EXISTS TrendGeoStatusTab");
    	db.execSQL("DROP TABLE IF EXISTS TrendTipsTab");
    	db.execSQL("DROP TABLE IF EXISTS UserTrafficTab");
    	db.execSQL("DROP TABLE IF EXISTS AudioTab");
        onCreate(db);
    }

}
