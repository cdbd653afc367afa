/*
 * Keeps received push messages in the PushMsgTab table behind one static helper that getInstance
 * must create before any other call. insertPushMessages writes a batch in one transaction.
 * trimOldMessages prunes to the newest rows by time, and queryPushMessages returns rows newest
 * first. close drops the helper and the singleton, so a later getInstance reopens the database.
 */
package com.solvezo.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solvezo.model.PushMsgItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class PushDatabase{
	private static PushDatabaseHelper helper = null;
	private static PushDatabase instance = null;
    private Context context = null;

    private PushDatabase(final Context ctx){
        context = ctx;
        helper = new PushDatabaseHelper(context);
    }
    
    public static int insertPushMessages(ArrayList items){
    	if((items == null) || (items.size() == 0)){
    		return 0;
    	}
    	Log.i("LKPushDatabase", "insert count =" + items.size());
        int num = 0;
        final SQLiteDatabase db = helper.getWritableDatabase();
        try{
            db.beginTransaction ();
            PushMsgItem pushItem = null;
            for( Iterator iter = items.iterator(); iter.hasNext();){
            	pushItem = (PushMsgItem)iter.next();
            	// Each item supplies its own ContentValues. Failed rows are logged and skipped
            	// while the rest still commit, and only successful inserts are counted.
            	if(-1 == db.insert("PushMsgTab", null, pushItem.toContentValues())){
            		Log.e("LKPushDatabase", "cann't insert the push msg : " + pushItem.toString());
            		continue;
            	}
                ++num;
            	Log.v("TAG", "Insert Push Msg");
            }
            db.setTransactionSuccessful ();
        } finally{
            db.endTransaction ();
        }
        return num;
    }
    
    public static synchronized PushDatabase getInstance(final Context ctx){
        if (instance == null){
            instance = new PushDatabase (ctx);
        }
        return instance;
    }

    public static void close(){
        if (instance != null){
        	helper.close ();
            instance = null;
        }
    }
    
    public static void clearPushMessages(){
		final SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("DELETE FROM PushMsgTab");
    }
    
    // Keeps only the twelve newest push messages.
    public static void trimOldMessages(){
    	
    	final SQLiteDatabase db = helper.getWritableDatabase();
    	Cursor c = db.query("PushMsgTab", PushMsgColumns.columns, null, null, null, null, "time DESC ");
    
    	if(c != null && c.moveToFirst()){
    		if(c.getCount() > 12){
        		// moveToFirst leaves the cursor on row 0, so move(11) lands on the twelfth newest
        		// row. For example, with 15 rows, rows older than that one's time are deleted,
        		// leaving 12 plus any that share its time.
        		c.move(11);
        		PushMsgItem item = new PushMsgItem(c);
        		db.execSQL("DELETE FROM PushMsgTab WHERE time < " + item.getTime());	
    		}
    	}
    	c.close();
    }


    public static Cursor queryPushMessages(){
        final SQLiteDatabase db = helper.getReadableDatabase();
        return db.query("PushMsgTab", PushMsgColumns.columns, null, null, null, null, "time DESC ");
    }
}
