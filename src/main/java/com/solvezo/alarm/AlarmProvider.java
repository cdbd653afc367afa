/*
 * Exposes one SQLite table of alarms through the ContentProvider API. Each URI is matched either
 * to the whole table or to one row by numeric id. DatabaseHelper creates the table the first time
 * the database is opened and recreates it empty on a version change. onCreate only builds the
 * helper, so the database file is opened by the first query or write. Every read and write passes
 * the URI through where and whereArgs, which turn a row URI into an id condition, and every write
 * notifies observers so that cursors returned by query can refresh.
 */
package com.solvezo.alarm;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Serves AlarmContract.CONTENT_URI (all alarms) and CONTENT_URI/# (one alarm by id) from the
 * "alarms" table of alarms.db.
 */
public class AlarmProvider extends ContentProvider {

    private static final String TABLE = "alarms";
    private static final int ALARMS = 1;
    private static final int ALARM_ID = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("com.solvezo.alarm", "alarm", ALARMS);
        // The "#" pattern matches only a numeric last segment, so a path such as "alarm/abc" gets
        // NO_MATCH and is rejected by match().
        MATCHER.addURI("com.solvezo.alarm", "alarm/#", ALARM_ID);
    }

    private DatabaseHelper helper;

    private static final class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, "alarms.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The id column is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves
            // it out, and that value is the row id that insert() returns.
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + AlarmContract._ID + " INTEGER PRIMARY KEY, "
                    + AlarmContract.HOUR + " INTEGER, "
                    + AlarmContract.MINUTES + " INTEGER, "
                    + AlarmContract.DAYS_OF_WEEK + " INTEGER, "
                    + AlarmContract.ALARM_TIME + " INTEGER, "
                    + AlarmContract.ENABLED + " INTEGER, "
                    + AlarmContract.VIBRATE + " INTEGER, "
                    + AlarmContract.MESSAGE + " TEXT, "
                    + AlarmContract.ALERT + " TEXT, "
                    + AlarmContract.SECTION_JSON + " TEXT, "
                    + AlarmContract.SUBSCRIBE_ID + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The table is dropped, not migrated, so every stored alarm is lost when the version
            // number changes.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }

    @Override
    public boolean onCreate() {
        // Only the helper is built here; the database is created or opened on the first
        // getReadableDatabase or getWritableDatabase call.
        helper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // An unknown URI throws IllegalArgumentException from where(). Group-by and having are
        // always null.
        final Cursor cursor = helper.getReadableDatabase().query(TABLE, projection,
                where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
        // Registers the cursor on the query URI so the notifyChange calls in insert, update and
        // delete can prompt its observers to requery.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // match() throws for unknown URIs, so the default branch is reached only for ALARM_ID.
        switch (match(uri)) {
        case ALARMS:
            return "vnd.android.cursor.dir/alarms";
        default:
            return "vnd.android.cursor.item/alarms";
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts are accepted only on the table URI; a row URI is rejected before the database is
        // touched.
        if (match(uri) != ALARMS) {
            throw new IllegalArgumentException("Cannot insert into URL: " + uri);
        }
        final long rowId = helper.getWritableDatabase().insert(TABLE, null, values);
        // SQLiteDatabase.insert reports failure as -1 instead of throwing, so the failure is
        // turned into an exception here.
        if (rowId < 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }
        // The returned URI is built on AlarmContract.CONTENT_URI plus the new id, not on the URI
        // that was passed in.
        final Uri rowUri = ContentUris.withAppendedId(AlarmContract.CONTENT_URI, rowId);
        getContext().getContentResolver().notifyChange(rowUri, null);
        return rowUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final int count = helper.getWritableDatabase().update(TABLE, values,
                where(uri, selection), whereArgs(uri, selectionArgs));
        // Notifies the URI that was passed in, even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final int count = helper.getWritableDatabase().delete(TABLE,
                where(uri, selection), whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Shared by getType, insert, where and whereArgs, so an unrecognized URI always ends in
     * IllegalArgumentException.
     */
    private static int match(Uri uri) {
        final int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        return match;
    }

    /**
     * For CONTENT_URI/# the row id comes first as a "?" argument, ANDed with any selection.
     */
    private static String where(Uri uri, String selection) {
        if (match(uri) == ALARMS) return selection;
        // Example: for .../alarm/5 with selection "enabled=1" the result is the id column "=? AND
        // (enabled=1)". The parentheses keep an OR inside the caller's selection from escaping the
        // id test.
        return AlarmContract._ID + "=?"
                + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (match(uri) == ALARMS) return selectionArgs;
        // A null selectionArgs counts as zero arguments.
        final int length = selectionArgs == null ? 0 : selectionArgs.length;
        final String[] args = new String[length + 1];
        // The id goes first to line up with the leading "?" from where(), and the caller's
        // arguments shift one place right: for .../alarm/5 with {"1"} the result is {"5", "1"}.
        args[0] = uri.getLastPathSegment();
        if (length > 0) System.arraycopy(selectionArgs, 0, args, 1, length);
        return args;
    }
}
