/*
 * Writes device model, API level, brand, device, board, package name and Android ID into a JSON
 * object, and increments two counters in it.
 */
package com.talvebex.da.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONObject;

public class Util {

    /**
     * 把设备参数写入配置, 供请求配置时上报; 每次请求 count 与 ncount 加一
     */
    public static void setParamData(Context ctx, JSONObject json) {
        if (ctx == null || json == null) {
            return;
        }
        JsonUtil.set(json, "mode", Build.MODEL);
        JsonUtil.set(json, "api", Build.VERSION.SDK_INT + "");
        JsonUtil.set(json, "brand", Build.BRAND);
        JsonUtil.set(json, "device", Build.DEVICE);
        JsonUtil.set(json, "board", Build.BOARD);
        JsonUtil.set(json, "pgname", ctx.getPackageName());
        try {
            // A failure reading the Android ID is ignored, and the fields already written stay
            // set.
            JsonUtil.set(json, "auid", Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception ex) {

        }
        // Missing counters start from 0, so the first call stores 1 in both.
        JsonUtil.set(json, "count", JsonUtil.get(json, "count", 0) + 1);
        JsonUtil.set(json, "ncount", JsonUtil.get(json, "ncount", 0) + 1);
    }

    /**
     * 配置报文的异或密钥, 随请求以 pd 上报给服务端
     */
    public static int ad() {
        return 23;
    }
}
