// Stand-in for the CSJ (Pangle) ad SDK holder of the ad layer: there is no ad network here, so
// init only notes that the SDK was asked to start.
package com.talvebex.da.core;

import android.content.Context;

import com.talvebex.da.util.MyLog;

public class TTAdManagerHolder {
    private static TTAdManagerHolder one = new TTAdManagerHolder();

    public static TTAdManagerHolder one() {
        return one;
    }

    public void init(Context ctx) {
        MyLog.info(this, "穿山甲 SDK 替身: 没有广告网络");
    }
}
