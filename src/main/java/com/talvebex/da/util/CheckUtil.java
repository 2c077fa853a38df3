/*
 * Helpers for the ad layer. One checks whether a given SDK class can be loaded; the others manage
 * a once-per-day ad-free flag. saveTodayAd stores today's date and sets Const.LIMITVIP, and
 * jumpTodayAd sets the flag again on a later start only if the stored date is still today.
 * widgetVisibility hides an ad slot found by its resource name.
 */
package com.talvebex.da.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.talvebex.da.Const;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckUtil {
    private static final String SP_NAME = "da_limit";
    private static final String KEY_DAY = "noad_day";

    /**
     * 是否集成了广点通 SDK
     */
    public static boolean checkGdt() {
        try {
            // Throwable is caught, so a linkage error as well as a missing class gives false.
            Class.forName("com.qq.e.comm.managers.GDTAdSdk");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    private static String today() {
        // Uses the default time zone, so a saved day stops matching at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 今天已看过激励视频时继续免广告
     */
    public static void jumpTodayAd(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Only ever sets the flag, never clears it; a date from an earlier day leaves LIMITVIP as
        // it was.
        if (today().equals(sp.getString(KEY_DAY, ""))) {
            Const.LIMITVIP = true;
            MyLog.info("今日免广告");
        }
    }

    /**
     * 激励视频看完: 记下今天, 今天不再展示广告, 并通知页面隐藏广告位
     */
    public static void saveTodayAd(Context ctx) {
        ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_DAY, today()).apply();
        Const.LIMITVIP = true;
        // Subscribers to String events on the default EventBus receive "noLimit".
        EventBus.getDefault().post("noLimit");
    }

    /**
     * 隐藏 id 名为 name 的广告位
     */
    public static void widgetVisibility(Activity act, String name) {
        if (act == null) {
            return;
        }
        // A name with no id resource gives 0, and then nothing is hidden.
        int id = act.getResources().getIdentifier(name, "id", act.getPackageName());
        View v = id == 0 ? null : act.findViewById(id);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }
}
