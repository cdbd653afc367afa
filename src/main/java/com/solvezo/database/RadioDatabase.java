/*
 * Caches traffic trends in four tables, one per trend type, and downloaded audio in AudioTab, all
 * through one static helper created by getInstance. Creating the instance also prunes old data:
 * the thirtieth newest geo status sets a time cutoff for all four trend tables. insertTrends
 * routes each item to a table by its type code, and queryTrends reads that table back newest
 * first. close drops the helper and the singleton, so the next getInstance reopens and prunes
 * again.
 */
package com.solvezo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solvezo.model.TrendBase;
import com.solvezo.model.TrendGeoStatus;

import java.util.ArrayList;
import java.util.Iterator;

public final class RadioDatabase{
	private static RadioDatabaseHelper helper = null;
	private static RadioDatabase instance = null;
    private Context context = null;

    private RadioDatabase(final Context ctx){
        context = ctx;
        helper = new RadioDatabaseHelper(context);
        
        // Pruning runs once per instance, in the constructor, before any insert or query uses the
        // helper.
        SQLiteDatabase db = helper.getWritableDatabase();

        // Keep only the trends not older than the thirtieth newest geo status.
        final Cursor c = db.query("TrendGeoStatusTab", TrendGeoStatusColumns.columns, null, null, null, null, "created_time DESC ");
        long minTimeLimit = 0;
        if(c != null && c.moveToFirst()){
        	if(c.getCount() > 30){
        		// From row 0, move(29) reaches the thirtieth newest geo status. With 40 rows, for
        		// example, its created_time becomes the cutoff, and older rows go from this table
        		// and the other three trend tables; AudioTab is left alone.
        		c.move(29);
        		TrendGeoStatus cutoffItem = new TrendGeoStatus(c);
        		minTimeLimit = cutoffItem.createdTime;
        		
        		db.execSQL("DELETE FROM TrendGeoStatusTab WHERE created_time < " + minTimeLimit);
        		db.execSQL("DELETE FROM TrendTipsTab WHERE created_time < " + minTimeLimit);
        		// UserTrafficTab keeps its timestamp in a column named time rather than
        		// created_time.
        		db.execSQL("DELETE FROM UserTrafficTab WHERE time < " + minTimeLimit);
        		db.execSQL("DELETE FROM TrendEventTab WHERE created_time < " + minTimeLimit);
        	}
        }
        c.close();
    }
    
    public static int insertTrends(ArrayList items){
    	if((items == null) || (items.size() == 0)){
    		return 0;
    	}
    	Log.i("LKRadioDatabase", "insert count =" + items.size());
        int num = 0;
        final SQLiteDatabase db = helper.getWritableDatabase();
        try{
            db.beginTransaction ();
            TrendBase trendItem = null;
            for( Iterator iter = items.iterator(); iter.hasNext();){
            	trendItem = (TrendBase)iter.next();
            	ContentValues cv = trendItem.toContentValues();
            	long status = 0;
            	// Type codes 1, 2, 4 and 6 select the event, geo status, tips and user traffic
            	// tables. queryTrends maps the same codes to the same tables.
            	if(trendItem.trendType == 1){
            		status = db.insert("TrendEventTab", null, cv);
            	}else if(trendItem.trendType == 2){
            		status = db.insert("TrendGeoStatusTab", null, cv);
            	}else if(trendItem.trendType == 4){
            		status = db.insert("TrendTipsTab", null, cv);
            	}else if(trendItem.trendType == 6){
            		status = db.insert("UserTrafficTab", null, cv);
            	}else{
            		Log.e("LKRadioDatabase", "未知的动态类型: " + trendItem.toString());
            	}
            	
            	// A failed insert is logged and skipped; the other rows still commit in the shared
            	// transaction.
            	if(-1 == status){
            		Log.e("LKRadioDatabase", "cann't insert the tweet : " + trendItem.toString());
            		continue;
            	}
                ++num;
            }
            db.setTransactionSuccessful ();
        } finally{
            db.endTransaction ();
        }
        return num;
    }
    
    /**
     * For a type code other than 1, 2, 4 or 6, no query runs and null is returned. The caller
     * closes any cursor returned.
     */
    public static Cursor queryTrends(int trendType){
    	Cursor c = null;
        final SQLiteDatabase db = helper.getReadableDatabase();
        if(trendType == 1){
        	c = db.query("TrendEventTab", TrendEventColumns.columns, null, null, null, null, "created_time DESC ");
        }else if(trendType == 2){
        	c = db.query("TrendGeoStatusTab", TrendGeoStatusColumns.columns, null, null, null, null, "created_time DESC ");
        }else if(trendType == 4){
        	c = db.query("TrendTipsTab", TrendTipsColumns.columns, null, null, null, null, "created_time DESC ");
        }else if(trendType == 6){
        	c =db.query("UserTrafficTab", UserTrafficColumns.columns, null, null, null, null, "time DESC ");
        }
		return c;

    }
    
    
    public static synchronized RadioDatabase getInstance(final Context ctx){
        if (instance == null){
            instance = new RadioDatabase (ctx);
        }
        return instance;
    }

    public static void close(){
        if (instance != null){
        	helper.close ();
            instance = null;
        }
    }

	public static void insertAudio(String audioUrl, byte[] data) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Returns without writing when either the URL or the data is null.
		if ((data == null) || (audioUrl == null)) {
			return;
		}
		try {
			db.beginTransaction();

			ContentValues cv = new ContentValues();
			cv.put("audio_url", audioUrl);
			cv.put("data", data);
			db.insert("AudioTab", null, cv);

			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

	}

	public static byte[] queryAudio(String audioUrl) {
		final SQLiteDatabase db = helper.getReadableDatabase();

		byte[] data = null;

		// The URL is passed as a bound argument. When several rows share it, the first row's blob
		// is returned, and null when none match.
		final Cursor c = db.query("AudioTab", AudioColumns.columns, "audio_url=? ", new String[] { audioUrl }, null, null, null);
		if (c != null) {
			c.moveToFirst();
			if (c.getCount() > 0) {
				data = c.getBlob(c.getColumnIndex("data"));
			}
		}

		c.close();
		return data;
	}
}
