// Stand-in for the Umeng common SDK (analytics service, not served here): sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Ignores every argument; Umeng's own init starts its SDK here.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** 不取设备标识：回答空的 oaid */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) listener.onGetOaid("");
    }
}
