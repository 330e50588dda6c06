/*
 * Robolectric tests of showBanner on a container attached to a shown activity, run against a saved
 * config. They cover an AdMob banner that is loaded and then preloaded for the next container, and
 * a native banner filled from ADMOB_N. They also cover an AdMob id that fails and falls through
 * the banner sequence to Facebook. Finally, an offline native banner falls through to a custom
 * banner taken from "Advertise_List". Every test but the last calls idle() before asserting, so
 * that the posted loads and callbacks have run.
 */
package com.personal.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Banners (job 9): each platform into the container, and a failing platform passing on. */
public class BannerTest extends SdkTestBase {
    private Activity activity;

    /** Saves the config, builds AppManage on a shown activity and returns an attached container. */
    private FrameLayout setUp(JSONObject config) {
        // The config is saved before AppManage is built, because getInstance applies whatever
        // config is stored at that moment (see ConfigTest).
        saveConfig(config);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The container sits in a parent that is the content view, so it is attached to the
        // window. The banner test adds its second container through this same parent.
        activity.setContentView(parent);
        FrameLayout container = new FrameLayout(activity);
        parent.addView(container);
        AppManage.getInstance(activity);
        return container;
    }

    /**
     * Returns the APP_SETTINGS object itself, so a put on it changes the config that is later
     * handed to setUp.
     */
    private static JSONObject settings(JSONObject config) throws Exception {
        return config.getJSONObject("APP_SETTINGS");
    }

    @Test
    public void admobBannerShowsThenPreloadsTheNext() throws Exception {
        FrameLayout container = setUp(config());
        AppManage sdk = AppManage.getInstance(activity);

        sdk.showBanner(container);
        idle(); // load, impression once attached, then the preload

        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals("Loaded", sdk.state_admobBanner);
        assertNotNull(sdk.admobBannerAd_preLoad);
        // The shown banner and the preloaded one must be different objects, or the next container
        // would take a view that is already in use.
        assertNotSame(container.getChildAt(0), sdk.admobBannerAd_preLoad);

        // The next container gets the preloaded banner at once.
        FrameLayout second = new FrameLayout(activity);
        ((FrameLayout) container.getParent()).addView(second);
        // The preload is kept before the call, since showBanner(second) hands it over. assertSame
        // then proves the preload itself was used and not a new banner.
        com.google.android.gms.ads.AdView preloaded = sdk.admobBannerAd_preLoad;
        sdk.showBanner(second);
        assertSame(preloaded, second.getChildAt(0));
    }

    @Test
    public void nativeBannerLoadsAdmobNative4() throws Exception {
        JSONObject config = config();
        // "1" turns showBanner to a native ad. The expected headline names ca-app-pub-1/304, which
        // ConfigTest shows at index 4 of ADMOB_N.
        settings(config).put("showNativeBannerAd", "1");
        FrameLayout container = setUp(config);

        AppManage.getInstance(activity).showBanner(container);
        idle();

        TextView headline = container.findViewById(R.id.ad_headline);
        assertEquals("Test ad: ca-app-pub-1/304", headline.getText().toString());
        // The next native banner is preloaded from slot 1.
        assertEquals("Loaded", AppManage.state_admobNativeBanner);
        assertNotNull(AppManage.admobNativeBannerAd_preLoad);
    }

    @Test
    public void failingAdmobBannerPassesToFacebook() throws Exception {
        JSONObject config = config();
        // Facebook is placed second in the sequence and its status is turned on. The explicit ids
        // give AdMob one it cannot load and give Facebook "11_21".
        settings(config).put("app_adPlatformSequenceBanner", "Admob,Facebookaudiencenetwork");
        config.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork").put("ad_showAdStatus", 1);
        FrameLayout container = setUp(config);

        AppManage.getInstance(activity).showBanner(container, "not-an-admob-id", "11_21");
        idle();

        // A single child shows that the Facebook banner replaced the failed AdMob view instead of
        // sitting beside it.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void nativeBannerOfflinePassesToCustomBanner() throws Exception {
        JSONObject config = config();
        // MyCustomAds follows Admob and is switched on, and one ad listing "Banner" is saved, so
        // the fallback has something to show.
        settings(config).put("showNativeBannerAd", "1").put("app_adPlatformSequenceBanner", "Admob,MyCustomAds");
        config.getJSONObject("PLACEMENT").getJSONObject("MyCustomAds").put("ad_showAdStatus", 1);
        FrameLayout container = setUp(config);
        activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putString("Advertise_List",
                new JSONArray().put(new JSONObject().put("ad_id", 1).put("app_name", "Cust App")
                        .put("app_packageName", "com.example.cust").put("app_logo", "").put("app_banner", "")
                        .put("app_shortDecription", "A custom app").put("app_rating", "4.5")
                        .put("app_download", "100").put("app_AdFormat", "Banner,Native")).toString()).commit();
        // With no active network, the native banner moves past AdMob to the custom banner inside
        // this call.
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        AppManage.getInstance(activity).showBanner(container);

        // Asserted at once: the logo's (failing) image load answers later.
        assertEquals("Cust App", ((TextView) container.findViewById(R.id.primary)).getText().toString());
        assertEquals("A custom app", ((TextView) container.findViewById(R.id.secondary)).getText().toString());
        // One custom banner is shown, so the counter reads 1 afterwards.
        assertEquals(1, AppManage.count_custBannerAd);
    }
}
