/*
 * Opens or creates a SQLite database file of the given name at version 1. Its create and upgrade
 * callbacks do nothing, so no tables are made here.
 */
package com.solvezo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EmptyDatabaseHelper extends SQLiteOpenHelper
{
    private static final int DATABASE_VERSION = 1;

    public EmptyDatabaseHelper (final Context context, final String name)
    {
        super (context, name, null, DATABASE_VERSION);
    }

    @Override
    public final void onCreate (final SQLiteDatabase db)
    {
    }

    @Override
    public final void onUpgrade (
        final SQLiteDatabase db,
        final int oldVersion,
        final int newVersion)
    {
    }
}
