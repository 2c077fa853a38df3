/*
 * Checks the ad layer's startup path: config fetched from a local HTTP server, decoded, merged
 * with local keys and saved; a recent saved config skipping the request; a splash that hands over
 * to MainActivity when there is no server; and a reward that turns ads off for the day. Every test
 * begins and ends with freshProcess, which clears DaStar's in-memory config, Const.LIMITVIP and
 * the da.conf.url property, and two tests call it again mid-way as a restart. startToMain stores
 * privacy consent, launches the splash and checks that MainActivity was started exactly once.
 */
package com.talvebex.da;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.oblafen.shadowplayer.Launch;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.activity.MainActivity;
import com.oblafen.shadowplayer.privacyview.SPUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.talvebex.da.core.DaStar;
import com.talvebex.da.util.Util;
import com.talvebex.da.util.UtilFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    /** A new process: no config in memory, ads not yet off. */
    @Before
    @After
    public void freshProcess() throws Exception {
        // confJson is private, so reflection sets it to null on the DaStar instance; the next
        // start then has to load config from the saved file or the server.
        Field f = DaStar.class.getDeclaredField("confJson");
        f.setAccessible(true);
        f.set(DaStar.get(), null);
        Const.LIMITVIP = false;
        // Clearing the property keeps a server URL set in one test from reaching the next.
        System.clearProperty("da.conf.url");
    }

    /** Launcher start with consent stored; returns the splash once MainActivity has been started, exactly once. */
    private Activity startToMain() throws Exception {
        // Stored consent lets the splash go on to MainActivity.
        SPUtil.put(Launch.app(), "sp_privacy", true);
        ActivityController<Activity> splash = Launch.splash();
        Launch.awaitStarted(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // awaitStarted already took the first MainActivity intent, so any further started activity
        // would mean a second start.
        assertNull("MainActivity started twice", shadowOf(Launch.app()).getNextStartedActivity());
        assertTrue(splash.get().isFinishing());
        return splash.get();
    }

    @Test
    public void configFromServerIsDecodedMergedSavedAndRecentCacheSkipsRequest() throws Exception {
        final List<String> bodies = new ArrayList<String>();
        // lreqt is the current time so the saved copy counts as recent; with zqt 30 the restart a
        // moment later falls inside 30 minutes and sends no request.
        final String conf = "{\"isad\":true,\"zqt\":30,\"adkpid\":\"csj+887\",\"lreqt\":" + System.currentTimeMillis() + "}";
        // Port 0 lets the system pick a free port, read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws java.io.IOException {
                bodies.add(new String(UtilFile.read(ex.getRequestBody()), "utf-8"));
                byte[] bs = conf.getBytes("utf-8");
                // The reply is the config bytes each XORed with Util.ad() and then Base64-encoded,
                // the form the app decodes.
                for (int i = 0; i < bs.length; i++) {
                    bs[i] = (byte) (bs[i] ^ Util.ad());
                }
                byte[] out = Base64.getEncoder().encode(bs);
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
                ex.close();
            }
        });
        server.start();
        try {
            System.setProperty("da.conf.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/conf");
            startToMain();
            assertEquals(1, bodies.size());
            // The request body carries the channel and appid pairs and a pd value equal to
            // Util.ad().
            assertTrue(bodies.get(0), bodies.get(0).contains("&channel=official&appid=YOUR_APP_KEY"));
            assertTrue(bodies.get(0).contains("&pd=" + Util.ad()));
            // merged into the config, beside the local keys
            assertEquals("csj+887", DaStar.get().get("adkpid", ""));
            assertEquals("official", DaStar.get().get("channel", ""));
            assertTrue(DaStar.get().isGetDataStatus());
            // The merged config is written to the app file _KEY.zd, which the restart below reads
            // in place of a request.
            String saved = new String(UtilFile.read(Launch.app(), "_KEY.zd"), "utf-8");
            assertTrue(saved, saved.contains("\"adkpid\":\"csj+887\""));

            freshProcess();
            System.setProperty("da.conf.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/conf");
            startToMain();
            assertEquals("cached config within zqt minutes: no request", 1, bodies.size());
            assertEquals("csj+887", DaStar.get().get("adkpid", ""));
        } finally {
            // Stopped in finally so the port is freed even when a check fails.
            server.stop(0);
        }
    }

    @Test
    public void withNoServerAndAdsOffTheSplashGoesStraightToMain() throws Exception {
        // the request must fail fast (connection refused), within awaitStarted's bound
        startToMain();
        // With no config fetched, isad reads false, so the splash shows no ad.
        assertEquals(false, DaStar.get().getJson().optBoolean("isad", false));
    }

    @Test
    public void rewardTurnsAdsOffForTodayAndHidesContainersAndLaterStartsKeepThemOff() throws Exception {
        MainActivity main = Launch.main().get();
        main.findViewById(com.elnoren.libsenavigation.R.id.nav_btn_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 4 shows the FL_user container before the reward.
        assertEquals(View.VISIBLE, main.findViewById(R.id.FL_user).getVisibility());

        // Tapping LL_remove completes the reward within the same call, turning LIMITVIP on and
        // hiding FL_user.
        main.findViewById(R.id.LL_remove).performClick();
        assertTrue(Const.LIMITVIP);
        assertEquals(View.GONE, main.findViewById(R.id.FL_user).getVisibility());

        // a later start the same day: no ads, the splash hands over to MainActivity at once
        freshProcess();
        startToMain();
        // freshProcess reset LIMITVIP in memory, so true here means the start read it back from a
        // record kept at the reward.
        assertTrue(Const.LIMITVIP);
    }
}
