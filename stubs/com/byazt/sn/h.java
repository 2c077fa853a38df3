// Stand-in for the ad SDK's obfuscated error logger com.byazt.sn.h (not served here): logs it.
package com.byazt.sn;

import android.util.Log;

public class h {
    public static void u(Throwable t) {
        Log.e("h", "live plugin error", t);
    }
}
