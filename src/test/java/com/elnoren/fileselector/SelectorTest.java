/*
 * Robolectric tests for SelectorActivity. They place files of eight types on external storage,
 * open the selector for one type and wait until its hint has text. They then check the list, the
 * hint, the empty view and the JSON array of paths returned. Single mode returns the tapped row's
 * path; multiple mode shows a submit bar while any box is ticked and returns paths in the order
 * they were ticked. One test drives FileListAdapter directly to check how its check state follows
 * the list.
 */
package com.elnoren.fileselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.fileselector.adapter.FileListAdapter;
import com.elnoren.fileselector.bean.FileListBean;
import com.oblafen.shadowplayer.Launch;
import com.oblafen.shadowplayer.MediaStoreStandIn;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

/** SelectorActivity opened as PrivateFragment opens it, with "type" 0-7 and "multiple". */
@RunWith(RobolectricTestRunner.class)
public class SelectorTest {

    /**
     * Index t of EXT, KIND and MEDIA describes the same type code t passed as the "type" extra, so
     * the arrays must stay aligned.
     */
    private static final String[] EXT = {"mp3", "jpg", "mp4", "pdf", "zip", "docx", "xlsx", "pptx"};
    private static final String[] KIND = {"音频文件", "图片文件", "视频文件", "PDF文档", "zip文件", "Word文档",
            "Excel文档", "PowerPoint文档"};
    /**
     * Only types 0 to 2 get MediaStore rows.
     */
    private static final Uri[] MEDIA = {MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI};

    @Before
    public void setUp() {
        // Runs MediaStoreStandIn.install before every test, ahead of any insert calls.
        MediaStoreStandIn.install();
    }

    /** Two files of each type under external storage, one a level deeper; audio/images/video also as MediaStore rows. */
    private static List<List<String>> placeAll() throws Exception {
        List<List<String>> placed = new ArrayList<>();
        for (int t = 0; t < 8; t++) {
            List<String> paths = new ArrayList<>();
            // Two files per type, d<t>/one.<ext> and d<t>/sub/two.<ext>, so the selector has to
            // look into subdirectories as well.
            for (String rel : new String[]{"d" + t + "/one." + EXT[t], "d" + t + "/sub/two." + EXT[t]}) {
                File f = new File(Environment.getExternalStorageDirectory(), rel);
                f.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(f);
                // Sizes grow with the type: type 0 files are 100 bytes and type 7 files are 800
                // bytes.
                out.write(new byte[100 * (t + 1)]);
                out.close();
                paths.add(f.getAbsolutePath());
                if (t < 3) {
                    // Media types are also inserted as rows with the file's name, the file, its
                    // length and a duration of 0.
                    MediaStoreStandIn.insert(MEDIA[t], f.getName(), f, f.length(), 0);
                }
            }
            placed.add(paths);
        }
        return placed;
    }

