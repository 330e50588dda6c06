/*
 * Drives AppManage's native ad entry points and reads what they inflate into containers. setUp
 * saves the config and builds an activity whose content view is parent. Each container joins
 * parent, so the inflated views sit in the activity's hierarchy. headline reads the ad_headline
 * text, which a loaded ad sets to "Test ad: <id>". customFirst puts custom ads ahead of AdMob; the
 * tests that use it store custom rows under Advertise_List in ad_pref.
 */
package com.personal.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Natives (jobs 10-12): showNative's templates, custom native and fall-back; showNative_Back; loadAndShowNativeAds. */
public class NativeTest extends SdkTestBase {
    /**
     * Matches Native1 in the base config, so headlines can be checked against it.
     */
    private static final String N1 = "ca-app-pub-1/301";
    private Activity activity;
    private FrameLayout parent;

    private AppManage setUp(JSONObject config) {
        saveConfig(config);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
        return AppManage.getInstance(activity);
    }

    /** A new container, attached to the activity's content view. */
    private FrameLayout container() {
        FrameLayout c = new FrameLayout(activity);
        parent.addView(c);
        return c;
    }

    private static String headline(View container) {
        return ((TextView) container.findViewById(R.id.ad_headline)).getText().toString();
    }

    /** Custom ads on first in the native sequence. */
    private static JSONObject customFirst() throws Exception {
        JSONObject config = config();
        config.getJSONObject("APP_SETTINGS").put("app_adPlatformSequenceNative", "MyCustomAds,Admob");
        // Custom ads are off in the base config, so the sequence alone would not reach them.
        config.getJSONObject("PLACEMENT").getJSONObject("MyCustomAds").put("ad_showAdStatus", 1);
        return config;
    }

    @Test
    public void templatesShowTheAdmobHeadline() throws Exception {
        AppManage sdk = setUp(config());
        for (String type : new String[]{"1", "2", "3", "4", "5", "6"}) {
            FrameLayout c = container();
            // Each template type gets its own container, so a template that inflated nothing would
            // fail on its own headline.
            sdk.showNative(c, "ffffff", type, N1, "", 8);
            idle();
            assertEquals("template " + type, "Test ad: " + N1, headline(c));
        }
    }

    @Test
    public void customNativeShowsTheCustomAd() throws Exception {
        AppManage sdk = setUp(customFirst());
        // Stores two custom natives; the second has an empty rating, to check that it still
        // renders.
        activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putString("Advertise_List",
                new JSONArray().put(new JSONObject().put("ad_id", 1).put("app_name", "Cust App")
                        .put("app_packageName", "com.example.cust").put("app_logo", "").put("app_banner", "")
                        .put("app_shortDecription", "A custom app").put("app_rating", "4.5")
                        .put("app_download", "100").put("app_AdFormat", "Native"))
                        .put(new JSONObject().put("ad_id", 2).put("app_name", "Cust App 2")
                        .put("app_packageName", "com.example.cust2").put("app_logo", "").put("app_banner", "")
                        .put("app_shortDecription", "Another app").put("app_rating", "")
                        .put("app_download", "100").put("app_AdFormat", "Native")).toString()).commit();
        FrameLayout c = container();

        sdk.showNative(c, "ffffff", "1", N1, "", 0);

        // Asserted at once: the (failing) banner image load answers later.
        assertEquals("Cust App", ((TextView) c.findViewById(R.id.tv_appname)).getText().toString());
        assertEquals("(4.5)", ((TextView) c.findViewById(R.id.tv_rating)).getText().toString());
        assertEquals(View.VISIBLE, c.findViewById(R.id.ll_app_panel).getVisibility());
        // count_custNativeAd moves to 1 after the first custom ad, so the next showNative picks
        // the second entry.
        assertEquals(1, AppManage.count_custNativeAd);

        // The next custom ad has no rating: it still shows, with empty stars.
        c = container();
        sdk.showNative(c, "ffffff", "1", N1, "", 0);
        assertEquals("Cust App 2", ((TextView) c.findViewById(R.id.tv_appname)).getText().toString());
        // The empty rating shows as zero stars rather than stopping the ad.
        assertEquals(0f, ((RatingBar) c.findViewById(R.id.ad_stars)).getRating(), 0f);
    }

    @Test
    public void preloadedAdShowsWhenTheSequenceRunsOut() throws Exception {
        JSONObject config = customFirst();
        // The sequence holds only custom ads, and none are stored, so it runs out at once.
        config.getJSONObject("APP_SETTINGS").put("app_adPlatformSequenceNative", "MyCustomAds");
        AppManage sdk = setUp(config);
        // The preload uses id 302, not N1, so the headline shows whether the preloaded ad or a
        // fresh load filled the container.
        sdk.preload_native("ca-app-pub-1/302");
        idle();
        FrameLayout c = container();

        // No custom ad is stored, so the sequence ends and the preload is inflated.
        sdk.showNative(c, "ffffff", "1", N1, "", 0);

        assertEquals("Test ad: ca-app-pub-1/302", headline(c));
    }

    @Test
    public void backNativeShowsPlaceholderThenTheAd() throws Exception {
        AppManage sdk = setUp(config());
        for (String type : new String[]{"1", "2", "3"}) {
            FrameLayout c = container();
            // Before the load answers there is one placeholder child whose adview is invisible;
            // after idle the same adview becomes visible with the headline.
            sdk.showNative_Back(c, "ffffff", type, N1, "");
            assertEquals(1, c.getChildCount());
            assertEquals("placeholder " + type, View.INVISIBLE, c.findViewById(R.id.adview).getVisibility());

            idle();
            assertEquals(View.VISIBLE, c.findViewById(R.id.adview).getVisibility());
            assertEquals("type " + type, "Test ad: " + N1, headline(c));
        }
        // A failed load leaves the placeholder.
        FrameLayout c = container();
        // A failing id leaves the placeholder as the container's only child, with its adview still
        // hidden.
        sdk.showNative_Back(c, "ffffff", "1", "bad-id", "");
        View placeholder = c.getChildAt(0);
        idle();
        assertSame(placeholder, c.getChildAt(0));
        assertEquals(View.INVISIBLE, c.findViewById(R.id.adview).getVisibility());
    }

    @Test
    public void loadAndShowNativeAdsShowsAdmobSlot2() throws Exception {
        AppManage sdk = setUp(config());
        FrameLayout c = container();

        // No id is passed; the test expects Native2's 302.
        sdk.loadAndShowNativeAds(c);
        idle();

        assertEquals("Test ad: ca-app-pub-1/302", headline(c));
        assertEquals(View.VISIBLE, c.findViewById(R.id.adview).getVisibility());
    }
}
