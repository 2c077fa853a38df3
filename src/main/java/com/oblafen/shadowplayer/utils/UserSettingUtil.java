/*
 * Keeps two user settings in one private SharedPreferences file: the private-space access password
 * and a flag tracking storage permission requests. Each getter returns its default when the key
 * was never written, and the setters save asynchronously with apply.
 */
package com.oblafen.shadowplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户设置（SharedPreferences）：私密空间的访问密码和存储权限的状态。
 */
public class UserSettingUtil {

    private static final String SP_NAME = "user_setting";
    private static final String KEY_ACCESS_PASSWORD = "access_password";
    private static final String KEY_STORAGE_STATE = "storage_state";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取访问密码，未设置时为 "none"
     */
    public static String getAccessPassword(Context context) {
        // The default "none" is an ordinary string. Callers compare against it to detect an unset
        // password, so a stored password of "none" reads back the same as unset.
        return getSp(context).getString(KEY_ACCESS_PASSWORD, "none");
    }

    public static void setAccessPassword(Context context, String password) {
        getSp(context).edit().putString(KEY_ACCESS_PASSWORD, password).apply();
    }

    /**
     * 获取存储权限的状态：true 表示还没有申请过（默认），申请前置为 false，
     * 之后没有权限说明即视为永久拒绝
     */
    public static boolean getStorageState(Context context) {
        // Defaults to true until setStorageState writes a value.
        return getSp(context).getBoolean(KEY_STORAGE_STATE, true);
    }

    public static void setStorageState(Context context, boolean state) {
        getSp(context).edit().putBoolean(KEY_STORAGE_STATE, state).apply();
    }
}
