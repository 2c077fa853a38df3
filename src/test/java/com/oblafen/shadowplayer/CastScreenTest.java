/*
 * Tests casting end to end against TvRenderer devices started inside the test. The app's cast-tab
 * dialog must list renderers, fail to connect to one without AVTransport, connect to one that has
 * it, and drop a renderer once it stops. The info button must open the help screen. DLNAManager
 * and DLNAPlayer are also driven directly to push a local file to a renderer and control playback.
 * Discovery and control finish on other threads, so every wait goes through Launch.idleUntil,
 * which runs the main looper between checks for up to WAIT ms. Renderers are stopped in finally
 * blocks so a failed assertion doesn't leave them running.
 */
package com.oblafen.shadowplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elnoren.libcastscreen.DLNAManager;
import com.elnoren.libcastscreen.DLNAPlayer;
import com.elnoren.libcastscreen.bean.DeviceInfo;
import com.elnoren.libcastscreen.bean.MediaInfo;
import com.elnoren.libcastscreen.listener.DLNAControlCallback;
import com.elnoren.libcastscreen.listener.DLNADeviceConnectListener;
import com.elnoren.libcastscreen.listener.DLNARegistryListener;
import com.elnoren.libcastscreen.listener.DLNAStateCallback;
import com.oblafen.shadowplayer.activity.ScreenActivity;
import com.oblafen.shadowplayer.bean.DeviceInfoBean;

import org.fourthline.cling.model.action.ActionInvocation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.support.model.TransportState;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import standin.tv.TvRenderer;

@RunWith(RobolectricTestRunner.class)
public class CastScreenTest {

    /**
     * The longest wait for any asynchronous condition, in milliseconds.
     */
    private static final long WAIT = 20000;

