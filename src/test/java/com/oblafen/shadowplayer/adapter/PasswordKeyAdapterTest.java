/*
 * Checks the password keypad adapter on its own: it has 12 keys, index 10 shows 0, index 9 the
 * close icon and index 11 the back icon, and taps reach the listener as a digit, back or exit.
 */
package com.oblafen.shadowplayer.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.databinding.PasswordNumKeyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PasswordKeyAdapterTest {

    @Test
    public void keypadReportsDigitBackAndExitKeys() {
        final List<String> log = new ArrayList<>();
        PasswordKeyAdapter adapter = new PasswordKeyAdapter();
        adapter.setListener(new PasswordKeyAdapter.PasswordKeyListener() {
            @Override
            public void onKeyClick(int index, int num) {
                log.add(index + "=" + num);
            }

            @Override
            public void onBackClick() {
                log.add("back");
            }

            @Override
            public void onExitClick() {
                log.add("exit");
            }
        });
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        GridView grid = new GridView(act);
        assertEquals(12, adapter.getCount());
        PasswordNumKeyBinding[] keys = new PasswordNumKeyBinding[12];
        for (int i = 0; i < 12; i++) {
            // Each key view is built with no view to reuse, inside a GridView of a plain Activity,
            // and read through the key layout's binding.
            keys[i] = PasswordNumKeyBinding.bind(adapter.getView(i, null, grid));
        }
        assertEquals("0", keys[10].pnkKeyHint.getText().toString());
        assertEquals(R.drawable.ic_input_close, shadowOf(keys[9].pnkKeyPic.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_input_back, shadowOf(keys[11].pnkKeyPic.getDrawable()).getCreatedFromResId());
        // Taps go in the order 0, 10, 11, 9; the log shows index 0 reports num 1 and index 10
        // reports num 0, so the digit is not the index itself, while 11 means back and 9 means
        // exit.
        keys[0].pnkKeyGroup.performClick();
        keys[10].pnkKeyGroup.performClick();
        keys[11].pnkKeyGroup.performClick();
        keys[9].pnkKeyGroup.performClick();
        assertEquals(Arrays.asList("0=1", "10=0", "back", "exit"), log);
    }
}
