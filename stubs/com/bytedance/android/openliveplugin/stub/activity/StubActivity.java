// Stand-in for the live plugin's StubActivity (not served here): SuperActivity hosts a target
// activity and reports its window focus changes through FocusReportRunnable.
package com.bytedance.android.openliveplugin.stub.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class StubActivity {

    public static class SuperActivity extends Activity {
        // 插件里真正显示的 Activity；没有时不上报
        public Activity mTargetActivity;
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            mHandler.post(new FocusReportRunnable(this));
        }
    }
}
