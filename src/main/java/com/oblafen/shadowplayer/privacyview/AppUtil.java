/*
 * One static method that passes the activity straight to CheckUtil.jumpTodayAd and returns
 * nothing.
 */
package com.oblafen.shadowplayer.privacyview;

import android.app.Activity;

import com.talvebex.da.util.CheckUtil;

public class AppUtil {

    /**
     * 今天已看过激励视频时, 本次启动继续免广告
     */
    public static void getTodayAd(Activity activity) {
        CheckUtil.jumpTodayAd(activity);
    }
}