    /**
     * Opens the selector with the given extras and waits through Launch.idleUntil, with a limit of
     * 10000, until the hint has text, which marks loading as done.
     */
    private static SelectorActivity open(int type, boolean multiple) throws Exception {
        Intent i = new Intent(Launch.app(), SelectorActivity.class).putExtra("type", type).putExtra("multiple", multiple);
        SelectorActivity a = Robolectric.buildActivity(SelectorActivity.class, i).setup().get();
        final TextView hint = a.findViewById(R.id.fbr_txt_hint);
        assertTrue(Launch.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hint.length() > 0;
            }
        }, 10000));
        // The latest dialog shown while loading must already be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /**
     * Idles the main looper first so the list has laid out its rows. getChildAt counts visible
     * rows, which match positions here because the lists are short.
     */
    private static View row(Activity a, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) a.findViewById(R.id.fbr_data_list)).getChildAt(i);
    }

    private static String path(Activity a, int i) {
        ListView list = a.findViewById(R.id.fbr_data_list);
        // Reads the path from the adapter item instead of the row view, so it works for any
        // position.
        return ((FileListBean) list.getAdapter().getItem(i)).getFile().getAbsolutePath();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> result(Activity a) throws Exception {
        // The activity must be finishing with RESULT_OK and a "data" extra that holds a JSON array
        // of path strings.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JSONArray json = new JSONArray(shadowOf(a).getResultIntent().getStringExtra("data"));
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            paths.add(json.getString(i));
        }
        return paths;
    }

    @Test
    public void eachTypeListsItsFilesAndATapReturnsThePath() throws Exception {
        List<List<String>> placed = placeAll();
        for (int t = 0; t < 8; t++) {
            SelectorActivity a = open(t, false);
            // The hint reads "2个" plus the type name, e.g. "2个视频文件" for type 2.
            assertEquals("2个" + KIND[t], text(a, R.id.fbr_txt_hint));
            // Compared as sets, since the test does not fix the listing order.
            assertEquals(new HashSet<>(placed.get(t)), new HashSet<>(Arrays.asList(path(a, 0), path(a, 1))));
            assertEquals(View.GONE, a.findViewById(R.id.fbr_empty_group).getVisibility());
            View row = row(a, 1);
            assertEquals(new File(path(a, 1)).getName(), ((TextView) row.findViewById(R.id.sli_txt_title)).getText().toString());
            // Single mode hides the check box, and tapping the row returns only that row's path.
            assertEquals(View.GONE, row.findViewById(R.id.sli_check_box).getVisibility());
            row.performClick();
            assertEquals(Arrays.asList(path(a, 1)), result(a));
        }
    }

    @Test
    public void multipleModeReturnsTickedPathsInTickOrder() throws Exception {
        placeAll();
        SelectorActivity a = open(2, true);
        View bar = a.findViewById(R.id.fbr_submit_group);
        // In multiple mode, tapping the row itself neither finishes the activity nor ticks it;
        // ticking goes through the check box.
        row(a, 0).performClick();
        assertFalse(a.isFinishing());
        assertEquals(View.GONE, bar.getVisibility());
        // Ticking rows 1 and then 0 shows the bar and the count "已选中2个文件".
        for (int i : new int[]{1, 0}) {
            row(a, i).findViewById(R.id.sli_check_box).performClick();
        }
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("已选中2个文件", text(a, R.id.fbr_txt_count));
        CheckBox box = row(a, 1).findViewById(R.id.sli_check_box);
        assertTrue(box.isShown() && box.isChecked());
        // Unticking row 1 leaves one box ticked, so the bar stays; unticking row 0 as well hides
        // it.
        box.performClick();
        assertFalse(((CheckBox) row(a, 1).findViewById(R.id.sli_check_box)).isChecked());
        assertEquals("已选中1个文件", text(a, R.id.fbr_txt_count));
        assertEquals(View.VISIBLE, bar.getVisibility());
        row(a, 0).findViewById(R.id.sli_check_box).performClick();
        assertEquals(View.GONE, bar.getVisibility());

        // Ticked again in the order 1, 0, the result lists path(1) before path(0), which shows
        // tick order rather than list order.
        for (int i : new int[]{1, 0}) {
            row(a, i).findViewById(R.id.sli_check_box).performClick();
        }
        a.findViewById(R.id.fbr_btn_submit).performClick();
        assertEquals(Arrays.asList(path(a, 1), path(a, 0)), result(a));
    }

    @Test
    public void adapterKeepsCheckStateOnlyForTheRowsItHolds() {
        // A plain Activity is enough context for building rows outside the selector.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ListView parent = new ListView(a);
        List<FileListBean> two = Arrays.asList(new FileListBean("a.mp3", new File("a.mp3"), 0),
                new FileListBean("b.mp3", new File("b.mp3"), 0));
        // Rows handed in through the constructor draw unchecked
        FileListAdapter adapter = new FileListAdapter(a, two, true);
        // A null convert view makes getView build a fresh row for position 1.
        View row = adapter.getView(1, null, parent);
        assertFalse(((CheckBox) row.findViewById(R.id.sli_check_box)).isChecked());
        row.findViewById(R.id.sli_check_box).performClick();
        // getSelectedList maps position to ticked state, so ticking row 1 stores true under key 1.
        assertTrue(adapter.getSelectedList().get(1));
        // A shorter list keeps no state for the row that is gone
        adapter.setMediaListBean(two.subList(0, 1));
        // After the list shrinks to one item the map holds only position 0, set to false, and key
        // 1 is gone.
        assertEquals(Collections.singletonMap(0, false), adapter.getSelectedList());
    }

    @Test
    public void emptyTypeShowsTheEmptyView() throws Exception {
        // This test places no files, so for types 0 and 7 the hint reads "没有" plus the type name
        // and the adapter is empty.
        for (int t : new int[]{0, 7}) {
            SelectorActivity a = open(t, false);
            assertEquals("没有" + KIND[t], text(a, R.id.fbr_txt_hint));
            assertEquals(View.VISIBLE, a.findViewById(R.id.fbr_empty_group).getVisibility());
            assertEquals(0, ((ListView) a.findViewById(R.id.fbr_data_list)).getAdapter().getCount());
        }
    }
}
