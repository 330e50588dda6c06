/*
 * Robolectric tests of how AppManage applies a config saved by saveConfig, and of how
 * getResponseFromPref reports through getDataListner. recorder turns each callback into a string
 * in a shared list, so one assertEquals checks which calls came and in what order. The first two
 * tests build AppManage after saving and then read its static fields and mysharedpreferences. The
 * third test keeps one AppManage and changes the saved config between calls.
 */
package com.personal.adsdk;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Jobs 1-2: the stored config applied and the start-up check (its success path: StartUpSuccessTest). */
public class ConfigTest extends SdkTestBase {
    /**
     * The same prefix that Globals.getPlaystoreUrl uses, so an expected update link is this text
     * plus a package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static getDataListner recorder(List<String> calls) {
        return new getDataListner() {
            public void onSuccess() { calls.add("success"); }
            public void onUpdate(String url) { calls.add("update " + url); }
            // Records the JSON's toString, e.g. {"k":"v"}, so the extra data can be compared as
            // plain text.
            public void onGetExtradata(JSONObject extraData) { calls.add("extra " + extraData); }
        };
    }

    @Test
    public void storedConfigIsApplied() throws Exception {
        JSONObject c = config();
        // A main count of 3 and an inner count of 0 exercise both cases of the stored click
        // counts, non-zero and zero.
        c.getJSONObject("APP_SETTINGS").put("app_mainClickCntSwAd", 3).put("app_innerClickCntSwAd", 0)
                .put("Qurekalinkbutton", "1").put("app_adPlatformSequenceInterstitial", "Admob,Facebookaudiencenetwork");
        c.getJSONObject("PLACEMENT").getJSONObject("MyCustomAds").put("ad_showAdStatus", 1);
        saveConfig(c);

        AppManage.getInstance(activity());

        // Both id arrays have six slots. An id the config lacks stays as an empty string, so each
        // index matches its slot, e.g. ca-app-pub-1/302 sits at index 2.
        assertArrayEquals(new String[]{"", "ca-app-pub-1/201", "ca-app-pub-1/202", "", "", ""}, AppManage.ADMOB_I);
        assertArrayEquals(new String[]{"", "ca-app-pub-1/301", "ca-app-pub-1/302", "", "ca-app-pub-1/304", ""}, AppManage.ADMOB_N);
        assertEquals("ca-app-pub-1/101", AppManage.ADMOB_B[1]);
        assertEquals("11_21", AppManage.FACEBOOK_B[0]);
        assertEquals("12_22", AppManage.FACEBOOK_I[0]);
        // Facebook is 0 because only MyCustomAds was switched on in this config.
        assertEquals(asList(1, 1, 0, 1), asList(AppManage.admob_AdStatus, AppManage.admob_loadAdIdsType,
                AppManage.facebook_AdStatus, AppManage.myCustom_AdStatus));
        assertEquals(4, AppManage.app_mainClickCntSwAd); // one higher when not 0
        assertEquals(0, AppManage.app_innerClickCntSwAd);
        assertEquals("1", AppManage.Qurekalinkbutton);
        assertEquals("", AppManage.SplashScreen); // a missing flag turns off
        SharedPreferences p = AppManage.mysharedpreferences;
        // The interstitial sequence set above is stored, while the banner sequence keeps the base
        // config's "Admob".
        assertEquals("Admob,Facebookaudiencenetwork", p.getString("app_adPlatformSequenceInterstitial", null));
        assertEquals("Admob", p.getString("app_adPlatformSequenceBanner", null));
        assertEquals(4, p.getInt("app_mainClickCntSwAd", -1));
        assertEquals(1, p.getInt("appNativePreLoad", -1));
    }

    @Test
    public void configWithoutNativePreLoadIsStillApplied() throws Exception {
        JSONObject c = config();
        // appNativePreLoad is removed and ads are turned off, to show that a missing key does not
        // stop the rest of the config being applied.
        c.getJSONObject("APP_SETTINGS").put("app_adShowStatus", 0).put("Qurekalinkbutton", "1").remove("appNativePreLoad");
        saveConfig(c);

        AppManage.getInstance(activity());

        assertEquals(0, AppManage.app_adShowStatus);
        assertEquals("1", AppManage.Qurekalinkbutton);
        assertEquals(1, AppManage.mysharedpreferences.getInt("appNativePreLoad", -1)); // its readers' default
        assertEquals("Admob", AppManage.mysharedpreferences.getString("app_adPlatformSequenceInterstitial", null));
        assertEquals("ca-app-pub-1/201", AppManage.ADMOB_I[1]); // placements parsed
        assertEquals(1, AppManage.admob_AdStatus);
    }

    @Test
    public void startUpCheckNoConfigRedirectAndUpdate() throws Exception {
        Activity a = activity();
        AppManage m = AppManage.getInstance(a);
        List<String> calls = new ArrayList<>();
        // The same version 7 is passed on every call. It appears in the "6,7" list set below,
        // which the update path depends on.
        m.getResponseFromPref(recorder(calls), 7);
        assertEquals(emptyList(), calls); // nothing stored: no call

        JSONObject c = config().put("EXTRA_DATA", new JSONObject().put("k", "v"));
        c.getJSONObject("APP_SETTINGS").put("app_redirectOtherAppStatus", 1).put("app_newPackageName", "com.new.app")
                .put("app_updateAppDialogStatus", 1).put("app_versionCode", "6,7");
        saveConfig(c);
        // Extra data is reported before the link. With both redirect and the update dialog on, the
        // link is the new package's store page.
        m.getResponseFromPref(recorder(calls), 7);
        assertEquals(asList("extra {\"k\":\"v\"}", "update " + STORE + "com.new.app"), calls); // redirect wins

        calls.clear();
        c.remove("EXTRA_DATA");
        // With redirect off, only the update dialog remains, and its link is the app's own store
        // page.
        c.getJSONObject("APP_SETTINGS").put("app_redirectOtherAppStatus", 0);
        saveConfig(c);
        m.getResponseFromPref(recorder(calls), 7);
        assertEquals(singletonList("update " + STORE + a.getPackageName()), calls);
        assertNull(AppManage.custumsmallbanner); // SDKs not started on the update paths
    }
}
