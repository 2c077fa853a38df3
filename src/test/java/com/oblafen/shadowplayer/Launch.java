package com.oblafen.shadowplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblafen.shadowplayer.activity.MainActivity;
import com.oblafen.shadowplayer.privacyview.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test helper: starts the app as Android does, from the launcher intent of the manifest.
 */
public final class Launch {

    private Launch() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher intent, resolved through the manifest (SplashActivity). */
    public static Intent launcherIntent() {
        // setPackage limits resolution to this app's own launcher activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        // NEW_TASK is added because the start comes from outside an activity.
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Starts the launcher activity (first launch shows the consent dialog). */
    public static ActivityController<Activity> splash() throws Exception {
        // A device has shared storage; Robolectric has none until a folder is added.
        ShadowEnvironment.addExternalDir("sdcard");
        Intent intent = launcherIntent();
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Runs the main looper until an activity of the given class is started, and returns its intent. */
    public static Intent awaitStarted(Class<?> cls) {
        // This is a wall-clock limit: sleeping between idles lets work on other threads move on.
        long wall = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < wall) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            // Every queued start is drained, and starts of other classes are dropped, so a later
            // call cannot see them.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("not started: " + cls.getName());
    }

    /** A later launch with consent stored: the splash flow leads into MainActivity, which is returned set up. */
    public static ActivityController<MainActivity> main() throws Exception {
        // Consent is stored first so no dialog stops the splash flow.
        SPUtil.put(app(), "sp_privacy", true);
        splash();
        Intent next = awaitStarted(MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** The first TextView (or Button) under v showing exactly text, or null. */
    public static View find(View v, String text) {
        // contentEquals compares characters only, so styled text matches too; text must not be
        // null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        View found = null;
        // The search is depth-first in child order and stops at the first match.
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    /** Runs the main looper until the condition holds or the time is up (for work on other threads). */
    public static boolean idleUntil(java.util.concurrent.Callable<Boolean> condition, long millis) throws Exception {
        long wall = System.currentTimeMillis() + millis;
        // With do-while the condition is checked at least once, even when millis is 0.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < wall);
        return false;
    }
}
