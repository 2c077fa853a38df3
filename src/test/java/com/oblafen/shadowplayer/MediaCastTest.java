/*
 * Runs casting end to end against a TvRenderer that MainApp's mDLNAPlayer discovers. Media rows
 * come from MediaStoreStandIn, and casting is observed through the renderer's transport state,
 * fetched bytes and volume. Each cast is checked in the history table through DatabaseOperate.
 * Other tests cover the no-device toasts, history ordering and deletion, MediaListAdapter's
 * rebinding of recycled rows, and LoadingDialog's success and timeout timing on the paused main
 * looper. The helpers run in the order startApp, connect, then openMedia for each media kind.
 */
package com.oblafen.shadowplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnoren.loadingdialog.LoadingDialog;
import com.oblafen.shadowplayer.activity.ScreenActivity;
import com.oblafen.shadowplayer.adapter.MediaListAdapter;
import com.oblafen.shadowplayer.bean.MediaFileBean;
import com.oblafen.shadowplayer.database.DatabaseOperate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.support.model.TransportState;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.tv.TvRenderer;

@RunWith(RobolectricTestRunner.class)
public class MediaCastTest {

    /**
     * Upper bound in milliseconds for every idleUntil wait, covering device discovery and renderer
     * state changes.
     */
    private static final long WAIT = 20000;

    private static Activity startApp() throws Exception {
        // isDeviceConnect is static and survives earlier tests, so each start resets it to
        // disconnected.
        MainApp.isDeviceConnect = false;
        // Sets the MANAGE_EXTERNAL_STORAGE app op to allowed for this app's uid and package, so
        // the app's storage access check passes.
        shadowOf(Launch.app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Launch.app().getApplicationInfo().uid, Launch.app().getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        return Launch.main().get();
    }

    private static void connect(Activity main, TvRenderer tv) throws Exception {
        // mDLNAPlayer is set some time after launch, and the device list cannot be used before it
        // exists.
        assertTrue(Launch.idleUntil(() -> ((MainApp) Launch.app()).mDLNAPlayer != null, WAIT));
        ListView list = CastScreenTest.openDeviceList(main);
        // CastScreenTest.row stays negative until the renderer appears in the list, so this waits
        // for discovery.
        assertTrue(Launch.idleUntil(() -> CastScreenTest.row(list, tv) >= 0, WAIT));
        CastScreenTest.tapRow(list, tv);
        // The connection flag is checked right after the tap, with no wait in between.
        assertTrue(MainApp.isDeviceConnect);
    }

    /** Taps a Cast tab button and opens the ScreenActivity it starts, once its list is loaded. */
    private static Activity openMedia(Activity main, int button) throws Exception {
        main.findViewById(button).performClick();
        // The tap only asks for ScreenActivity; its intent comes back from Launch.awaitStarted and
        // the activity is built from it here.
        Intent intent = Launch.awaitStarted(ScreenActivity.class);
        Activity screen = Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
        // The latest dialog is the one the list load shows, and its dismissal is taken as the list
        // being filled.
        assertTrue(Launch.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), WAIT));
        return screen;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int history(int type) {
        // Number of history records of one type, with 0 for audio and 1 for image as the inserts
        // in these tests use them.
        return DatabaseOperate.getHistoryItem(MainApp.sqLiteDatabase, type).size();
    }

    private static int firstId(int type) {
        // Id of the first record returned for the type; it throws when the list is empty.
        return DatabaseOperate.getHistoryItem(MainApp.sqLiteDatabase, type).get(0).getId();
    }

    private static void waitFor(TvRenderer tv, TransportState state) throws Exception {
        assertTrue(Launch.idleUntil(() -> tv.getState() == state, WAIT));
    }

    @Test
    public void musicRowCastsControlsAndRecastsFromHistory() throws Exception {
        // 3355443 bytes is just under 3.2 × 1048576, so the row's size reads "3.2 MB"; the 200000
        // ms duration is 200 s, which reads "03:20".
        byte[] bytes = new byte[3355443];
        // One nonzero byte lets the comparison with the renderer's fetched bytes tell file content
        // apart from a blank buffer.
        bytes[7] = 7;
        File song = File.createTempFile("song", ".mp3");
        Files.write(song.toPath(), bytes);
        // The provider is installed before startApp so that the music list query reaches it.
        MediaStoreStandIn.install();
        MediaStoreStandIn.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "晴天.mp3", song, bytes.length, 200000);

