/*
 * Stores the supported-city list in the SupportCityTab table through one static helper. Only the
 * constructor, reached through getInstance, assigns that helper, so getInstance must run before
 * any insert, clear or query. close releases the helper and clears the singleton, so the next
 * getInstance makes a new one. insertCities writes every entry of the map in one transaction.
 */
package com.solvezo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CityDatabase{
	private static CityDatabaseHelper helper = null;
	private static CityDatabase instance = null;
    private Context context = null;

    private CityDatabase(final Context ctx){
        context = ctx;
        helper = new CityDatabaseHelper(context);
    }
    
    public static int insertCities(LinkedHashMap citiesMap){
    	if((citiesMap == null) || (citiesMap.size() == 0)){
    		return 0;
    	}
    	Log.i("LKCityDatabase", "insert count =" + citiesMap.size());
        int num = 0;
        final SQLiteDatabase db = helper.getWritableDatabase();
        try{
            db.beginTransaction ();
            String city = null;
            String cityCode = null;
            for(Iterator iter = citiesMap.entrySet().iterator(); iter.hasNext();){
            	Map.Entry entry = (Map.Entry)iter.next();
            	city = (String)entry.getKey();
            	cityCode = (String)entry.getValue();
            	
            	ContentValues cv = new ContentValues();
            	// The city code doubles as the primary key, and the table replaces rows on
            	// conflict. A later entry with the same code therefore overwrites the earlier row.
            	cv.put("_id", cityCode);
            	cv.put("cityCode", cityCode);
            	cv.put("cityName", city);
            	// A failed row is logged and skipped while the rest still commit. The return value
            	// counts only the successful inserts.
            	if(-1 == db.insert("SupportCityTab", null, cv)){
            		Log.e("LKCityDatabase", "cann't insert the city : " + entry.toString());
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
    
    public static synchronized CityDatabase getInstance(final Context ctx){
        if (instance == null){
            instance = new CityDatabase (ctx);
        }
        return instance;
    }

    public static void close(){
        if (instance != null){
        	helper.close ();
            instance = null;
        }
    }
    
    public static void clearCities(){
		final SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("DELETE FROM SupportCityTab");
    }


    public static Cursor queryCities(){
        final SQLiteDatabase db = helper.getReadableDatabase();
        return db.query("SupportCityTab", CityColumns.columns, null, null, null, null, null);
    }
}
