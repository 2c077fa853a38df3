package com.oblafen.shadowplayer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * The phone's MediaStore for tests (Robolectric has none): one in-memory SQLite table per kind, named by the
 * URI's path segment (external/audio|images|video/media). Like MediaProvider on Android 11+, a row whose file
 * was deleted through the file system is gone at the next query.
 */
public class MediaStoreStandIn extends ContentProvider {
    /**
     * Each provider instance has its own in-memory database; install() registers a new instance,
     * so no rows carry over between tests.
     */
    private SQLiteDatabase db;

    /** Registers a fresh, empty stand-in for {@link MediaStore#AUTHORITY}. */
    public static void install() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** Adds a row for file (shown as name) to the kind of uri, e.g. MediaStore.Audio.Media.EXTERNAL_CONTENT_URI. */
    public static Uri insert(Uri uri, String name, File file, long size, long duration) {
        ContentValues v = new ContentValues();
        v.put("_display_name", name);
        v.put("_data", file.getPath());
        v.put("_size", size);
        v.put("duration", duration);
        return Launch.app().getContentResolver().insert(uri, v);
    }

    /**
     * Segment 1 of the path, for example "audio" for external/audio/media.
     */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    @Override
    public boolean onCreate() {
        // A null path creates an in-memory database.
        db = SQLiteDatabase.create(null);
        for (String t : new String[]{"audio", "images", "video"}) {
            // album_id is never set by insert(), so a query that reads it gets null.
            db.execSQL("create table " + t + " (_id integer primary key, _display_name, _data, _size integer, duration integer, album_id integer)");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Prunes first: rows whose _data file no longer exists are deleted before the caller's
        // query runs.
        Cursor all = db.query(table(uri), new String[]{"_id", "_data"}, null, null, null, null, null);
        while (all.moveToNext()) {
            if (!new File(all.getString(1)).exists()) {
                db.delete(table(uri), "_id=" + all.getLong(0), null);
            }
        }
        all.close();
        // order is used as ORDER BY; there is no grouping.
        return db.query(table(uri), projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // db.insert returns -1 on failure, which gives a URI ending in -1.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
