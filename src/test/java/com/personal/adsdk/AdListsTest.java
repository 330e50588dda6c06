/*
 * Robolectric tests of reading the saved custom ads and more-apps lists from "ad_pref". The first
 * test writes four ads under "Advertise_List" and checks that every field is parsed. It then
 * checks that getMyCustomAd chooses among exact format matches by count_custNativeAd modulo the
 * match count, without advancing that count. The second test installs one package in the shadow
 * package manager. It checks that both more-apps lists drop the app's own package and flag only
 * the installed one.
 */
package com.personal.adsdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Job 4: custom ads and more-apps lists read from "ad_pref". */
public class AdListsTest extends SdkTestBase {

    /**
     * Builds one ad whose text fields carry its id, e.g. id 2 gives "com.ad2", "logo2", "banner2"
     * and "desc2". A parsed value therefore shows which entry it came from.
     */
    private static JSONObject ad(int id, String name, String format) throws Exception {
        return new JSONObject().put("ad_id", id).put("app_name", name).put("app_packageName", "com.ad" + id)
                .put("app_logo", "logo" + id).put("app_banner", "banner" + id).put("app_shortDecription", "desc" + id)
                .put("app_rating", "4.5").put("app_download", "1M").put("app_AdFormat", format);
    }

    @Test
    public void customAdsPickedByExactFormatAndRotation() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AppManage m = AppManage.getInstance(a);
        assertNull(m.getMyCustomAd("Native")); // none saved yet

        // commit writes at once, so the reads that follow see the list. Ads 1 and 2 match "Native"
        // exactly, ad 3 only if case is ignored, and ad 4 not at all.
        a.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putString("Advertise_List", new JSONArray()
                .put(ad(1, "A", "Banner,Native")).put(ad(2, "B", "Native")).put(ad(3, "C", "native"))
                .put(ad(4, "D", "Interstitial")).toString()).commit();
        List<CustomAdModel> all = m.get_CustomAdData();
        assertEquals(4, all.size());
        // The list keeps the saved order, so index 1 is ad 2.
        CustomAdModel b = all.get(1);
        assertEquals(asList("B", "com.ad2", "logo2", "banner2", "desc2", "4.5", "1M", "Native"),
                asList(b.getApp_name(), b.getApp_packageName(), b.getApp_logo(), b.getApp_banner(),
                        b.getApp_shortDecription(), b.getApp_rating(), b.getApp_download(), b.getApp_AdFormat()));

        assertEquals("A", m.getMyCustomAd("Native").getApp_name()); // saved later: read again; count 0
        // The matches keep list order, A at index 0 and B at index 1, so a count of 3 selects
        // index 1.
        AppManage.count_custNativeAd = 3;
        assertEquals("B", m.getMyCustomAd("Native").getApp_name()); // 3 % 2 matches: "native" is none
        assertEquals(3, AppManage.count_custNativeAd); // not advanced
        assertNull(m.getMyCustomAd("AppOpen")); // no match
    }

    @Test
    public void moreAppsLeaveOutOwnPackageAndFlagInstalled() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.installed";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.installed";
        // Only com.installed is known to the package manager. com.other is not, so its flag must
        // come out false.
        shadowOf(a.getPackageManager()).installPackage(installed);
        JSONArray apps = new JSONArray();
        // The app's own package goes first, so the expected list proves it is removed and not
        // merely moved.
        for (String pkg : asList(a.getPackageName(), "com.installed", "com.other")) {
            apps.put(new JSONObject().put("app_id", "id-" + pkg).put("app_name", "n-" + pkg)
                    .put("app_packageName", pkg).put("app_logo", "l-" + pkg).put("app_status", "1"));
        }
        SharedPreferences pref = a.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        // The same array goes under both keys, so one loop checks both readers against one
        // expected list.
        pref.edit().putString("MORE_APP_SPLASH", apps.toString()).putString("MORE_APP_EXIT", apps.toString()).commit();
        AppManage m = AppManage.getInstance(a);

        for (List<MoreApp_Data> list : asList(m.get_SPLASHMoreAppData(), m.get_EXITMoreAppData())) {
            List<String> got = new ArrayList<>();
            for (MoreApp_Data d : list) {
                // Each entry is flattened to one line so that a single assertEquals compares all
                // six values and their order.
                got.add(d.getApp_id() + " " + d.getApp_name() + " " + d.getApp_packageName() + " "
                        + d.getApp_logo() + " " + d.getApp_status() + " " + d.isInstalled());
            }
            assertEquals(asList("id-com.installed n-com.installed com.installed l-com.installed 1 true",
                    "id-com.other n-com.other com.other l-com.other 1 false"), got);
        }
    }
}
