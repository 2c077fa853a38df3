/*
 * Reads the device's audio, image and video entries from MediaStore and turns each row into a
 * MediaFileBean with a readable size and duration. The three public getters differ only in the
 * content URI and the type code they pass to query: 0 audio, 1 image, 2 video. query uses that
 * code to choose the columns and to read each row. Audio rows also get an album-art Uri, but only
 * when that art can actually be opened.
 */
package com.oblafen.shadowplayer.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.oblafen.shadowplayer.bean.MediaFileBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 从MediaStore读取本机的音乐、图片、视频
 */
public class MediaFileUtil {

    /**
     * Base Uri for album art; each track's album id is appended to it.
     */
    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    /**
     * The type code passed here is stored in every bean and decides the projection used in query.
     */
    public static List<MediaFileBean> getAllMusicInfo(Context context) {
        return query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 0);
    }

    public static List<MediaFileBean> getAllImageInfo(Context context) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
    }

    public static List<MediaFileBean> getAllVideoInfo(Context context) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2);
    }

    /**
     * Returns an empty list when the resolver gives no cursor. Columns are read by position, so
     * the projection order (name, path, size, then duration, then album id) must match the indices
     * used in the loop.
     */
    private static List<MediaFileBean> query(Context context, Uri uri, int type) {
        List<MediaFileBean> beans = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        // 图片没有时长列，音乐多取专辑id用于封面
        String[] projection;
        if (type == 0) {
            projection = new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.SIZE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM_ID};
        } else if (type == 2) {
            projection = new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.SIZE, MediaStore.Video.Media.DURATION};
        } else {
            projection = new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.SIZE};
        }
        Cursor cursor = resolver.query(uri, projection, null, null, null);
        if (cursor == null) {
            return beans;
        }
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            String path = cursor.getString(1);
            long size = cursor.getLong(2);
            // Images have no duration column at index 3, so they get 0, which formatDuration
            // renders as "00:00".
            long duration = type == 1 ? 0 : cursor.getLong(3);
            // Every audio row opens a file descriptor to test its cover, so this costs one open
            // per track.
            Uri cover = type == 0 ? getMusicCover(resolver, cursor.getLong(4)) : null;
            beans.add(new MediaFileBean(type, name, path, formatSize(size), formatDuration(duration), cover));
        }
        cursor.close();
        return beans;
    }

    /**
     * 专辑封面能打开时返回其Uri，否则为null
     */
    private static Uri getMusicCover(ContentResolver resolver, long albumId) {
        // For album id 5 the result is the art base Uri with "/5" appended.
        Uri uri = ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
        try {
            // Opening the descriptor is only a probe: it is closed at once. Any failure, including
            // a missing cover, gives null instead of an exception.
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r");
            if (pfd == null) {
                return null;
            }
            pfd.close();
            return uri;
        } catch (Exception e) {
            return null;
        }
    }

    // 例：3355443 -> "3.2 MB"
    private static String formatSize(long size) {
        // Thresholds are binary, so 1023 stays "1023 B" and 1536 becomes "1.5 KB". Float division
        // keeps one decimal, and Locale.US keeps the decimal point a dot.
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", size / 1024f);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.1f MB", size / 1024f / 1024f);
        }
        // Sizes of 1024^3 bytes and above fall through to GB, the largest unit, so 2 TB shows as
        // "2048.0 GB".
        return String.format(Locale.US, "%.1f GB", size / 1024f / 1024f / 1024f);
    }

    // 毫秒转为 "03:20"，满一小时为 "01:03:20"
    private static String formatDuration(long millis) {
        // Milliseconds are truncated to whole seconds, so 200999 ms gives 200 s and "03:20". Below
        // an hour the minutes are not capped, so 3599 s gives "59:59".
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            // From one hour on, the minutes are the remainder within the hour, so 7265 s gives 2
            // h, 1 min and 5 s, shown as "02:01:05".
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
