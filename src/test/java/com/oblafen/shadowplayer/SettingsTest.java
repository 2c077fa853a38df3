/*
 * Opens the Settings tab of MainActivity and follows each of its entries. The privacy, terms, SDK
 * sharing and data collection entries must each start their page with the right title and the full
 * text of the matching asset file. The feedback entry must show a prompt with cancel and confirm
 * buttons stacked vertically. Shown text is gathered by walking a window's view tree.
 */
package com.oblafen.shadowplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblafen.shadowplayer.activity.InventoryActivity;
import com.oblafen.shadowplayer.activity.MainActivity;
import com.oblafen.shadowplayer.privacyview.TermActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Scanner;

/** The Settings tab (UserFragment): each entry from the app start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static MainActivity settings() throws Exception {
        MainActivity a = Launch.main().get();
        // nav_btn_tab4 is the fourth tab, which holds UserFragment.
        a.findViewById(com.elnoren.libsenavigation.R.id.nav_btn_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Every text shown in the tree, one a line. */
    private static String texts(View v) {
        // isShown also checks every ancestor, so text under a hidden parent is left out; buttons
        // are included because they are TextViews.
        if (v instanceof TextView && v.isShown()) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder b = new StringBuilder();
        // A view that is neither a shown TextView nor a ViewGroup adds nothing.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void eachEntryOpensItsPageWithItsText() throws Exception {
        MainActivity a = settings();
        // Four parallel arrays read at the same index: the first two entries share TermActivity
        // and its title view, and the last two share InventoryActivity.
        int[] entries = {R.id.fus_btn_privacy, R.id.fus_btn_pact, R.id.fus_btn_share, R.id.fus_btn_collect};
        Class<?>[] pages = {TermActivity.class, TermActivity.class, InventoryActivity.class, InventoryActivity.class};
        String[] titles = {"隐私政策", "用户协议", "第三方SDK信息共享清单", "个人信息收集清单"};
        int[] titleViews = {R.id.text_privacy_title, R.id.text_privacy_title, R.id.ain_txt_title, R.id.ain_txt_title};
        String[] files = {"privacy_policy.txt", "user_term.txt", "sdk_privacy.txt", "user_privacy.txt"};
        for (int i = 0; i < 4; i++) {
            a.findViewById(entries[i]).performClick();
            Intent next = Launch.awaitStarted(pages[i]);
            @SuppressWarnings("unchecked")
            Activity page = Robolectric.buildActivity((Class<Activity>) pages[i], next).setup().get();
            String shown = texts(page.getWindow().getDecorView());
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // asset as one string.
            String text = new Scanner(a.getAssets().open(files[i]), "UTF-8").useDelimiter("\\A").next();
            assertEquals(titles[i], ((TextView) page.findViewById(titleViews[i])).getText().toString());
            // On failure, the message prints everything that was shown.
            assertTrue(shown, shown.contains(text));
        }
    }

    @Test
    public void feedbackShowsTheAddress() throws Exception {
        MainActivity a = settings();
        a.findViewById(R.id.fus_btn_issues).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt and its buttons are found in the activity's own decor view once the looper
        // has run.
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("请发送邮件到 feedback@support.example\n")
                && shown.contains("取消\n") && shown.contains("确定\n"));
        // 按钮竖排
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) Launch.find(a.getWindow().getDecorView(), "确定").getParent()).getOrientation());
    }
}
