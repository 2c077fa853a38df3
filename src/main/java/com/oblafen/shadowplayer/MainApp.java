package com.oblafen.shadowplayer;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.elnoren.libcastscreen.DLNAPlayer;
import com.kongzue.dialogx.DialogX;
import com.oblafen.shadowplayer.database.DBOpenHelper;

/**
 * Application: holds the shared cast state, the player that CastFragment creates and the database
 * of casts and private files.
 */
public class MainApp extends Application {

    // 渠道名，统计与广告初始化时传入
    public static String INITCHANNEL = "official";
    // 是否已连接投屏设备
    public static boolean isDeviceConnect = false;
    // 是否已获得文件存储权限
    public static boolean permission_file = false;
    /**
     * Opened once in onCreate and shared app-wide.
     */
    public static SQLiteDatabase sqLiteDatabase;

    /**
     * null until set by its creator.
     */
    public DLNAPlayer mDLNAPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised before any DialogX dialog can be shown.
        DialogX.init(this);
        DBOpenHelper dbOpenHelper = new DBOpenHelper(this, "shadow_player.db", null, 1);
        // Creates or opens the database file on the main thread at startup.
        sqLiteDatabase = dbOpenHelper.getWritableDatabase();
    }
}
