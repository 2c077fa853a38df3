/*
 * Drives MainActivity under Robolectric to check four things: each bottom tab shows and resumes
 * its own fragment; tab fragments register on the default EventBus and unregister when the
 * activity is destroyed; Back opens an ExitDialog whose exit button works only after about a
 * second; and a separate SeNavigation built in float mode lays out, hides and shows its tab bar.
 * Tab clicks and fragment transactions finish only when the paused main looper runs, so the tests
 * call idle() after clicks.
 */
package com.oblafen.shadowplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnoren.libsenavigation.bean.NavigationMode;
import com.elnoren.libsenavigation.widget.ExtViewPager;
import com.elnoren.libsenavigation.widget.SeNavigation;
import com.oblafen.shadowplayer.activity.MainActivity;
import com.oblafen.shadowplayer.database.DatabaseOperate;
import com.oblafen.shadowplayer.fragment.CastFragment;
import com.oblafen.shadowplayer.fragment.ManageFragment;
import com.oblafen.shadowplayer.fragment.ToolsFragment;
import com.oblafen.shadowplayer.fragment.UserFragment;
import com.oblafen.shadowplayer.privacyview.ExitDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MainActivity: tabs, exit dialog on Back, and SeNavigation's own calls. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * The four SeNavigation tab buttons in bar order; TABS[i] is paired with page i of the pager
     * adapter throughout these tests.
     */
    private static final int[] TABS = {com.elnoren.libsenavigation.R.id.nav_btn_tab1,
            com.elnoren.libsenavigation.R.id.nav_btn_tab2, com.elnoren.libsenavigation.R.id.nav_btn_tab3,
            com.elnoren.libsenavigation.R.id.nav_btn_tab4};

    /**
     * Runs every task queued on the paused main looper, so a tab click's page change and fragment
     * resume are done before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowTheirFragmentsAndHistoryRefreshes() throws Exception {
        MainActivity a = Launch.main().get();
        ExtViewPager pager = a.findViewById(com.elnoren.libsenavigation.R.id.nav_view_pager);
        Class<?>[] pages = {CastFragment.class, ToolsFragment.class, ManageFragment.class, UserFragment.class};
        // Starting at index 3 means tab 0 is reached by leaving another tab, not only checked in
        // whatever state the launch leaves.
        for (int i : new int[]{3, 0, 1, 2}) {
            a.findViewById(TABS[i]).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            // The fragment the adapter returns for i is treated as the live page, so the checks
            // below apply to what is on screen.
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(pages[i], shown.getClass());
            // All three must hold: the fragment is marked visible, it has reached resumed, and its
            // view is attached and shown.
            assertTrue(shown.getUserVisibleHint() && shown.isResumed() && shown.getView().isShown());
        }
        // A cast of music (type 0) recorded: the history list shows it once History is tapped, not Tools.
        DatabaseOperate.insertRecord(MainApp.sqLiteDatabase, "song.mp3", "/sdcard/song.mp3", 0);
        // fma_data_list belongs to ManageFragment's view, which was created during the loop above,
        // so it can be held before its tab is tapped again.
        ListView list = a.findViewById(R.id.fma_data_list);
        a.findViewById(TABS[1]).performClick();
        idle();
        // Showing the Tools tab does not reload the history list, so the new record is still
        // absent.
        assertEquals(0, list.getAdapter().getCount());
        a.findViewById(TABS[2]).performClick();
        idle();
        // Returning to the History tab reloads the list from the database, which now holds one
        // audio record.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void tabFragmentsLeaveTheEventBusWithTheirViews() throws Exception {
        ActivityController<MainActivity> controller = Launch.main();
        MainActivity a = controller.get();
        ExtViewPager pager = a.findViewById(com.elnoren.libsenavigation.R.id.nav_view_pager);
        List<Fragment> tabs = new ArrayList<>();
        for (int i = 0; i < TABS.length; i++) {
            a.findViewById(TABS[i]).performClick();
            idle();
            tabs.add(((FragmentPagerAdapter) pager.getAdapter()).getItem(i));
            // Each tab fragment is registered on the default bus by the time its tab has been
            // shown.
            assertTrue(EventBus.getDefault().isRegistered(tabs.get(i)));
        }
        // Pause, stop and destroy must end every registration; a fragment left registered would
        // stay reachable from the static bus after its activity is gone.
        controller.pause().stop().destroy();
        for (Fragment f : tabs) {
            assertFalse(EventBus.getDefault().isRegistered(f));
        }
    }

    @Test
    public void backShowsExitDialogEnabledAfterOneSecond() throws Exception {
        MainActivity a = Launch.main().get();
        // The same ACTION_DOWN event is reused for both Back presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.dispatchKeyEvent(back);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ExitDialog && d.isShowing());
        d.findViewById(R.id.btn_enter).performClick();
        // btn_enter closes the dialog and leaves the activity running.
        assertFalse(d.isShowing() || a.isFinishing());

        a.dispatchKeyEvent(back);
        d = ShadowDialog.getLatestDialog();
        View exit = d.findViewById(R.id.btn_exit);
        // The button is still disabled at 990 ms and enabled at 1010 ms, which puts the enable
        // within 20 ms of one second after the dialog opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(990));
        assertFalse(exit.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(exit.isEnabled());
        exit.performClick();
        assertTrue(a.isFinishing() && !d.isShowing());
    }

    @Test
    public void navigationFloatModeAndHideShow() throws Exception {
        MainActivity a = Launch.main().get();
        // A fresh SeNavigation, separate from the one MainActivity shows, set up with only two
        // fragments, labels and icon pairs.
        SeNavigation nav = new SeNavigation(a);
        nav.setFragments(Arrays.asList(new Fragment(), new Fragment()))
                .setNavigLabels(new String[]{"一", "二"})
                .setNorNavigIcons(new int[]{R.drawable.ic_cast_nor, R.drawable.ic_user_nor})
                .setSelNavigIcons(new int[]{R.drawable.ic_cast_sel, R.drawable.ic_user_sel})
                .setNavigationBgColor("#f0f0f0")
                .setNavigationMode(NavigationMode.SE_NAVIGATION_MODE_FLOAT)
                .setFragmentManager(a.getSupportFragmentManager())
                .build();
        float dp = a.getResources().getDisplayMetrics().density;
        View group = nav.findViewById(com.elnoren.libsenavigation.R.id.nav_tab_group);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) group.getLayoutParams();
        // Float mode makes the bar 60 dp high with 10 dp left and bottom margins, pinned to the
        // parent's bottom. At density 2.0 that is 120 px high with 20 px margins.
        assertEquals(Math.round(60 * dp), lp.height);
        assertEquals(Math.round(10 * dp), lp.leftMargin);
        assertEquals(Math.round(10 * dp), lp.bottomMargin);
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // The split line is gone in float mode, and with two fragments only the first two tab
        // buttons stay visible, so tab 2 shows and tab 3 is gone.
        assertEquals(View.GONE, nav.findViewById(com.elnoren.libsenavigation.R.id.nav_split_line).getVisibility());
        assertEquals(View.VISIBLE, nav.findViewById(TABS[1]).getVisibility());
        assertEquals(View.GONE, nav.findViewById(TABS[2]).getVisibility());

        // The animated hide sets GONE at once and leaves an animation attached to the group.
        nav.hideNavigationAnim();
        assertEquals(View.GONE, group.getVisibility());
        assertNotNull(group.getAnimation());
        nav.showNavigationAnim();
        assertEquals(View.VISIBLE, group.getVisibility());
        // The plain variants switch visibility with no animation.
        nav.hideNavigation();
        assertEquals(View.GONE, group.getVisibility());
        nav.showNavigation();
        assertEquals(View.VISIBLE, group.getVisibility());
    }
}