    /** Row of the renderer in the device dialog's list, or -1. */
    static int row(ListView list, TvRenderer tv) {
        // A linear scan of the adapter, not of the visible children, so rows are found whether or
        // not they are laid out. Returning -1 lets callers wait for a renderer to appear (>= 0) or
        // vanish (< 0).
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            DeviceInfoBean bean = (DeviceInfoBean) adapter.getItem(i);
            // Matches by UDN, not by title, so two renderers with the same name are still told
            // apart.
            if (bean.getDevice().getDevice().getIdentity().getUdn().equals(tv.getUdn())) {
                return i;
            }
        }
        return -1;
    }

    static ListView openDeviceList(Activity activity) {
        // The connect button opens the device dialog; the latest dialog is taken as that one.
        activity.findViewById(R.id.fca_btn_connect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.dld_data_list);
    }

    static void tapRow(ListView list, TvRenderer tv) {
        // Builds a fresh row view from the adapter and clicks its item group, as a tap would.
        // Idling afterwards runs the connection result that was posted to the main looper.
        list.getAdapter().getView(row(list, tv), null, list).findViewById(R.id.ddi_item_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void castTabListsConnectsAndDropsRenderers() throws Exception {
        // The flag is static and may keep a value from another test. Clearing it makes the
        // assertFalse after the failed connection meaningful.
        MainApp.isDeviceConnect = false;
        Activity activity = Launch.main().get();
        MainApp app = (MainApp) Launch.app();
        // The app creates its player asynchronously, so the device list is only used once it
        // exists.
        assertTrue(Launch.idleUntil(() -> app.mDLNAPlayer != null, WAIT));
        // The second argument is true for the renderer used as playable and false for the one
        // without AVTransport, matching the failure expected below.
        TvRenderer tv = TvRenderer.start("客厅电视", true);
        TvRenderer box = TvRenderer.start("音箱", false);
        try {
            ListView list = openDeviceList(activity);
            assertTrue(Launch.idleUntil(() -> row(list, tv) >= 0 && row(list, box) >= 0, WAIT));
            TextView title = list.getAdapter().getView(row(list, tv), null, list).findViewById(R.id.ddi_txt_title);
            assertEquals("客厅电视", title.getText().toString());

            // A renderer without AVTransport cannot play: failure with its code
            tapRow(list, box);
            assertEquals("设备连接失败：" + DLNAPlayer.ERROR_NO_AV_TRANSPORT, ShadowToast.getTextOfLatestToast());
            assertFalse(MainApp.isDeviceConnect);

            // A new dialog is opened and rows are waited for again before tapping the playable
            // renderer.
            ListView list2 = openDeviceList(activity);
            assertTrue(Launch.idleUntil(() -> row(list2, tv) >= 0, WAIT));
            tapRow(list2, tv);
            assertEquals("已连接：客厅电视", ((TextView) activity.findViewById(R.id.fca_txt_device)).getText().toString());
            assertEquals("设备连接成功", ShadowToast.getTextOfLatestToast());
            assertTrue(MainApp.isDeviceConnect);

            // Removed from the network: dropped from the open list
            ListView list3 = openDeviceList(activity);
            assertTrue(Launch.idleUntil(() -> row(list3, box) >= 0, WAIT));
            // After stopping, only the stopped renderer's row must disappear from the open list;
            // the other must remain.
            box.stop();
            assertTrue(Launch.idleUntil(() -> row(list3, box) < 0, WAIT));
            assertTrue(row(list3, tv) >= 0);
            // The close button must dismiss the device dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.dld_btn_close).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            tv.stop();
            box.stop();
        }
    }

    @Test
    public void infoOpensHelpPage() throws Exception {
        Activity activity = Launch.main().get();
        activity.findViewById(R.id.fca_btn_info).performClick();
        Intent intent = Launch.awaitStarted(ScreenActivity.class);
        // The info button passes index 1 to ScreenActivity.
        assertEquals(1, intent.getIntExtra("index", -1));
        // Robolectric only records the start, so the activity is built here from the captured
        // intent.
        Activity screen = Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
        TextView help = screen.findViewById(R.id.fma_data_list);
        assertTrue(help.isShown());
        assertTrue(help.getText().toString().contains("连接设备"));
    }

    /** Records the last result of a control action, and whether it came on the main thread. */
    private static class Result implements DLNAControlCallback {
        /**
         * Written from the callback's thread and read by the polling loop, so volatile makes each
         * write visible to the next check.
         */
        volatile String value;

        @Override
        public void onSuccess(ActionInvocation invocation) {
            // Produces "<on main thread> ok"; for example, "true ok" means success was delivered
            // on the main thread.
            value = (Looper.myLooper() == Looper.getMainLooper()) + " ok";
        }

        @Override
        public void onFailure(ActionInvocation invocation, int errorCode, String errorMsg) {
            // Produces "<on main thread> <code>"; for example, "true 701".
            value = (Looper.myLooper() == Looper.getMainLooper()) + " " + errorCode;
        }

        @Override
        public void onReceived(ActionInvocation invocation, Object... extra) {
        }
    }

    /**
     * Fails the test if no callback arrives within WAIT; otherwise returns the recorded value.
     */
    private static String await(Result result) throws Exception {
        assertTrue(Launch.idleUntil(() -> result.value != null, WAIT));
        return result.value;
    }

    @Test
    public void playerCastsLocalFileAndControlsRenderer() throws Exception {
        AtomicReference<Boolean> started = new AtomicReference<>();
        // Starts the manager directly. The callback records whether the service connected, so the
        // test waits for any answer and then requires true.
        DLNAManager.getInstance().init(Launch.app(), new DLNAStateCallback() {
            @Override
            public void onConnected() {
                started.set(true);
            }

            @Override
            public void onDisconnected() {
                started.set(false);
            }
        });
        assertTrue(Launch.idleUntil(() -> started.get() != null, WAIT));
        assertTrue(started.get());

        TvRenderer tv = TvRenderer.start("卧室电视", true);
        AtomicReference<List<DeviceInfo>> seen = new AtomicReference<>();
        AtomicReference<List<DeviceInfo>> seenAfter = new AtomicReference<>();
        // Each method reference stores the latest device list it receives. Two listeners are
        // registered so one can later be removed while the other keeps receiving.
        DLNARegistryListener listener = seen::set;
        DLNARegistryListener other = seenAfter::set;
        DLNAManager.getInstance().registerListener(listener);
        DLNAManager.getInstance().registerListener(other);
        AtomicReference<DeviceInfo> found = new AtomicReference<>();
        try {
            // Each poll rescans the latest list and treats null, before the first callback, as
            // empty.
            assertTrue(Launch.idleUntil(() -> {
                for (DeviceInfo info : seen.get() == null ? java.util.Collections.<DeviceInfo>emptyList() : seen.get()) {
                    if (info.getDevice().getIdentity().getUdn().equals(tv.getUdn())) {
                        found.set(info);
                    }
                }
                return found.get() != null;
            }, WAIT));

            DLNAPlayer player = new DLNAPlayer(Launch.app());
            AtomicReference<String> connect = new AtomicReference<>();
            player.setConnectListener(new DLNADeviceConnectListener() {
                @Override
                public void onConnect(DeviceInfo deviceInfo, int state) {
                    connect.set("connected");
                }

                @Override
                public void onDisconnect(DeviceInfo deviceInfo, int state, int errorCode) {
                    connect.set("failed " + errorCode);
                }
            });
            // The assertion right after connect() has no wait, so onConnect must fire before
            // connect returns.
            player.connect(found.get());
            assertEquals("connected", connect.get());

            // No media yet: Pause fails with UPnP 701, on the main thread
            Result result = new Result();
            player.pause(result);
            assertEquals("true 701", await(result));

            // The fixed seed gives repeatable random bytes. Comparing them with what the renderer
            // fetched proves the whole file was served unchanged.
            byte[] bytes = new byte[100000];
            new Random(5).nextBytes(bytes);
            File file = File.createTempFile("clip", ".mp4");
            Files.write(file.toPath(), bytes);
            MediaInfo media = new MediaInfo();
            media.setMediaId("clip");
            media.setUri(file.getPath());
            media.setMediaType(3);
            player.setDataSource(media);
            // A fresh Result for each action makes await see only that action's outcome, not a
            // value left from the previous one.
            player.start(result = new Result());
            assertEquals("true ok", await(result));
            assertArrayEquals(bytes, tv.getFetched());
            assertEquals(TransportState.PLAYING, tv.getState());
            // The media URI must use the local address on which the renderer was discovered, so
            // the file is served where the renderer can reach it.
            String host = ((RemoteDevice) found.get().getDevice()).getIdentity().getDiscoveredOnLocalAddress().getHostAddress();
            assertTrue(tv.getUri(), tv.getUri().startsWith("http://" + host + ":"));
            assertTrue(tv.getMetaData().contains("object.item.videoItem"));

            player.pause(result = new Result());
            assertEquals("true ok", await(result));
            assertEquals(TransportState.PAUSED_PLAYBACK, tv.getState());
            player.play(result = new Result());
            assertEquals("true ok", await(result));
            assertEquals(TransportState.PLAYING, tv.getState());
            // The renderer's stored volume must equal the value sent.
            player.setVolume(30, result = new Result());
            assertEquals("true ok", await(result));
            assertEquals(30, tv.getVolume());
            player.stop(result = new Result());
            assertEquals("true ok", await(result));
            assertEquals(TransportState.STOPPED, tv.getState());

            // After unregisterListener no more lists arrive, while a registered listener gets them
            DLNAManager.getInstance().unregisterListener(listener);
            // Keeps the reference of the last list delivered before unregistering; the same-object
            // check below shows no later list reached this listener.
            List<DeviceInfo> last = seen.get();
            tv.stop();
            // Waits until the listener that stayed registered gets a list without the stopped
            // renderer.
            assertTrue(Launch.idleUntil(() -> seenAfter.get().stream().noneMatch(i -> i.getDevice().getIdentity().getUdn().equals(tv.getUdn())), WAIT));
            assertTrue(last == seen.get());
        } finally {
            // Unregisters the remaining listener even when an assertion fails, so it gets no
            // further lists.
            DLNAManager.getInstance().unregisterListener(other);
            tv.stop();
        }
    }
}
