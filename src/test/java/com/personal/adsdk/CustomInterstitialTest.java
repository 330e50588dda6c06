/*
 * Robolectric tests of the custom interstitial. setUp saves a config whose interstitial sequence
 * is only MyCustomAds, plus two ads: one with a package name and one with a web link. show asks
 * the SDK for an interstitial, checks that CustomIntAds_Activity was the screen started, and
 * builds that screen from the same intent. The tests then click install and close, or press back,
 * and check the opened intent, the shown counter and that the callback ran exactly once per ad.
 */
package com.personal.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The custom interstitial screen, opened by the SDK when MyCustomAds is first in the sequence. */
public class CustomInterstitialTest extends SdkTestBase {
    private Activity a;
    private AppManage m;
    /**
     * An array lets the lambda raise a count that the test methods can read.
     */
    private final int[] calls = {0};
    private final MyCallback cb = () -> calls[0]++;

    private static JSONObject ad(int id, String name, String link) throws JSONException {
        return new JSONObject().put("ad_id", id).put("app_name", name).put("app_packageName", link)
                .put("app_logo", "").put("app_banner", "").put("app_shortDecription", name + " desc")
                .put("app_rating", "4.5").put("app_download", "1K").put("app_AdFormat", "Banner,Interstitial");
    }

    @Before
    public void setUp() throws JSONException {
        JSONObject cfg = config();
        cfg.getJSONObject("APP_SETTINGS").put("app_adPlatformSequenceInterstitial", "MyCustomAds");
        cfg.getJSONObject("PLACEMENT").getJSONObject("MyCustomAds").put("ad_showAdStatus", 1);
        saveConfig(cfg);
        a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putString("Advertise_List", new JSONArray()
                .put(ad(1, "First", "com.example.first"))
                .put(ad(2, "Second", "https://example.com/second")).toString()).commit();
        m = AppManage.getInstance(a);
    }

    /** Asks the SDK for an interstitial and opens the screen it starts. */
    private CustomIntAds_Activity show() {
        m.showInterstitialAd(1, a, cb);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomIntAds_Activity.class.getName(), started.getComponent().getClassName());
        // The screen is built from the started intent, because the ad and callback travel in
        // CustomIntAds_Activity's static fields, not in the intent.
        return Robolectric.buildActivity(CustomIntAds_Activity.class, started).setup().get();
    }

    private static String text(Activity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAdOpensStoreLinkAndClosesOnceWithCallback() {
        CustomIntAds_Activity s = show();
        assertEquals("First", text(s, R.id.tv_appname));
        assertEquals("First desc", text(s, R.id.tv_desc));
        assertEquals(1, AppManage.count_custIntAd);
        // While the screen is open, the SDK holds this same callback as pending.
        assertSame(cb, AppManage.myCallback);

        s.findViewById(R.id.tvInstall).performClick();
        Intent store = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.first", store.getDataString());
        // Install does not close the screen and does not call back.
        assertEquals(0, calls[0]);

        s.findViewById(R.id.ImgClose).performClick();
        // The second click finds the static callback already taken and cleared by closeAd, so the
        // count stays at 1.
        s.findViewById(R.id.ImgClose).performClick();
        assertTrue(s.isFinishing());
        assertEquals(1, calls[0]);
        assertNull(AppManage.myCallback);
    }

    @Test
    public void nextAdOpensWebLinkInCustomTabAndBackCloses() {
        // Closing the first ad leaves count_custIntAd at 1. With two ads, 1 modulo 2 gives index
        // 1.
        show().findViewById(R.id.ImgClose).performClick();

        CustomIntAds_Activity s = show(); // the advanced count picks the second ad
        assertEquals("Second", text(s, R.id.tv_appname));
        assertEquals(2, AppManage.count_custIntAd);

        s.findViewById(R.id.tvInstall).performClick();
        Intent tab = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.com/second", tab.getDataString());
        // EXTRA_SESSION marks a custom tabs intent, unlike the plain store intent in the first
        // test.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        s.onBackPressed();
        assertTrue(s.isFinishing());
        // Back goes through closeAd, so the count moves from 1 to 2.
        assertEquals(2, calls[0]);
        assertNull(AppManage.myCallback);
    }
}
