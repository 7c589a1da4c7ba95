/*
 * Opens tt_tools.db through one cached SQLiteOpenHelper and runs single-table update and query
 * calls on it. Each call goes through getDatabase, which is synchronized, so the helper is created
 * by only one thread at a time.
 */
package com.bytedance.tools.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The tool's database. Table setting_rit holds each rit's stored value and preview selection.
 */
public class DbUtil {

    private static Helper helper;

    private static Context helperContext;

    public static synchronized SQLiteDatabase getDatabase(Context context) {
        Context appContext = context.getApplicationContext();
        // The helper is rebuilt only when the application context differs from the one it was made
        // for; a second call with the same app context reuses it.
        if (helper == null || helperContext != appContext) {
            helper = new Helper(appContext);
            helperContext = appContext;
        }
        // On first use this creates the file and runs onCreate.
        return helper.getWritableDatabase();
    }

    public static int update(Context context, String table, ContentValues values, String where, String[] whereArgs) {
        // Returns the number of rows changed, 0 when the where clause matches none.
        return getDatabase(context).update(table, values, where, whereArgs);
    }

    public static Cursor query(Context context, String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        // The caller owns the returned cursor and must close it.
        return getDatabase(context).query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "tt_tools.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // rit is the primary key, so each rit has at most one row.
            db.execSQL("CREATE TABLE setting_rit (rit TEXT PRIMARY KEY, value TEXT, preview_ads TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
