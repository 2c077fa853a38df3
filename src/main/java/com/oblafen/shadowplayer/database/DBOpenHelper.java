/*
 * Creates the app's SQLite schema. On the first open of a database file, onCreate builds a casts
 * table and an encrypt table, each keyed by an autoincrement integer id. The caller supplies the
 * file name and version through the constructor.
 */
package com.oblafen.shadowplayer.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {
    /**
     * Columns other than id and type carry no declared type, so SQLite keeps each value as it was
     * inserted.
     */
    private static final String CREATE_CAST = "create table casts (" +
            " id integer primary key autoincrement," +
            "name," +
            "path," +
            "type integer)";

    private static final String CREATE_ENCRYPT = "create table encrypt (" +
            "id integer primary key autoincrement," +
            "name," +
            "sourcePath," +
            "targetPath," +
            "type integer," +     // 类型
            "date)";

    public DBOpenHelper(Context context, String name,
                        SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_CAST);
        db.execSQL(CREATE_ENCRYPT);
    }

    /**
     * Leaves existing tables untouched when the version number rises.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