        Activity main = startApp();
        // The renderer is stopped in the finally block so it does not outlive the test.
        TvRenderer tv = TvRenderer.start("客厅电视", true);
        try {
            connect(main, tv);
            // No images on the phone: the image list stays empty
            Activity images = openMedia(main, R.id.fca_btn_image);
            // Nothing was inserted under the images URI, so the image list is empty.
            assertEquals(0, ((ListView) images.findViewById(R.id.fme_data_list)).getAdapter().getCount());

            Activity screen = openMedia(main, R.id.fca_btn_music);
            ListView list = screen.findViewById(R.id.fme_data_list);
            assertEquals(1, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("晴天.mp3", text(row, R.id.mli_file_title));
            assertEquals("3.2 MB / 03:20", text(row, R.id.mli_file_info));

            // The tap casts the file: the renderer fetches its bytes and reaches PLAYING, the
            // control bar shows title and state, and one audio record is written.
            row.findViewById(R.id.mli_item_group).performClick();
            waitFor(tv, TransportState.PLAYING);
            assertArrayEquals(bytes, tv.getFetched());
            assertEquals("晴天.mp3", text(screen.getWindow().getDecorView(), R.id.fme_control_title));
            assertEquals("正在投屏", text(screen.getWindow().getDecorView(), R.id.fme_control_state));
            assertEquals(1, history(0));
            int id = firstId(0);
            // Rebinding onto the same row picks up the casting state, which shows the row's stop
            // button.
            row = list.getAdapter().getView(0, row, list);
            assertEquals(View.VISIBLE, row.findViewById(R.id.mli_btn_stop).getVisibility());
            // A second tap on the casting row neither restarts nor records again
            row.findViewById(R.id.mli_item_group).performClick();
            assertEquals(1, history(0));
            // The unchanged id shows that the record was neither added again nor replaced.
            assertEquals(id, firstId(0));

            // fme_btn_control opens the panel whose pause, play, volume and stop controls are used
            // next.
            screen.findViewById(R.id.fme_btn_control).performClick();
            screen.findViewById(R.id.fme_control_pause).performClick();
            waitFor(tv, TransportState.PAUSED_PLAYBACK);
            screen.findViewById(R.id.fme_control_play).performClick();
            waitFor(tv, TransportState.PLAYING);
            ((SeekBar) screen.findViewById(R.id.fme_control_volume)).setProgress(30);
            // The volume is read back from the renderer, so the value 30 must travel from the seek
            // bar to the device.
            assertTrue(Launch.idleUntil(() -> tv.getVolume() == 30, WAIT));
            screen.findViewById(R.id.fme_control_stop).performClick();
            waitFor(tv, TransportState.STOPPED);
            // Once playback is stopped, the control button is hidden.
            assertEquals(View.GONE, screen.findViewById(R.id.fme_btn_control).getVisibility());

            // History tab: tapping the record casts it again
            main.findViewById(com.elnoren.libsenavigation.R.id.nav_btn_tab3).performClick();
            ListView records = main.findViewById(R.id.fma_data_list);
            assertEquals("晴天.mp3", text(records.getAdapter().getView(0, null, records), R.id.mli_txt_label));
            // The item click goes through the ListView's listener, for which a null view is
            // enough.
            records.performItemClick(null, 0, 0);
            waitFor(tv, TransportState.PLAYING);
        } finally {
            tv.stop();
        }
    }

