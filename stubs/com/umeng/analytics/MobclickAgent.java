// Stand-in for Umeng analytics' MobclickAgent (analytics service, not served here): records and
// sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
