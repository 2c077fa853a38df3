/*
 * Drives the library's icon, list, centre-list and single, double and three-field edit dialogs on
 * a Robolectric activity, the way a caller would. Each test builds a dialog with chained setters,
 * calls show(), then clicks views found by resource id and checks their text, visibility and input
 * type. Listeners append one entry per callback to the shared log, so the last assertion of each
 * test checks both which callbacks fired and their order. shown() must follow show(), because the
 * dialog is only fetched after the main looper has run.
 */
package com.elnoren.icondialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.icondialog.bean.DialogListBean;
import com.elnoren.icondialog.listener.CenterDialogListener;
import com.elnoren.icondialog.listener.DialogListListener;
import com.elnoren.icondialog.listener.EditDialogListener;
import com.elnoren.icondialog.listener.IconDialogListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The library's dialogs used through their public calls, as a caller would, on an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class IconDialogTest {

    private Activity act;
    /**
     * JUnit creates a new test instance for each test method, so every test starts with an empty
     * log.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Shared by the edit-dialog tests. It records the number of submitted fields, then their
     * values joined by "|". For example, "2:a|x" means two fields holding a and x, and a single
     * empty field gives "1:".
     */
    private final EditDialogListener edit = new EditDialogListener() {
        @Override
        public void onSubmitClick(String... contents) {
            log.add(contents.length + ":" + String.join("|", contents));
        }

        @Override
        public void onCloseClick() {
            log.add("close");
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so dialogs have a resumed
        // activity to attach to.
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs pending main-looper work so the show takes effect, then takes the most recent dialog
     * Robolectric recorded and requires it to be on screen.
     */
    private static Dialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /**
     * The cast to TextView also covers Buttons and EditTexts, since both extend it.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no focus or key events. Text watchers still run, which the
     * hint-clearing checks rely on.
     */
    private static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    @Test
    public void iconDialogShowsIconsAndReportsBothButtons() {
        IconDialogListener l = new IconDialogListener() {
            @Override
            public void onWarrantClick() {
                log.add("warrant");
            }

            @Override
            public void onCloseClick() {
                log.add("close");
            }
        };
        // Two head icons are passed, so the checks below expect the second icon group to be shown
        // and the third hidden.
        new IconDialog(act).setHeadIcon(DefaultIcon.ICON_STORAGE, DefaultIcon.ICON_CAMERA)
                .setContent("需要存储权限").setWarrantText("开启").setListener(l).show();
        Dialog d = shown();
        assertEquals(View.VISIBLE, d.findViewById(R.id.tdi_icon_group2).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.tdi_icon_group3).getVisibility());
        // The second image must come from the camera drawable, which shows the icons are placed in
        // the order given.
        assertEquals(R.drawable.ic_pme_camera,
                shadowOf(((ImageView) d.findViewById(R.id.tdi_pme_img2)).getDrawable()).getCreatedFromResId());
        assertEquals("需要存储权限", text(d, R.id.tdi_note_content));
        assertEquals("开启", text(d, R.id.tdi_btn_warrant));
        // The warrant button both closes the dialog and reports onWarrantClick.
        d.findViewById(R.id.tdi_btn_warrant).performClick();
        assertFalse(d.isShowing());

        // This second dialog sets only a listener, so show() must work with default content and
        // icons.
        new IconDialog(act).setListener(l).show();
        d = shown();
        d.findViewById(R.id.tdi_btn_close).performClick();
        assertFalse(d.isShowing());
        assertEquals(Arrays.asList("warrant", "close"), log);
    }

    @Test
    public void listDialogShowsRowsAndReportsTheTappedOne() {
        new ListDialog(act).setHeadIcon(DefaultIcon.ICON_VIP)
                .setListData(Arrays.asList(new DialogListBean("高清", "1080P"), new DialogListBean("去广告", "无广告")))
                .setListListener(new DialogListListener() {
                    @Override
                    public void onItemClick(int position) {
                        log.add("item " + position);
                    }
                }).show();
        Dialog d = shown();
        // Row 1 is the second bean; its children exist because shown() already ran layout.
        View row = ((ListView) d.findViewById(R.id.tdl_data_list)).getChildAt(1);
        assertEquals("无广告", ((TextView) row.findViewById(R.id.tv_item_hint)).getText().toString());
        // A row tap reports its position but leaves the dialog open. The close button dismisses it
        // without a log entry, since DialogListListener has only onItemClick.
        row.performClick();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tdl_btn_close).performClick();
        assertFalse(d.isShowing());
        assertEquals(Arrays.asList("item 1"), log);
    }

    @Test
    public void centerListDialogClosesThenReportsRowOrClose() {
        CenterDialogListener l = new CenterDialogListener() {
            @Override
            public void onCenterItemClick(int position, String content) {
                // Adds whether the dialog is still showing at callback time. The expected
                // "1行1false" therefore proves the dialog is dismissed before onCenterItemClick
                // runs.
                log.add(position + content + ShadowDialog.getLatestDialog().isShowing());
            }

            @Override
            public void onClose() {
                log.add("close");
            }
        };
        // Twelve rows are more than fit in the 150 dp cap, so the list must be clamped.
        String[] rows = new String[12];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = "行" + i;
        }
        new CenterListDialog(act).setDialogTitle("选择操作").setContents(rows)
                .setListMxaHeightDP(150).setListener(l).show();
        Dialog d = shown();
        assertEquals("选择操作", text(d, R.id.cli_dialog_title));
        ListView list = d.findViewById(R.id.cli_data_list);
        // Converts dp to pixels with rounding. At density 1.0 this gives (int)150.5 = 150; at
        // density 2.0 it gives 300.
        int max = (int) (150 * act.getResources().getDisplayMetrics().density + 0.5f);
        assertTrue(list.getHeight() > 0 && list.getHeight() <= max);
        list.getChildAt(1).performClick();

        // A dialog with no contents still reports onClose when its close button is tapped.
        new CenterListDialog(act).setListener(l).show();
        shown().findViewById(R.id.cli_btn_close).performClick();
        assertEquals(Arrays.asList("1行1false", "close"), log);
    }

    @Test
    public void centerListDialogShowsTheListFormsRows() {
        // The List overload of setContents is used here, in place of the String array above.
        new CenterListDialog(act).setDialogTitle("清晰度").setContents(Arrays.asList("标清", "高清"))
                .setListener(new CenterDialogListener() {
                    @Override
                    public void onCenterItemClick(int position, String content) {
                        log.add(position + content);
                    }

                    @Override
                    public void onClose() {
                    }
                }).show();
        ListView list = shown().findViewById(R.id.cli_data_list);
        // One child per entry, so the list adds no header or footer rows.
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("1高清"), log);
    }

    @Test
    public void singleEditDialogChecksEmptyAndShortThenSubmits() {
        // Sets a minimum of 4 with a custom message, a maximum of 6, and auto-dismiss on a valid
        // submit.
        new SingleEditDialog(act).setEditTitle("设置密码").setEditMinLength(4, "至少4位")
                .setEditMaxLength(6).setAutoDismiss(true).setListener(edit).show();
        Dialog d = shown();
        EditText field = d.findViewById(R.id.pdi_content_edit);
        // The default mode is password. Masking with TYPE_MASK_VARIATION drops the class bits so
        // only the variation is compared.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, field.getInputType() & InputType.TYPE_MASK_VARIATION);
        // An empty submit shows the built-in empty message, not the custom minimum-length one.
        d.findViewById(R.id.pdi_btn_submit).performClick();
        assertEquals("密码不能为空", text(d, R.id.pdi_edit_hint));
        field.setText("123");
        // Editing the field clears the previous error hint.
        assertEquals("", text(d, R.id.pdi_edit_hint));
        d.findViewById(R.id.pdi_btn_submit).performClick();
        assertEquals("至少4位", text(d, R.id.pdi_edit_hint));
        // Rejected submits never reach the listener.
        assertTrue(log.isEmpty());
        // Eight characters are set but the maximum length keeps only "123456". That passes the
        // minimum of 4 and is submitted as "1:123456".
        field.setText("12345678");
        d.findViewById(R.id.pdi_btn_submit).performClick();
        assertFalse(d.isShowing());
        assertEquals(Arrays.asList("1:123456"), log);
    }

    @Test
    public void singleEditDialogModesEmptySubmitAndClose() {
        // With password mode off the field is plain text, and setEditEmpty(true) lets an empty
        // value through.
        new SingleEditDialog(act).setPasswordMode(false).setEditEmpty(true).setListener(edit).show();
        Dialog d = shown();
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) d.findViewById(R.id.pdi_content_edit)).getInputType());
        d.findViewById(R.id.pdi_btn_submit).performClick();
        // The empty value is reported as "1:", but the dialog stays open because auto-dismiss was
        // not enabled.
        assertTrue(d.isShowing());
        d.findViewById(R.id.pdi_btn_close).performClick();
        assertFalse(d.isShowing());
        assertEquals(Arrays.asList("1:", "close"), log);

        // setOnlyNumber gives a number-class field, and show() works with no listener set.
        new SingleEditDialog(act).setOnlyNumber().show();
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) shown().findViewById(R.id.pdi_content_edit)).getInputType());
    }

    @Test
    public void doubleEditDialogNeedsFirstField() {
        new DoubleEditDialog(act).setEditTitle("名称", "备注").setListener(edit).show();
        Dialog d = shown();
        // Only the second field is filled; the first field is the required one, so the submit is
        // rejected with the default message.
        type(d, R.id.ddi_content_edit, "x");
        d.findViewById(R.id.ddi_btn_submit).performClick();
        assertEquals("内容不能为空", text(d, R.id.ddi_edit_hint));
        assertTrue(d.isShowing());
        // Typing into the first field clears the hint before the next submit.
        type(d, R.id.ddi_title_edit, "a");
        assertEquals("", text(d, R.id.ddi_edit_hint));
        d.findViewById(R.id.ddi_btn_submit).performClick();
        assertFalse(d.isShowing());
        // Values arrive in field order, first field then second.
        assertEquals(Arrays.asList("2:a|x"), log);
    }

    @Test
    public void threeEditDialogNeedsFirstField() {
        // setEmptyHintText replaces the default message for an empty first field.
        new ThreeEditDialog(act).setEditTitle("标题", "内容", "备注").setEmptyHintText("标题必填")
                .setListener(edit).show();
        Dialog d = shown();
        type(d, R.id.tdi_content_edit1, "x");
        d.findViewById(R.id.tdi_btn_submit).performClick();
        assertEquals("标题必填", text(d, R.id.tdi_edit_hint));
        assertTrue(d.isShowing());
        type(d, R.id.tdi_title_edit, "a");
        d.findViewById(R.id.tdi_btn_submit).performClick();
        assertFalse(d.isShowing());
        // The untouched third field is still submitted, as an empty string, which gives the
        // trailing "|".
        assertEquals(Arrays.asList("3:a|x|"), log);
    }
}
