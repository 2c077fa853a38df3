/*
 * Tests the first-launch consent flow, starting from the manifest's launcher activity through
 * Launch.splash. Agreeing stores true under "sp_privacy" and leads into MainActivity. Refusing
 * stores false and finishes without starting another activity. Stored consent skips the dialog,
 * and each link in the tip text opens TermActivity with the matching type, title and body.
 */
package com.oblafen.shadowplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.oblafen.shadowplayer.activity.MainActivity;
import com.oblafen.shadowplayer.privacyview.PrivacyDialog;
import com.oblafen.shadowplayer.privacyview.SPUtil;
import com.oblafen.shadowplayer.privacyview.TermActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** First launch: privacy consent dialog, its two links, and a later launch. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Requires the latest dialog to be a showing PrivacyDialog and returns it typed.
     */
    private static PrivacyDialog consentDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PrivacyDialog && d.isShowing());
        return (PrivacyDialog) d;
    }

    @Test
    public void agreeStoresConsentAndReachesMain() throws Exception {
        Launch.splash();
        PrivacyDialog d = consentDialog();
        d.findViewById(R.id.btn_enter).performClick();
        assertFalse(d.isShowing());
        // The read default is false, so getting true proves the value was actually stored.
        assertEquals(true, SPUtil.get(Launch.app(), "sp_privacy", false));
        Launch.awaitStarted(MainActivity.class);
    }

    @Test
    public void refuseStoresFalseAndFinishes() throws Exception {
        ActivityController<Activity> splash = Launch.splash();
        consentDialog().findViewById(R.id.btn_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The read default is true, so getting false proves false was stored, not that the key is
        // missing.
        assertEquals(false, SPUtil.get(Launch.app(), "sp_privacy", true));
        assertTrue(splash.get().isFinishing());
        // No queued activity start means refusing never opens the next screen.
        assertNull(shadowOf(Launch.app()).getNextStartedActivity());
    }

    @Test
    public void laterLaunchSkipsDialog() throws Exception {
        SPUtil.put(Launch.app(), "sp_privacy", true);
        Launch.splash();
        // instanceof is also false when no dialog was shown at all, so this holds whether the
        // latest dialog is null or another type.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        Launch.awaitStarted(MainActivity.class);
    }

    @Test
    public void linksOpenTermsAndPrivacy() throws Exception {
        Launch.splash();
        TextView tips = consentDialog().findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();
        // Parallel arrays indexed by i give the expected type extra, the link word, and a phrase
        // the terms body must contain.
        String[] types = {"Term", "Privacy"};
        String[] words = {"用户协议", "隐私政策"};
        String[] says = {"DLNA", "本机数据库"};
        for (int i = 0; i < 2; i++) {
            int at = text.toString().indexOf(words[i]);
            // Asking for spans over the first character of the word must find exactly one link
            // there.
            ClickableSpan[] link = text.getSpans(at, at + 1, ClickableSpan.class);
            assertEquals(1, link.length);
            // Calling onClick directly does what a tap on the link would.
            link[0].onClick(tips);
            Intent next = Launch.awaitStarted(TermActivity.class);
            assertEquals(types[i], next.getStringExtra("type"));
            TermActivity term = Robolectric.buildActivity(TermActivity.class, next).setup().get();
            assertEquals(words[i], ((TextView) term.findViewById(R.id.text_privacy_title)).getText().toString());
            String body = ((TextView) term.findViewById(R.id.tv_content)).getText().toString();
            // The body is passed as the failure message, so a mismatch shows the actual text.
            assertTrue(body, body.startsWith(words[i]) && body.contains(says[i]));
        }
    }
}
