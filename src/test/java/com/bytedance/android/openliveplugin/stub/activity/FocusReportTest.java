/*
 * Robolectric tests checking that window focus changes in StubActivity.SuperActivity are reported
 * to the live-room service set on LivePluginHelper. focusWithTarget starts the activity, sets a
 * plain Activity as its target, gives the window focus and drains the main looper, so any report
 * posted there has run before the asserts. One test records every callExpandMethod call; the other
 * has no service and checks that nothing was logged under the tag "h".
 */
package com.bytedance.android.openliveplugin.stub.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.android.live.base.api.IOuterLiveRoomService;
import com.bytedance.android.openliveplugin.LivePluginHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FocusReportTest {
    /**
     * Each entry is {method name, argument array}, exactly as passed to callExpandMethod.
     */
    private final List<Object[]> mCalls = new ArrayList<>();

    @After
    public void tearDown() {
        // Clears the static service so one test's recorder cannot leak into the next.
        LivePluginHelper.setLiveRoomService(null);
    }

    // 启动 SuperActivity，挂上目标 Activity，窗口获得焦点后跑完主线程队列
    private StubActivity.SuperActivity focusWithTarget() {
        ActivityController<StubActivity.SuperActivity> controller =
                Robolectric.buildActivity(StubActivity.SuperActivity.class).setup();
        // Idling after setup lets work posted during creation finish before the target is
        // assigned.
        shadowOf(Looper.getMainLooper()).idle();
        // Set directly on the field before focus changes, so the report carries the class name
        // "android.app.Activity".
        controller.get().mTargetActivity = new Activity();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void focusChangeReportsTokenAndTargetToService() {
        LivePluginHelper.setLiveRoomService(new IOuterLiveRoomService() {
            @Override
            public Object callExpandMethod(String method, Object... args) {
                mCalls.add(new Object[]{method, args});
                return null;
            }
        });
        StubActivity.SuperActivity activity = focusWithTarget();

        // Exactly one call, since the single focus gain must produce a single report.
        assertEquals(1, mCalls.size());
        assertEquals("report_window_focus_change", mCalls.get(0)[0]);
        Object token = ReflectionHelpers.getField(activity, "mToken");
        assertNotNull(token);
        // The arguments must be exactly the activity's mToken field and the target's class name,
        // in that order.
        assertArrayEquals(new Object[]{token, "android.app.Activity"}, (Object[]) mCalls.get(0)[1]);
    }

    @Test
    public void focusChangeWithoutServiceDoesNothing() {
        focusWithTarget();

        // 没有服务时不调用，也就没有异常交给 h.u 记录
        assertTrue(ShadowLog.getLogsForTag("h").isEmpty());
    }
}
