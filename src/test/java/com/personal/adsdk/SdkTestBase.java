package com.personal.adsdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the Robolectric tests. AppManage keeps its state in static fields, which outlive a test in Robolectric's
 * shared sandbox, so each test starts from the values they held before the first test ran.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    private static final Map<Field, Object> DEFAULTS = new HashMap<>();

    static {
        try {
            for (Field f : AppManage.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    DEFAULTS.put(f, copy(f.get(null)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object copy(Object value) {
        if (value instanceof String[]) return ((String[]) value).clone();
        if (value instanceof ArrayList) return new ArrayList<>((ArrayList<?>) value);
        return value;
    }

    @Before
    public void resetSdk() throws IllegalAccessException {
        for (Map.Entry<Field, Object> e : DEFAULTS.entrySet()) {
            e.getKey().set(null, copy(e.getValue()));
        }
    }

    /** A config as the ad server sends it: AdMob on with valid ids, every sequence "Admob", the others off. */
    public static JSONObject config() throws JSONException {
        return new JSONObject()
                .put("APP_SETTINGS", new JSONObject()
                        .put("app_adShowStatus", 1)
                        .put("appNativePreLoad", 1)
                        .put("appSplashAdType", "Admob")
                        .put("PreLoadNativeOld", "1")
                        .put("CustomAdsInterstitial", "1")
                        .put("app_adPlatformSequenceInterstitial", "Admob")
                        .put("app_adPlatformSequenceNative", "Admob")
                        .put("app_adPlatformSequenceBanner", "Admob"))
                .put("PLACEMENT", new JSONObject()
                        .put("Admob", new JSONObject()
                                .put("ad_showAdStatus", 1)
                                .put("ad_loadAdIdsType", 1)
                                .put("Banner1", "ca-app-pub-1/101")
                                .put("Interstitial1", "ca-app-pub-1/201")
                                .put("Interstitial2", "ca-app-pub-1/202")
                                .put("Native1", "ca-app-pub-1/301")
                                .put("Native2", "ca-app-pub-1/302")
                                .put("Native4", "ca-app-pub-1/304"))
                        .put("Facebookaudiencenetwork", new JSONObject()
                                .put("ad_showAdStatus", 0)
                                .put("ad_loadAdIdsType", 1)
                                .put("Banner1", "11_21")
                                .put("Interstitial1", "12_22"))
                        .put("MyCustomAds", new JSONObject().put("ad_showAdStatus", 0)));
    }

    /** Saves the config where AppManage reads it: "response" in the preferences file named after the package. */
    public static void saveConfig(JSONObject config) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("response", config.toString()).commit();
    }

    /** Runs what is posted to the main thread, as the stand-in ad services answer there. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
