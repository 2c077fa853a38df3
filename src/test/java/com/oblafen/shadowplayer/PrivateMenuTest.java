/*
 * Goes from the Tools tab into the private files page of ToolsActivity and checks its action menu,
 * a CenterListDialog. The menu must show a title and three actions, close on its close button, and
 * close when an action is tapped. With no file checked, the tapped action only shows a toast.
 */
package com.oblafen.shadowplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oblafen.shadowplayer.activity.MainActivity;
import com.oblafen.shadowplayer.activity.ToolsActivity;
import com.oblafen.shadowplayer.database.DatabaseOperate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** CenterListDialog as the private-files menu shows it (Tools tab → private files). */
@RunWith(RobolectricTestRunner.class)
public class PrivateMenuTest {

    @Test
    public void menuListsActionsClosesAndReportsTap() throws Exception {
        MainActivity main = Launch.main().get();
        // One encrypted video record, so the private page has an item to list.
        DatabaseOperate.addEncryptItem(MainApp.sqLiteDatabase, "a.mp4", "/sdcard/a.mp4", "a.mp4", 2);
        main.findViewById(com.elnoren.libsenavigation.R.id.nav_btn_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fto_item_private).performClick();
        // The tap only requests ToolsActivity, which is built here from the intent that
        // Launch.awaitStarted returns.
        ToolsActivity a = Robolectric.buildActivity(ToolsActivity.class, Launch.awaitStarted(ToolsActivity.class)).setup().get();
        ((EditText) a.findViewById(R.id.fpr_pwd_edit)).setText("1234");
        // The password 1234 is entered and submitted before the menu button is used.
        a.findViewById(R.id.fpr_pwd_submit).performClick();

        a.findViewById(R.id.fpr_btn_menu).performClick();
        // getChildCount counts only the rows the ListView has laid out, so the looper must run
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("选择操作", ((TextView) d.findViewById(com.elnoren.icondialog.R.id.cli_dialog_title)).getText().toString());
        assertEquals(3, ((ListView) d.findViewById(com.elnoren.icondialog.R.id.cli_data_list)).getChildCount());
        d.findViewById(com.elnoren.icondialog.R.id.cli_btn_close).performClick();
        assertFalse(d.isShowing());

        a.findViewById(R.id.fpr_btn_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        d = ShadowDialog.getLatestDialog();
        // Index 2 is the third and last action row.
        android.view.View row = ((ListView) d.findViewById(com.elnoren.icondialog.R.id.cli_data_list)).getChildAt(2);
        assertEquals("彻底删除", ((TextView) row.findViewById(com.elnoren.icondialog.R.id.center_item_content)).getText().toString());
        row.performClick();
        assertFalse(d.isShowing());
        // The delete action still runs after the dialog closes, and with no file checked it only
        // shows this toast.
        assertEquals("未勾任何选文件", ShadowToast.getTextOfLatestToast());
    }
}
