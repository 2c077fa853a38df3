/*
 * Drives the Tools tab of MainActivity under Robolectric and checks each tile's screen end to end:
 * the local video list with preview and delete, the private-file password, hiding, restoring and
 * deleting private files, the cast guide documents, and the all-files-access prompt. Each test
 * opens a tile through tile(), which launches MainActivity on its first call in a test, switches
 * to the second tab and builds the ToolsActivity whose start intent Launch.awaitStarted caught.
 * Dialog entries are pressed by their text via dialogClick, files are written under external
 * storage by file(), and the file selector's result is delivered by pick(). Work the app finishes
 * later is awaited with Launch.idleUntil and a bound of 5000 before checking.
 */
package com.oblafen.shadowplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnoren.fileselector.SelectorActivity;
import com.oblafen.shadowplayer.activity.DocumentActivity;
import com.oblafen.shadowplayer.activity.MainActivity;
import com.oblafen.shadowplayer.activity.PreviewActivity;
import com.oblafen.shadowplayer.activity.ToolsActivity;
import com.oblafen.shadowplayer.database.DatabaseOperate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.jzvd.Jzvd;

/** Tools tab: local videos, private files (password, hide / restore / delete), cast guide, storage hint. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Shared by tile() within one test; JUnit 4 builds a new instance for each test method, so
     * every test starts with null and launches its own MainActivity, while a second tile() call in
     * the same test reuses it without switching tabs again.
     */
    private MainActivity main;

    /**
     * Runs before each test so the storage-permission flag always starts false; the private-file
     * and storage-hint tests rely on that to see whether the app sets it.
     */
    @Before
    public void reset() {
        MainApp.permission_file = false;
    }

    /**
     * Runs every task already queued on the main looper, so posted UI work such as a tab switch or
     * a dialog's show has happened before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Tools tab → tile: the ToolsActivity that the tile starts, set up. */
    private ToolsActivity tile(int id) throws Exception {
        if (main == null) {
            main = Launch.main().get();
            // Switches to the Tools tab, then idles so its tiles exist before one is clicked.
            main.findViewById(com.elnoren.libsenavigation.R.id.nav_btn_tab2).performClick();
            idle();
        }
        // Robolectric records the intent a click starts but creates no activity from it, so the
        // caught intent is built and taken through setup() here; each call returns a new
        // ToolsActivity, even for the same tile.
        main.findViewById(id).performClick();
        return Robolectric.buildActivity(ToolsActivity.class, Launch.awaitStarted(ToolsActivity.class)).setup().get();
    }

    /** Clicks the view showing text (or its nearest clickable parent) in the latest dialog. */
    private static void dialogClick(String text) {
        // Idles first so a dialog shown by a posted task is already the latest one.
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        View v = Launch.find(d.getWindow().getDecorView(), text);
        // The text usually sits in a child view while the listener is on a parent row, so the
        // search climbs parents until one has a click listener; it expects such an ancestor to
        // exist.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    private static File file(String path) throws Exception {
        // Writes the relative path itself as the content, so each file is non-empty and differs
        // from the others; parent folders such as Movies or DCIM are created first so the stream
        // can open.
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(path.getBytes());
        }
        return f;
    }

    @Test
    public void localVideosListPreviewAndDelete() throws Exception {
        MediaStoreStandIn.install();
        File[] files = {file("Movies/a.mp4"), file("Movies/b.mp4")};
        for (File f : files) {
            // Each video is registered under the external video URI with 3355443 and 200000, the
            // values the row later shows as size and duration.
            MediaStoreStandIn.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, f.getName(), f, 3355443, 200000);
        }
        ToolsActivity tools = tile(R.id.fto_item_local);
        ListView list = tools.findViewById(R.id.flo_video_list);
        // The rows can appear after setup returns, so the check waits within the bound for both
        // rows instead of asserting at once.
        assertTrue(Launch.idleUntil(() -> list.getChildCount() == 2, 5000));
        View row = list.getChildAt(0);
        assertEquals("a.mp4", ((TextView) row.findViewById(R.id.lli_item_title)).getText().toString());
        // 200000 read as milliseconds is 200 s, shown as 03:20; 3355443 bytes divided by 1048576
        // is 3.2, shown as 3.2 MB.
        assertEquals("03:20", ((TextView) row.findViewById(R.id.lli_item_time)).getText().toString());
        assertEquals("3.2 MB", ((TextView) row.findViewById(R.id.lli_item_size)).getText().toString());

        // Tapping the row group opens PreviewActivity for that file; the checks show the player
        // got the file's path, is preparing to play and hides its fullscreen button.
        row.findViewById(R.id.lli_item_group).performClick();
        Activity preview = Robolectric.buildActivity(PreviewActivity.class, Launch.awaitStarted(PreviewActivity.class)).setup().get();
        Jzvd player = preview.findViewById(R.id.apr_video_view);
        assertEquals(files[0].getPath(), player.jzDataSource.getCurrentUrl().toString());
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        assertEquals(View.GONE, player.fullscreenButton.getVisibility());

        list.getChildAt(0).findViewById(R.id.lli_item_more).performClick();
        // The more button opens a dialog whose 删除 (delete) entry removes the file from disk and
        // its row from the list.
        dialogClick("删除");
        assertFalse(files[0].exists());
        // After the delete one row is left, and it is b.mp4, the second file.
        assertTrue(Launch.idleUntil(() -> list.getAdapter().getCount() == 1, 5000));
        assertEquals(files[1].getName(), ((TextView) list.getChildAt(0).findViewById(R.id.lli_item_title)).getText().toString());
    }

    /**
     * Types pwd into the password field and taps submit; an empty string is passed as is to reach
     * the empty-password toast.
     */
    private static void submit(Activity a, String pwd) {
        ((EditText) a.findViewById(R.id.fpr_pwd_edit)).setText(pwd);
        a.findViewById(R.id.fpr_pwd_submit).performClick();
    }

    @Test
    public void passwordFirstSetThenChecked() throws Exception {
        ToolsActivity a = tile(R.id.fto_item_private);
        // First open with no password stored: the empty entry is refused, and the first non-empty
        // entry becomes the password and shows the list.
        submit(a, "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        submit(a, "1234");
        assertEquals("密码已设置", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.fpr_list_group).isShown());

        // A second open asks for the stored password: 0000 gets the wrong-password toast and the
        // list stays hidden, while 1234 hides the password group and shows the list, so the
        // password outlives the first ToolsActivity.
        a = tile(R.id.fto_item_private);
        submit(a, "0000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.fpr_list_group).isShown());
        submit(a, "1234");
        assertTrue(a.findViewById(R.id.fpr_list_group).isShown());
        assertFalse(a.findViewById(R.id.fpr_pwd_group).isShown());
    }

    private static int rows() {
        // Size of the list DatabaseOperate.getEncryptList returns from the app database for
        // argument 2, used here as the count of hidden files.
        return DatabaseOperate.getEncryptList(MainApp.sqLiteDatabase, 2).size();
    }

    @Test
    public void privateFilesHiddenRestoredAndDeleted() throws Exception {
        ToolsActivity a = tile(R.id.fto_item_private);
        submit(a, "1234");
        // Unlocking sets the storage flag that reset() cleared, with the app op left at its
        // default.
        assertTrue(MainApp.permission_file);
        File[] src = {file("DCIM/a.mp4"), file("DCIM/b.mp4"), file("DCIM/c.mp4")};
        // With no rows, tapping the empty group opens the file selector; hiding a and b moves each
        // into the app's external files folder under the same name, so the source is gone and the
        // copy exists.
        a.findViewById(R.id.fpr_empty_group).performClick();
        pick(a, 2, src[0], src[1]);
        RecyclerView list = a.findViewById(R.id.fpr_file_list);
        File dir = a.getExternalFilesDir(null);
        File[] hidden = {new File(dir, "a.mp4"), new File(dir, "b.mp4"), new File(dir, "c.mp4")};
        assertTrue(!src[0].exists() && hidden[0].exists() && hidden[1].exists());
        assertEquals("a.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.fli_item_title)).getText().toString());

        // "添加文件" from the menu: rows already hidden (their source gone) are not added again.
        a.findViewById(R.id.fpr_btn_menu).performClick();
        dialogClick("添加文件");
        // Only c is picked here; the expected count of 3 is the 2 earlier rows plus 1.
        pick(a, 3, src[2]);
        assertTrue(!src[2].exists() && hidden[2].exists());

        a.findViewById(R.id.fpr_btn_menu).performClick();
        dialogClick("解密文件");
        // Restoring with nothing checked gives the 未勾任何选文件 (nothing checked) toast.
        assertEquals("未勾任何选文件", ShadowToast.getTextOfLatestToast());

        // With a.mp4 checked, 解密文件 (decrypt) moves it back to DCIM and drops its row, leaving 2
        // rows.
        list.getChildAt(0).findViewById(R.id.fli_item_check).performClick();
        a.findViewById(R.id.fpr_btn_menu).performClick();
        dialogClick("解密文件");
        assertTrue(Launch.idleUntil(() -> rows() == 2 && list.getChildCount() == 2, 5000));
        assertTrue(src[0].exists() && !hidden[0].exists());

        // Both remaining rows are checked, then 彻底删除 (delete for good) empties the database and
        // list, shows the empty group again and removes the hidden copies without putting b.mp4
        // back in DCIM.
        list.getChildAt(0).findViewById(R.id.fli_item_check).performClick();
        list.getChildAt(1).findViewById(R.id.fli_item_check).performClick();
        a.findViewById(R.id.fpr_btn_menu).performClick();
        dialogClick("彻底删除");
        assertTrue(Launch.idleUntil(() -> rows() == 0 && a.findViewById(R.id.fpr_empty_group).isShown(), 5000));
        assertFalse(hidden[1].exists() || hidden[2].exists() || src[1].exists());
    }

    /** The selector opens (type 2, multiple) and returns the paths; the list then holds rows rows. */
    private static void pick(Activity a, int rows, File... files) throws Exception {
        // The selector must already have been started by a tap; its intent has to ask for type 2
        // with multiple selection.
        Intent pick = Launch.awaitStarted(SelectorActivity.class);
        assertEquals(2, pick.getIntExtra("type", 0));
        assertTrue(pick.getBooleanExtra("multiple", false));
        StringBuilder json = new StringBuilder();
        for (File f : files) {
            // The first path opens with [" and each later one with ,"; with the closing ] added on
            // delivery, picking only c gives ["<storage>/DCIM/c.mp4"].
            json.append(json.length() == 0 ? "[\"" : ",\"").append(f).append('"');
        }
        // The result reaches the activity's result handler with RESULT_OK and the array under the
        // data extra.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", json + "]"));
        RecyclerView list = a.findViewById(R.id.fpr_file_list);
        // Waits until both the database and the visible list hold the expected total, not just the
        // number picked in this call.
        assertTrue(Launch.idleUntil(() -> rows() == rows && list.getChildCount() == rows, 5000));
    }

    @Test
    public void guideListOpensDocument() throws Exception {
        ToolsActivity a = tile(R.id.fto_item_cast);
        GridView grid = a.findViewById(R.id.fin_doc_list);
        // The cast tile lists 4 guide documents; the second, 投屏音乐、图片和视频 (casting music, pictures
        // and video), is opened.
        assertEquals(4, grid.getAdapter().getCount());
        View item = grid.getChildAt(1);
        assertEquals("投屏音乐、图片和视频", ((TextView) item.findViewById(R.id.cdi_txt_title)).getText().toString());
        item.findViewById(R.id.cdi_btn_item).performClick();

        // DocumentActivity shows the same title, loads the matching asset page into its WebView
        // and finishes on back; the asset's own heading is read to prove the page is there.
        Activity doc = Robolectric.buildActivity(DocumentActivity.class, Launch.awaitStarted(DocumentActivity.class)).setup().get();
        assertEquals("投屏音乐、图片和视频", ((TextView) doc.findViewById(R.id.ado_txt_title)).getText().toString());
        assertEquals("file:///android_asset/document/cast.html", shadowOf((android.webkit.WebView) doc.findViewById(R.id.ado_web_view)).getLastLoadedUrl());
        assertTrue(new String(doc.getAssets().open("document/cast.html").readAllBytes(), "UTF-8").contains("<h3>投屏音乐、图片和视频</h3>"));
        doc.findViewById(R.id.ado_btn_back).performClick();
        assertTrue(doc.isFinishing());
    }

    /** All-files access (API 30+), as the app op that Environment.isExternalStorageManager() reads. */
    private static void allFilesAccess(int mode) {
        // Sets the mode for this app's own uid and package, the pair the platform checks for the
        // op.
        shadowOf(Launch.app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Launch.app().getApplicationInfo().uid, Launch.app().getPackageName(), mode);
    }

    @Test
    public void storageHintWithoutPermissionAndGrantSetsFlag() throws Exception {
        // Errored mode means no all-files access, so tapping the empty group shows the 应用未授权 (not
        // authorized) dialog.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        ToolsActivity a = tile(R.id.fto_item_private);
        submit(a, "1234");
        a.findViewById(R.id.fpr_empty_group).performClick();
        assertTrue(Launch.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "应用未授权") != null);
        // 去授权 (authorize) starts the settings screen; the loop discards any other started intents
        // until the all-files-access one, which must target this package.
        dialogClick("去授权");
        Intent settings;
        do {
            settings = shadowOf(Launch.app()).getNextStartedActivity();
        } while (!Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(settings.getAction()));
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
        assertFalse(MainApp.permission_file);
        // Granting the op and returning RESULT_CANCELED still sets the flag, so the app reads the
        // permission again on return rather than trusting the result code.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(MainApp.permission_file);
    }
}