    @Test
    public void noDeviceToastsAndHistoryListsNewestFirstAndDeletes() throws Exception {
        Activity main = startApp();
        // With the flag reset in startApp, the music button only shows a toast.
        main.findViewById(R.id.fca_btn_music).performClick();
        assertEquals("请连接设备后再试", ShadowToast.getTextOfLatestToast());

        DatabaseOperate.insertRecord(MainApp.sqLiteDatabase, "a.mp3", "/m/a.mp3", 0);
        DatabaseOperate.insertRecord(MainApp.sqLiteDatabase, "b.jpg", "/m/b.jpg", 1);
        // This adds two audio records and one image record.
        DatabaseOperate.insertRecord(MainApp.sqLiteDatabase, "c.mp3", "/m/c.mp3", 0);
        main.findViewById(com.elnoren.libsenavigation.R.id.nav_btn_tab3).performClick();
        ListView list = main.findViewById(R.id.fma_data_list);
        // The History list opens on audio, so only the two type-0 records show.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // c.mp3 was inserted last and shows first, so the list is ordered newest first.
        assertEquals("c.mp3", text(row, R.id.mli_txt_label));
        // The path field shows the kind label instead of the stored path, next to the music icon.
        assertEquals("Audio", text(row, R.id.mli_txt_path));
        assertEquals(R.drawable.ic_tab_music, shadowOf(((ImageView) row.findViewById(R.id.mli_img_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("a.mp3", text(list.getAdapter().getView(1, null, list), R.id.mli_txt_label));
        // The image tab filters the same list down to the single type-1 record.
        main.findViewById(R.id.fma_tab_image).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Image", text(list.getAdapter().getView(0, null, list), R.id.mli_txt_path));

        list.performItemClick(null, 0, 0);
        // Casting from history without a device gives a different toast from the Cast tab's.
        assertEquals("请连接设备后再进行投屏操作", ShadowToast.getTextOfLatestToast());

        // The long-click listener is called directly with a null view, since the row view is not
        // needed.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, history(1));
        // Deleting removes only the image record: the image list empties at once and both audio
        // records remain.
        Launch.find(dialog.getWindow().getDecorView(), "删除").performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, history(1));
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(2, history(0));
    }

    @Test
    public void recycledRowShowsOnlyItsOwnCover() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView parent = new ListView(activity);
        // The rows are, in order, an image, audio without a cover, audio with an album-art URI,
        // and video without a cover; the first argument is the type code (1, 0, 0, 2).
        MediaListAdapter adapter = new MediaListAdapter(activity, Arrays.asList(
                new MediaFileBean(1, "a.jpg", "/m/a.jpg", "1KB", "00:00", null),
                new MediaFileBean(0, "b.mp3", "/m/b.mp3", "1KB", "00:10", null),
                new MediaFileBean(0, "c.mp3", "/m/c.mp3", "1KB", "00:10", Uri.parse("content://media/external/audio/albumart/1")),
                new MediaFileBean(2, "d.mp4", "/m/d.mp4", "1KB", "00:10", null)));
        // Each getView call passes the previous row back as convertView, so every bind must undo
        // what the last bind set.
        View row = adapter.getView(0, null, parent);
        row = adapter.getView(1, row, parent);
        // After an image row, an audio row without art hides the image cover and shows the icon
        // group.
        assertEquals(View.GONE, row.findViewById(R.id.mli_img_cover).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.mli_icon_group).getVisibility());
        row = adapter.getView(2, row, parent);
        // An audio row with an album-art URI shows the cover group.
        assertEquals(View.VISIBLE, row.findViewById(R.id.mil_cover_group).getVisibility());
        row = adapter.getView(3, row, parent);
        // A video row then hides the cover group again and shows the image cover view.
        assertEquals(View.GONE, row.findViewById(R.id.mil_cover_group).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.mli_img_cover).getVisibility());
    }

    @Test
    public void loadingDialogSuccessEndsTheTimeoutAndDismissNeedsNoShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean timedOut = new AtomicBoolean();
        LoadingDialog dialog = new LoadingDialog(activity, "读取数据", R.drawable.ic_areo_loading, true);
        dialog.setTimeOut(1, "读取超时", () -> timedOut.set(true));
        dialog.show();
        // Success is reported while the timeout is pending; at 2500 ms the listener has still not
        // fired, so reporting success cancels the timeout.
        dialog.setLoadStatu(true, 3000, "读取完成");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(timedOut.get());
        assertEquals("读取完成", ((TextView) dialog.findViewById(R.id.tv_loading)).getText().toString());
        // After success, the dialog shows the success text and the completed icon.
        assertEquals(R.drawable.ic_areo_completed, shadowOf(((ImageView) dialog.findViewById(R.id.iv_loading)).getDrawable()).getCreatedFromResId());
        // Loading may end before the dialog was ever shown
        new LoadingDialog(activity, "读取数据", R.drawable.ic_areo_loading, true).dismiss();
    }

    @Test
    public void loadingDialogTimeoutShowsFailAndCallsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean timedOut = new AtomicBoolean();
        LoadingDialog dialog = new LoadingDialog(activity, "读取数据", R.drawable.ic_areo_loading, true);
        // With a timeout of 2, the listener has not fired at 2500 ms and has fired by 3500 ms.
        dialog.setTimeOut(2, "读取超时", () -> timedOut.set(true));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(timedOut.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(timedOut.get());
        assertEquals("读取超时", ((TextView) dialog.findViewById(R.id.tv_loading)).getText().toString());
        assertEquals(R.drawable.ic_areo_fail, shadowOf(((ImageView) dialog.findViewById(R.id.iv_loading)).getDrawable()).getCreatedFromResId());
        // On timeout the dialog shows the fail text and icon and stays open, then closes by itself
        // between 3500 and 5100 ms.
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(dialog.isShowing());
    }
}
