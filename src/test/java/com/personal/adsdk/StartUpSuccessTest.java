/*
 * Runs start-up against a local HTTP server and checks the success path: the SDKs are started and
 * custumsmallbanner is filled from the server's data array. The handler sends the same body on
 * every path but answers /bad with 500 and counts those answers. The second half therefore shows
 * that an error status empties the list even though its body holds data. pump alternates short
 * sleeps with main-looper runs because the responses arrive from other threads first.
 */
package com.personal.adsdk;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Jobs 2 (success path) and 3: start-up starts the SDKs and fills the small-banner list from a server on 127.0.0.1. */
public class StartUpSuccessTest extends SdkTestBase {

    /** Runs the main looper until done() holds or ms have passed (Volley answers from its own threads). */
    private static void pump(long ms, BooleanSupplier done) throws InterruptedException {
        // Stops as soon as done() holds or the deadline passes; it does not fail on timeout, so
        // the assertions after each pump report any miss.
        for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void startUpSuccessStartsSdksAndFetchesSmallBanners() throws Exception {
        // Reads Facebook's static AdSettings.testDevices by reflection and clears it, so the later
        // assertion sees only what start-up added.
        Field f = Class.forName("com.facebook.ads.AdSettings").getDeclaredField("testDevices");
        f.setAccessible(true);
        List<?> fbTestDevices = (List<?>) f.get(null);
        fbTestDevices.clear();
        AtomicInteger errors = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back for base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean bad = ex.getRequestURI().getPath().equals("/bad");
            byte[] body = "{\"data\":[\"b1\",{\"id\":2}]}".getBytes("UTF-8");
            ex.sendResponseHeaders(bad ? 500 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
            // The error is counted only after the response is closed, so once the count is seen
            // the answer has been sent.
            if (bad) errors.incrementAndGet();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            AppManage.smallBannerUrl = base + "/ok";
            JSONObject c = config().put("EXTRA_DATA", new JSONObject());
            // The listed codes are "6" and " 7" with a leading space. With 7 passed in, the
            // recorded calls show no update step, only extra and success.
            c.getJSONObject("APP_SETTINGS").put("app_updateAppDialogStatus", 1).put("app_versionCode", "6, 7"); // " 7" is no match
            c.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork").put("ad_showAdStatus", 1);
            saveConfig(c);
            List<String> calls = new ArrayList<>();

            // The recorder collects the callback events in order into calls.
            AppManage.getInstance(Robolectric.buildActivity(Activity.class).setup().get()).getResponseFromPref(ConfigTest.recorder(calls), 7);

            assertEquals(asList("extra {}", "success"), calls);
            assertEquals(singletonList("HASHED ID"), fbTestDevices); // Facebook started
            // Waits until both data entries have arrived; the object entry is stored as its JSON
            // text.
            pump(5000, () -> AppManage.custumsmallbanner.size() == 2);
            assertEquals(asList("b1", "{\"id\":2}"), AppManage.custumsmallbanner);

            // an error answer (its body holds data too) leaves the list empty
            AppManage.smallBannerUrl = base + "/bad";
            AppManage.fetchDatacustumsmallbanner();
            pump(5000, () -> errors.get() == 1);
            // A further 300 ms with a condition that never holds gives any second request time to
            // arrive before exactly one error is asserted.
            pump(300, () -> false);
            assertEquals(1, errors.get());
            assertEquals(emptyList(), AppManage.custumsmallbanner);
        } finally {
            server.stop(0);
        }
    }
}
