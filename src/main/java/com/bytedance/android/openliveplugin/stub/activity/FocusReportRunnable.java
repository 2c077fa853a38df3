/*
 * Reports a window focus change: when run, it passes the activity's reflectively read mToken field
 * and the target activity's canonical class name to the live room service's expand method.
 */
package com.bytedance.android.openliveplugin.stub.activity;

import com.byazt.sn.h;
import com.bytedance.android.live.base.api.IOuterLiveRoomService;
import com.bytedance.android.live.base.api.JavaCallsUtils;
import com.bytedance.android.openliveplugin.LivePluginHelper;

class FocusReportRunnable implements Runnable {
    final StubActivity.SuperActivity superActivity;

    FocusReportRunnable(StubActivity.SuperActivity superActivity) {
        this.superActivity = superActivity;
    }

    @Override
    public void run() {
        IOuterLiveRoomService service = LivePluginHelper.getLiveRoomService();
        // Returns quietly when the plugin service or target activity is absent, since the report
        // needs both.
        if(service == null || this.superActivity.mTargetActivity == null) return;
        try {
            service.callExpandMethod("report_window_focus_change",
                    JavaCallsUtils.getField(superActivity, "mToken"),this.superActivity.mTargetActivity.getClass().getCanonicalName());
        } catch (Throwable t) {
            // Failures, including the reflective field read, are caught and passed to h.u.
            h.u(t);
        }
    }
}
