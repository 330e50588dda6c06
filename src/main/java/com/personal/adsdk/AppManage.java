/*
 * Loads and shows the app's ads and promotional content. A singleton, built around the last
 * Activity passed to getInstance, parses a cached server JSON response from SharedPreferences and
 * copies its settings and placement ids into static fields. It then serves Admob, Audience Network
 * and in-house custom ads. Each interstitial, banner or native request builds a per-call list of
 * network names from the stored primary or alternating order and tries the head; on any miss it
 * pops the head and tries the next, and interstitials end by running the stored MyCallback once.
 * Admob ads move through the string states Start, Loading, Loaded and Fail, and a shown ad usually
 * triggers a preload of the next one. Ad SDK initialization happens only through
 * getResponseFromPref with a listener, after settings are applied and no update or redirect is
 * pending.
 */
package com.personal.adsdk;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state is static, so every instance and every Activity share the same ad objects, counters
 * and settings. The instance fields (sequences, banner ids, preloaded banner, load-state strings
 * for banners) belong to the one object getInstance returns.
 */
public class AppManage {

    /**
     * Created once by getInstance. The constructor is public, so a second new AppManage would
     * re-run the preference load but would not replace this reference.
     */
    private static AppManage mInstance;
    /**
     * Progress dialog built by displayInterstitialAd for each attempt and read by the
     * CountDownTimer callbacks to dismiss it before the ad shows. A later displayInterstitialAd
     * call replaces it.
     */
    private Dialog dialog;
    /**
     * Primary loaded Admob interstitial. Non-null alone does not mean ready:
     * isInterstitialAdAvailable also requires state_AdmobInter to be Loaded and the load time to
     * be under four hours old, and it clears this field otherwise.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Replaced on every getInstance call, so layout inflation, network checks, preferences access
     * and ad loads use the most recently passed Activity, not the one the instance was built with.
     */
    static Activity activity;
    public LinearLayout ll_space;

    /**
     * Single pending interstitial continuation. Each show call overwrites it, and
     * interstitialCallBack runs it once and nulls it, so a second completion event for the same
     * show does nothing.
     */
    static MyCallback myCallback;

    /**
     * Native placement ids set by turnShowNative, preload_native(String) and turnShowNative_Back.
     * The no-argument preload_native and the native loaders read admob_n as the last of these left
     * it.
     */
    public static String admob_n, facebook_n;

    /**
     * Network names compared with each comma-separated entry of the stored sequences. An entry
     * must match exactly, including case, to select that network; anything else counts as a miss
     * and moves to the next entry.
     */
    public static String ADMOB = "Admob";
    public static String ADMOB_APPID = "";
    /**
     * Admob placement ids by slot. setSPData fills banner slots 1–2, interstitial slots 1–5,
     * native slots 1–4 and app-open slots 1–2, and leaves slot 0 at its empty default.
     * getRandomPlacementId skips empty slots, and implode starts at slot 1.
     */
    public static String[] ADMOB_B = {"", "", "", "", "", ""};
    public static String[] ADMOB_I = {"", "", "", "", "", ""};
    public static String[] ADMOB_N = {"", "", "", "", "", ""};
    public static String[] ADMOB_AO = {"", "", "", ""};
    public static String FACEBOOK = "Facebookaudiencenetwork";
    /**
     * Audience Network ids use slot 0 only. setSPData fills it from Banner1, NativeBanner1,
     * Interstitial1 and Native1, and the other slots stay empty unless set elsewhere.
     */
    public static String[] FACEBOOK_I = {"", "", "", "", "", ""};
    public static String[] FACEBOOK_B = {"", "", "", "", "", ""};
    public static String[] FACEBOOK_NB = {"", "", "", "", "", ""};
    public static String[] FACEBOOK_N = {"", "", "", "", "", ""};
    public static String MyCustomAds = "MyCustomAds";
    /**
     * String flags copied from APP_SETTINGS. The value "1" turns a feature on, and any other text
     * leaves it off. A key missing from the response sets the flag to an empty string through
     * setDataString; it does not restore these defaults.
     */
    public static String Qurekalinkbutton = "0";
    public static String Qurekalink = "";
    public static String Qurekaimage = "";
    public static String PreadChampLinkButton = "0";
    public static String PreadChampLink = "";
    public static String PreadChampImage = "";
    public static String MGLLinkButtton = "0";
    public static String MGLLink = "";
    public static String MGLImage = "";
    public static String QurekaHeader = "0";
    public static String QurekaHeaderLink = "";
    public static String HeaderImage = "";
    public static String Headerappbutton = "0";
    public static String Headerapppackagename = "";
    public static String Headerapplogo = "";
    public static String Giftboxads = "0";
    public static String SplashScreen = "1";
    public static String ExitScreen = "1";
    public static String ExtraScreen1 = "1";
    public static String ExtraScreen2 = "1";
    public static String ExtraScreen3 = "1";
    /**
     * When "1", calls that fall between showclick intervals open a custom interstitial instead of
     * calling back at once; see turnInterstitialAd.
     */
    public static String CustomAdsInterstitial = "1";
    public static String appSplashAdType = "";
    /**
     * When "1" and ADMOB_I[1] is usable, displayInterstitialAd loads and shows an Admob
     * interstitial behind a progress dialog if none is already loaded.
     */
    public static String DialogInterstitial = "0";
    public static String onResumeNativeShow = "0";
    public static String appOpenTimerSetting = "7";
    public static String ThirdPartyADDialog = "1";

    /**
     * VPN and host values are copied from APP_SETTINGS by setSPData as plain strings and are not
     * interpreted in this class.
     */
    public static String VPNEnable = "0";
    public static String VPNServers = "";
    public static String VPNCarrierID = "";
    public static String VPNCompulsory = "0";
    public static String destroyVPN = "1";
    public static String BASE_HOST = "";
    /**
     * Address fetchDatacustumsmallbanner reads the small-banner list from.
     */
    public static String smallBannerUrl = "https://adserver.example/app/smallbanner/";

    /**
     * Read from APP_SETTINGS but assigned only after the PLACEMENT Admob object is found, so a
     * response without that object leaves the previous value, "1" by default.
     */
    public static String PreLoadNativeOld = "1";

    /**
     * 1 enables a network. Any other value, including the 0 that setDataInt gives for a missing
     * key, makes the display methods skip that network and try the next sequence entry.
     */
    public static int admob_AdStatus = 0, facebook_AdStatus = 0, myCustom_AdStatus = 0;

    /**
     * Id choice mode per network. 0 picks ids in rotation through getRandomPlacementId. 2 walks
     * the highest-CPM queue through getHigheCPMAdId for interstitials, but uses rotation for
     * banners and back-screen natives. Other values keep the id the caller passed, unless that id
     * is "random".
     */
    public static int admob_loadAdIdsType = 0, facebook_loadAdIdsType = 0;

    /**
     * When "1", an Admob banner slot is filled with a native ad from ADMOB_N[4] instead of a
     * standard banner view.
     */
    public static String showNativeBannerAd = "0";

    /**
     * Length of the progress dialog shown before an interstitial when app_dialogBeforeAdShow is 1.
     * The default of 2 gives a 2000 ms CountDownTimer.
     */
    public static int ad_dialog_time_in_second = 2;

    /**
     * Preferences file named after the package. It holds the cached server response, derived
     * settings, rotation counters and the highest-CPM interstitial queues. Custom ads and more-app
     * lists are kept in a separate ad_pref file.
     */
    public static SharedPreferences mysharedpreferences;
    /**
     * Last interstitial id requested per network. facebook_i_pre also gates
     * turnLoadInterstitialAd, which skips a Facebook load when the id equals the previous request,
     * so repeated preload calls with one id start only one load.
     */
    private String google_i_pre = "", facebook_i_pre = "";
    //headeroddeven
    public static int headeroddeven = 0;
    //admob others
    public static int app_adShowStatus = 1, app_dialogBeforeAdShow = 0, app_redirectOtherAppStatus = 0, app_updateAppDialogStatus = 0, app_mainClickCntSwAd = 0, app_innerClickCntSwAd = 0;

    /**
     * Boolean form of the server's app_AppOpenAdStatus integer: only 1 gives true. The same value
     * is also stored in preferences under that key.
     */
    public static boolean app_AppOpenAdStatus = false;

    /**
     * Epoch milliseconds of the last load result per ad kind, stamped on success and on failure.
     * The four-hour checks subtract these from the current time, so the initial 0 makes any ad
     * count as stale.
     */
    private static long loadTimeInterstitial = 0, loadTimeBanner = 0, loadTimeNative = 0, loadTimeNativeBanner = 0;

    /**
     * Call counters start at -1, so the first increment yields 0. That makes the first call pick
     * entry 0 of an alternating order, and makes count_click % showclick equal 0, so the first
     * interstitial request tries an ad.
     */
    public static int count_native = -1, count_banner = -1, count_click = -1, count_click_for_alt = -1, count_click_back = -1,
            count_click_for_alt_back = -1;

    /**
     * Per-call queues of network names. Each show call replaces its list, and the next*Platform
     * methods remove the head after a miss, so the head is the network being tried. The forward
     * and back interstitial paths share interstitial_sequence, and both native paths share
     * native_sequence.
     */
    ArrayList<String> banner_sequence = new ArrayList<>();
    ArrayList<String> native_sequence = new ArrayList<>();
    ArrayList<String> interstitial_sequence = new ArrayList<>();

    //marketing
    public static String app_accountName = "";
    public static String app_accountLink = "";
    public static String app_packageName = "";
    public static String app_privacyPolicyLink = "";

    /**
     * Cache of custom ads from ad_pref. getMyCustomAd fills it on first use when it is empty, so
     * an empty stored list is parsed again on every call.
     */
    public static List<CustomAdModel> myAppMarketingList = new ArrayList<>();

    /**
     * Rotation counters for custom ads, one per format. getMyCustomAd reads them but does not
     * advance them. showMyCustomBanner and showMyCustomNative increment their own counters after
     * showing, and no other counter is advanced in this class.
     */
    public static int count_custBannerAd = 0;
    public static int count_custNBAd = 0;
    public static int count_custNativeAd = 0;
    public static int count_custIntAd = 0;
    public static int count_custAppOpenAd = 0;

    //secondary admob interstitial
    public static InterstitialAd mInterstitialAd5 = null;

    //smallbanner
    public  static  ArrayList<String> custumsmallbanner;

    /**
     * Lazy singleton accessor. It always updates the static activity first, so even when an
     * instance already exists the argument becomes the Activity used by later calls.
     */
    public static AppManage getInstance(Activity activity1) {
        activity = activity1;
        if (mInstance == null) {
            mInstance = new AppManage(activity1);
        }
        return mInstance;
    }
    /**
     * Opens the package-named preferences and applies the cached response through
     * getResponseFromPref(). That resets the rotation counters and runs setSPData, but it does not
     * initialize any ad SDK.
     */
    public AppManage(Activity activity1) {
        AppManage.activity = activity1;
        //shared preferences
        mysharedpreferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);

        getResponseFromPref();

    }

    /**
     * True only when the system reports an active network that is connected. No request is made,
     * so this checks link state alone.
     */
    public static boolean hasActiveInternetConnection(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connMgr.getActiveNetworkInfo();

        if (networkinfo != null && networkinfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resets every rotation counter to 0 before parsing. The first getRandomPlacementId pick after
     * this therefore has count 1 and takes index 1 of the filtered list, or index 0 when the list
     * has one entry.
     */
    public void getResponseFromPref() {
        String dataObj = mysharedpreferences.getString("response", "");

        SharedPreferences.Editor editor = mysharedpreferences.edit();
        editor.putInt("count_admob_B", 0);
        editor.putInt("count_admob_I", 0);
        editor.putInt("count_admob_N", 0);
        editor.putInt("count_facebook_B", 0);
        editor.putInt("count_facebook_NB", 0);
        editor.putInt("count_facebook_I", 0);
        editor.putInt("count_facebook_N", 0);
        // commit writes synchronously, so the reset counters are on disk before any placement id
        // is chosen.
        editor.commit();

        // An empty cache or unparsable JSON leaves every static setting at its current value. A
        // partial parse keeps whatever setSPData assigned before it stopped.
        if (!dataObj.isEmpty()) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(dataObj);

                setSPData(jsonObject);

            } catch (Exception e) {

            }
        }

    }

    /**
     * Called only from getResponseFromPref with a listener, on the success path. The list must
     * exist before fetchDatacustumsmallbanner runs, because that method clears it first. SDK
     * initialization depends on the status flags that setSPData set just before.
     */
    private static void initAd() {
        custumsmallbanner=new ArrayList<>();
        fetchDatacustumsmallbanner();
        // Each SDK is initialized only when its network's ad_showAdStatus is 1, so a network that
        // is off stays uninitialized for the whole session unless this runs again.
        if (AppManage.admob_AdStatus == 1) {
            //Admob Ads
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

        }

        if (AppManage.facebook_AdStatus == 1) {
            //Fb Ads
            AudienceNetworkAds.initialize(activity);
            AdSettings.addTestDevice("HASHED ID");
        }
    }

    /**
     * Picks ids in strict rotation, not at random. It increments and commits a counter per network
     * and type, keeps the non-empty slots in order, and returns the slot at count modulo their
     * number. Example: ADMOB_B with slots 1 and 2 set gives [Banner1, Banner2]; after a reset, the
     * first call has count 1 and returns Banner2, and the second has count 2 and returns Banner1.
     */
    private String getRandomPlacementId(String adNetwork, String adType) {
        SharedPreferences.Editor editor = mysharedpreferences.edit();
        String placementID = "";
        int count = 0;
        // Fallback for an unknown network or type, such as Admob with "NB". The five empty strings
        // filter to an empty list, so the result is an empty string.
        String[] fieldList = {"", "", "", "", ""};
        ArrayList<String> placementIdList = new ArrayList<>();

        if (adNetwork.equals(ADMOB)) {
            switch (adType) {
                case "B":
                    fieldList = ADMOB_B;
                    // The counter persists in preferences across launches but is reset to 0 by
                    // getResponseFromPref, which restarts the rotation there.
                    count = mysharedpreferences.getInt("count_admob_B", 0) + 1;
                    editor.putInt("count_admob_B", count);
                    break;
                case "I":
                    fieldList = ADMOB_I;
                    count = mysharedpreferences.getInt("count_admob_I", 0) + 1;
                    editor.putInt("count_admob_I", count);
                    break;
                case "N":
                    fieldList = ADMOB_N;
                    count = mysharedpreferences.getInt("count_admob_N", 0) + 1;
                    editor.putInt("count_admob_N", count);
                    break;
            }
        } else if (adNetwork.equals(FACEBOOK)) {
            if (adType.equals("B")) {
                fieldList = FACEBOOK_B;
                count = mysharedpreferences.getInt("count_facebook_B", 0) + 1;
                editor.putInt("count_facebook_B", count);
            } else if (adType.equals("I")) {
                fieldList = FACEBOOK_I;
                count = mysharedpreferences.getInt("count_facebook_I", 0) + 1;
                editor.putInt("count_facebook_I", count);
            } else if (adType.equals("N")) {
                fieldList = FACEBOOK_N;
                count = mysharedpreferences.getInt("count_facebook_N", 0) + 1;
                editor.putInt("count_facebook_N", count);
            } else if (adType.equals("NB")) {
                fieldList = FACEBOOK_NB;
                count = mysharedpreferences.getInt("count_facebook_NB", 0) + 1;
                editor.putInt("count_facebook_NB", count);
            }
        }

        // Committed before the id is chosen, so the counter step is saved even when no usable id
        // exists.
        editor.commit();

        for (String s : fieldList) {
            if (!s.isEmpty()) {
                placementIdList.add(s);
            }
        }

        // Only remainders 0 to 4 are mapped. With six non-empty slots, the turn whose remainder is
        // 5 leaves the id empty.
        if (placementIdList.size() != 0) {
            if (count % placementIdList.size() == 0) {
                placementID = placementIdList.get(0);
            } else if (count % placementIdList.size() == 1) {
                placementID = placementIdList.get(1);
            } else if (count % placementIdList.size() == 2) {
                placementID = placementIdList.get(2);
            } else if (count % placementIdList.size() == 3) {
                placementID = placementIdList.get(3);
            } else if (count % placementIdList.size() == 4) {
                placementID = placementIdList.get(4);
            }
        }

        return placementID;
    }
    /**
     * True when the update dialog status stored in preferences is 1 and versionCode appears in the
     * stored comma list. Entries must match exactly: "12,13" with versionCode 13 returns true, but
     * "12, 13" does not, because the split keeps the space.
     */
    private static boolean checkUpdate(int versionCode) {
        if (mysharedpreferences.getInt("app_updateAppDialogStatus", 0) == 1) {
            String[] versionCodeList = mysharedpreferences.getString("app_versionCode", "").split(",");

            try {
                if (Arrays.asList(versionCodeList).contains("" + versionCode)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    //Custom ads saved on the device
    public List<CustomAdModel> get_CustomAdData() {
        // Parses the Advertise_List JSON array from the ad_pref file. An empty stored string does
        // not parse as JSON, so the list stays empty. A missing or wrongly typed field in any
        // entry stops the loop there and keeps the entries already read.
        List<CustomAdModel> customAdList = new ArrayList<>();
        SharedPreferences prefs = activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);

        try {
            JSONArray dataJsonArray = new JSONArray(prefs.getString("Advertise_List", ""));
            for (int i = 0; i < dataJsonArray.length(); i++) {
                JSONObject jsonObj = dataJsonArray.getJSONObject(i);
                CustomAdModel customAdModel = new CustomAdModel();
                customAdModel.setAd_id(jsonObj.getInt("ad_id"));
                customAdModel.setApp_name(jsonObj.getString("app_name"));
                customAdModel.setApp_packageName(jsonObj.getString("app_packageName"));
                customAdModel.setApp_logo(jsonObj.getString("app_logo"));
                customAdModel.setApp_banner(jsonObj.getString("app_banner"));
                customAdModel.setApp_shortDecription(jsonObj.getString("app_shortDecription"));
                customAdModel.setApp_rating(jsonObj.getString("app_rating"));
                customAdModel.setApp_download(jsonObj.getString("app_download"));
                customAdModel.setApp_AdFormat(jsonObj.getString("app_AdFormat"));
                customAdList.add(customAdModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return customAdList;
    }

    /**
     * Everything runs in one try, so the first throw stops the rest. setDataString and setDataInt
     * never throw, but the direct getJSONObject calls for APP_SETTINGS and PLACEMENT do. Static
     * fields assigned before the throw keep their new values, and everything after it keeps its old
     * value or default.
     */
    private void setSPData(JSONObject jsonObject) {
        try {
            // APP_SETTINGS is required: without it the method stops here and no field changes.
            JSONObject APP_SETTINGS_Json = jsonObject.getJSONObject("APP_SETTINGS");

            //custom marketings
            app_accountName = setDataString(APP_SETTINGS_Json, "app_accountName");
            app_accountLink = setDataString(APP_SETTINGS_Json, "app_accountLink");
            app_packageName = setDataString(APP_SETTINGS_Json, "app_packageName");
            app_privacyPolicyLink = setDataString(APP_SETTINGS_Json, "app_privacyPolicyLink");

            app_updateAppDialogStatus = setDataInt(APP_SETTINGS_Json, "app_updateAppDialogStatus");
            app_redirectOtherAppStatus = setDataInt(APP_SETTINGS_Json, "app_redirectOtherAppStatus");
            app_dialogBeforeAdShow = setDataInt(APP_SETTINGS_Json, "app_dialogBeforeAdShow");
            app_adShowStatus = setDataInt(APP_SETTINGS_Json, "app_adShowStatus");
            app_mainClickCntSwAd = setDataInt(APP_SETTINGS_Json, "app_mainClickCntSwAd");
            // A non-zero click interval is stored one higher than sent, so 3 becomes 4, while 0
            // stays 0. The same adjusted values are written to preferences below.
            if (app_mainClickCntSwAd != 0) {
                app_mainClickCntSwAd = app_mainClickCntSwAd + 1;
            }
            app_innerClickCntSwAd = setDataInt(APP_SETTINGS_Json, "app_innerClickCntSwAd");
            if (app_innerClickCntSwAd != 0) {
                app_innerClickCntSwAd = app_innerClickCntSwAd + 1;
            }
            // Link flags and their image and link fields come in triples. Each flag is compared
            // with "1" when the images are shown.
            AppManage.Qurekalinkbutton = setDataString(APP_SETTINGS_Json, "Qurekalinkbutton");
            AppManage.Qurekalink = setDataString(APP_SETTINGS_Json, "Qurekalink");
            AppManage.Qurekaimage = setDataString(APP_SETTINGS_Json, "Qurekaimage");
            AppManage.PreadChampLinkButton = setDataString(APP_SETTINGS_Json, "PreadChampLinkButton");
            AppManage.PreadChampLink = setDataString(APP_SETTINGS_Json, "PreadChampLink");
            AppManage.PreadChampImage = setDataString(APP_SETTINGS_Json, "PreadChampImage");
            AppManage.MGLLinkButtton = setDataString(APP_SETTINGS_Json, "MGLLinkButtton");
            AppManage.MGLLink = setDataString(APP_SETTINGS_Json, "MGLLink");
            AppManage.MGLImage = setDataString(APP_SETTINGS_Json, "MGLImage");
            // Field and key names differ here and below: QurekaHeader reads QurekaHeaderButton,
            // HeaderImage reads QurekaHeaderImage, Headerapplogo reads headerlogourl,
            // Headerapppackagename reads headerpackage, Giftboxads reads giftbox, and BASE_HOST
            // reads vpnurlbase.
            AppManage.QurekaHeader = setDataString(APP_SETTINGS_Json, "QurekaHeaderButton");
            AppManage.HeaderImage = setDataString(APP_SETTINGS_Json, "QurekaHeaderImage");
            AppManage.QurekaHeaderLink = setDataString(APP_SETTINGS_Json, "QurekaHeaderLink");
            AppManage.Headerappbutton = setDataString(APP_SETTINGS_Json, "Headerappbutton");
            AppManage.Headerapplogo = setDataString(APP_SETTINGS_Json, "headerlogourl");
            AppManage.Headerapppackagename = setDataString(APP_SETTINGS_Json, "headerpackage");
            AppManage.Giftboxads = setDataString(APP_SETTINGS_Json, "giftbox");
            AppManage.SplashScreen = setDataString(APP_SETTINGS_Json, "SplashScreen");
            AppManage.ExitScreen = setDataString(APP_SETTINGS_Json, "ExitScreen");
            AppManage.ExtraScreen1 = setDataString(APP_SETTINGS_Json, "ExtraScreen1");
            AppManage.ExtraScreen2 = setDataString(APP_SETTINGS_Json, "ExtraScreen2");
            AppManage.ExtraScreen3 = setDataString(APP_SETTINGS_Json, "ExtraScreen3");
            AppManage.showNativeBannerAd = setDataString(APP_SETTINGS_Json, "showNativeBannerAd");
            AppManage.ThirdPartyADDialog = setDataString(APP_SETTINGS_Json, "ThirdPartyADDialog");
            AppManage.DialogInterstitial = setDataString(APP_SETTINGS_Json, "DialogInterstitial");
            AppManage.appSplashAdType = setDataString(APP_SETTINGS_Json, "appSplashAdType");
            AppManage.CustomAdsInterstitial = setDataString(APP_SETTINGS_Json, "CustomAdsInterstitial");
            AppManage.appOpenTimerSetting = setDataString(APP_SETTINGS_Json, "appOpenTimerSetting");
            VPNEnable = setDataString(APP_SETTINGS_Json, "VPNEnable");
            VPNServers = setDataString(APP_SETTINGS_Json, "VPNServers");
            VPNCarrierID = setDataString(APP_SETTINGS_Json, "VPNCarrierID");
            VPNCompulsory = setDataString(APP_SETTINGS_Json, "VPNCompulsory");
            destroyVPN = setDataString(APP_SETTINGS_Json, "destroyVPN");
            BASE_HOST = setDataString(APP_SETTINGS_Json, "vpnurlbase");

            // Only the integer 1 enables the flag. A missing key gives 0 and therefore false.
            int app_AppOpenAdStatus_ = setDataInt(APP_SETTINGS_Json, "app_AppOpenAdStatus");
            if (app_AppOpenAdStatus_ == 1) {
                app_AppOpenAdStatus = true;
            } else {
                app_AppOpenAdStatus = false;
            }

            // Sequence strings and display modes are stored in preferences rather than fields. The
            // show methods read them back on every call, so a new response takes effect on the
            // next ad request without further parsing.
            SharedPreferences.Editor editor = mysharedpreferences.edit();
            editor.putString("app_name", setDataString(APP_SETTINGS_Json, "app_name"));
            editor.putString("app_logo", setDataString(APP_SETTINGS_Json, "app_logo"));
            editor.putString("app_privacyPolicyLink", app_privacyPolicyLink);
            editor.putInt("app_updateAppDialogStatus", app_updateAppDialogStatus);
            editor.putString("app_versionCode", setDataString(APP_SETTINGS_Json, "app_versionCode"));
            editor.putInt("app_redirectOtherAppStatus", app_redirectOtherAppStatus);
            editor.putString("app_newPackageName", setDataString(APP_SETTINGS_Json, "app_newPackageName"));
            editor.putInt("app_adShowStatus", app_adShowStatus);
            // Display mode per ad kind. 0 uses app_adPlatformSequence* as the order. 1 rotates the
            // first entry through app_alernateAdShow* and appends the primary order. Any other
            // value produces an empty sequence: interstitials then call back at once, and banners
            // and natives show nothing.
            editor.putInt("app_howShowAdInterstitial", setDataInt(APP_SETTINGS_Json, "app_howShowAdInterstitial"));
            editor.putString("app_adPlatformSequenceInterstitial", setDataString(APP_SETTINGS_Json, "app_adPlatformSequenceInterstitial"));
            editor.putString("app_alernateAdShowInterstitial", setDataString(APP_SETTINGS_Json, "app_alernateAdShowInterstitial"));
            editor.putInt("app_howShowAdNative", setDataInt(APP_SETTINGS_Json, "app_howShowAdNative"));
            editor.putString("app_adPlatformSequenceNative", setDataString(APP_SETTINGS_Json, "app_adPlatformSequenceNative"));
            editor.putString("app_alernateAdShowNative", setDataString(APP_SETTINGS_Json, "app_alernateAdShowNative"));
            editor.putInt("app_howShowAdBanner", setDataInt(APP_SETTINGS_Json, "app_howShowAdBanner"));
            editor.putString("app_adPlatformSequenceBanner", setDataString(APP_SETTINGS_Json, "app_adPlatformSequenceBanner"));
            editor.putString("app_alernateAdShowBanner", setDataString(APP_SETTINGS_Json, "app_alernateAdShowBanner"));
            // A missing appNativePreLoad is stored as 1, the value its readers take for an unset key.
            editor.putInt("appNativePreLoad", APP_SETTINGS_Json.optInt("appNativePreLoad", 1));
            editor.putString("appSplashAdType", APP_SETTINGS_Json.optString("appSplashAdType"));
            editor.putInt("app_mainClickCntSwAd", app_mainClickCntSwAd);
            editor.putInt("app_innerClickCntSwAd", app_innerClickCntSwAd);
            // The dynamic main interval starts equal to the adjusted main interval each time
            // settings are applied.
            editor.putInt("app_DynamicMainClickCntSwAd", app_mainClickCntSwAd);
            editor.putBoolean("app_AppOpenAdStatus", app_AppOpenAdStatus);
            editor.commit();

            // PLACEMENT and its Admob object are required from here. If either is missing, parsing
            // stops after the settings above were saved, and every placement id keeps its previous
            // value.
            JSONObject ADMOB_Json = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob");

            //AdShowStatus
            admob_AdStatus = setDataInt(ADMOB_Json, "ad_showAdStatus");

            admob_loadAdIdsType = setDataInt(ADMOB_Json, "ad_loadAdIdsType");

            ADMOB_APPID = setDataString(ADMOB_Json, "AppID");

            PreLoadNativeOld = setDataString(APP_SETTINGS_Json, "PreLoadNativeOld");

            //Banner
            ADMOB_B[1] = setDataString(ADMOB_Json, "Banner1");
            ADMOB_B[2] = setDataString(ADMOB_Json, "Banner2");

            //Interstitial
            ADMOB_I[1] = setDataString(ADMOB_Json, "Interstitial1");
            ADMOB_I[2] = setDataString(ADMOB_Json, "Interstitial2");
            ADMOB_I[3] = setDataString(ADMOB_Json, "Interstitial3");
            ADMOB_I[4] = setDataString(ADMOB_Json, "Interstitial4");
            ADMOB_I[5] = setDataString(ADMOB_Json, "Interstitial5");

            //Native
            ADMOB_N[1] = setDataString(ADMOB_Json, "Native1");
            ADMOB_N[2] = setDataString(ADMOB_Json, "Native2");
            ADMOB_N[3] = setDataString(ADMOB_Json, "Native3");
            ADMOB_N[4] = setDataString(ADMOB_Json, "Native4");

            //AppOpen
            ADMOB_AO[1] = setDataString(ADMOB_Json, "AppOpen1");
            ADMOB_AO[2] = setDataString(ADMOB_Json, "AppOpen2");

            // The two app-open ids are also saved to preferences as AppOpenID1 and AppOpenID2.
            SharedPreferences.Editor editor1 = mysharedpreferences.edit();
            editor1.putString("AppOpenID1", ADMOB_AO[1]);
            editor1.putString("AppOpenID2", ADMOB_AO[2]);
            editor1.commit();

            //======================================

            JSONObject Facebook_Json = jsonObject.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");

            //AdShowStatus
            facebook_AdStatus = setDataInt(Facebook_Json, "ad_showAdStatus");

            facebook_loadAdIdsType = setDataInt(Facebook_Json, "ad_loadAdIdsType");

            //Banner
            FACEBOOK_B[0] = setDataString(Facebook_Json, "Banner1");

            //NativeBanner
            FACEBOOK_NB[0] = setDataString(Facebook_Json, "NativeBanner1");

            //Interstitial
            FACEBOOK_I[0] = setDataString(Facebook_Json, "Interstitial1");

            //Native
            FACEBOOK_N[0] = setDataString(Facebook_Json, "Native1");


            // MyCustomAds is read last. If only this object is missing, every earlier value is
            // already applied and myCustom_AdStatus keeps its previous value.
            JSONObject MyCustomAds_Json = jsonObject.getJSONObject("PLACEMENT").getJSONObject("MyCustomAds");
            myCustom_AdStatus = setDataInt(MyCustomAds_Json, "ad_showAdStatus");


        } catch (Exception ex) {

        }
    }

    /**
     * Returns the custom ad for a format in rotation, or null when none matches. app_AdFormat is a
     * comma list that must contain the format exactly, so "Banner,Native" matches "Native" but
     * "Banner, Native" does not. The index is the format's counter modulo the number of matches:
     * with 3 matches and count_custNativeAd 4, it returns the second match.
     */
    public CustomAdModel getMyCustomAd(String adformat) {
        if (AppManage.myAppMarketingList.size() == 0) {
            AppManage.myAppMarketingList = get_CustomAdData();
        }
        List<CustomAdModel> fillterList = new ArrayList<>();
        if (AppManage.myAppMarketingList.size() != 0) {
            for (int i = 0; i < AppManage.myAppMarketingList.size(); i++) {
                if (!AppManage.myAppMarketingList.get(i).getApp_AdFormat().isEmpty() && Arrays.asList(myAppMarketingList.get(i).getApp_AdFormat().split(",")).contains(adformat)) {
                    fillterList.add(AppManage.myAppMarketingList.get(i));
                }
            }
        }

        CustomAdModel showAd = null;
        int count = 0;

        // A format not listed here uses count 0 and so returns the first match, if any.
        switch (adformat) {
            case "Native":
                count = AppManage.count_custNativeAd;
                break;
            case "Banner":
                count = AppManage.count_custBannerAd;
                break;
            case "NativeBanner":
                count = AppManage.count_custNBAd;
                break;
            case "AppOpen":
                count = AppManage.count_custAppOpenAd;
                break;
            case "Interstitial":
                count = AppManage.count_custIntAd;
                break;
        }

        if (fillterList.size() != 0) {
            // i runs up to size inclusive, but only the i equal to the remainder is read, and that
            // remainder is always below size.
            for (int i = 0; i <= fillterList.size(); i++) {
                if (count % fillterList.size() == i) {
                    showAd = fillterList.get(i);
                }
            }
        }

        return showAd;
    }

    //Spalsh Save Device Data
    public ArrayList<MoreApp_Data> get_SPLASHMoreAppData() {
        // Builds the splash more-apps list from MORE_APP_SPLASH in ad_pref and skips this app's
        // own package. Rating and size are not read from the JSON. The rating is 4.3 plus up to
        // 0.79 at random, cut to three characters (4.3 + 0.45 gives "4.7"). The size is 4.3 plus
        // up to 7.79, formatted with one decimal (for example "9.1 MB"). Both change on each call.
        ArrayList<MoreApp_Data> moreAppList = new ArrayList<>();
        SharedPreferences prefs = activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);

        try {
            JSONArray dataJsonArray = new JSONArray(prefs.getString("MORE_APP_SPLASH", ""));
            for (int i = 0; i < dataJsonArray.length(); i++) {
                JSONObject jsonObj = dataJsonArray.getJSONObject(i);
                // Entries whose app_packageName equals this app's package are skipped. An entry
                // missing any read field ends the loop with the entries built so far.
                if (!jsonObj.getString("app_packageName").equals(activity.getPackageName())) {
                    moreAppList.add(new MoreApp_Data(
                            jsonObj.getString("app_id"),
                            jsonObj.getString("app_name"),
                            jsonObj.getString("app_packageName"),
                            jsonObj.getString("app_logo"),
                            jsonObj.getString("app_status"),
                            ("" + (4.3f + (Math.random() * 0.79f))).substring(0, 3),
                            String.format(Locale.US, "%.1f", 4.3f + (Math.random() * 7.79f)) + " MB",
                            isAppInstalled(activity, jsonObj.getString("app_packageName"))
                    ));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return moreAppList;
    }

    /**
     * Asks PackageManager for the package's application info. NameNotFoundException means it is
     * not installed.
     */
    public boolean isAppInstalled(Activity context, String packagename) {
        try {
            context.getPackageManager().getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //Exit Save Device Data
    public ArrayList<MoreApp_Data> get_EXITMoreAppData() {
        // Same as get_SPLASHMoreAppData but reads MORE_APP_EXIT. Rating and size are generated the
        // same way, so they too differ between calls.
        ArrayList<MoreApp_Data> moreAppList = new ArrayList<>();
        SharedPreferences prefs = activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);

        try {
            JSONArray dataJsonArray = new JSONArray(prefs.getString("MORE_APP_EXIT", ""));
            for (int i = 0; i < dataJsonArray.length(); i++) {
                JSONObject jsonObj = dataJsonArray.getJSONObject(i);
                if (!jsonObj.getString("app_packageName").equals(activity.getPackageName())) {
                    moreAppList.add(new MoreApp_Data(
                            jsonObj.getString("app_id"),
                            jsonObj.getString("app_name"),
                            jsonObj.getString("app_packageName"),
                            jsonObj.getString("app_logo"),
                            jsonObj.getString("app_status"),
                            ("" + (4.3f + (Math.random() * 0.79f))).substring(0, 3),
                            String.format(Locale.US, "%.1f", 4.3f + (Math.random() * 7.79f)) + " MB",
                            isAppInstalled(activity, jsonObj.getString("app_packageName"))
                    ));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return moreAppList;
    }

    /**
     * Startup entry point. With an empty cached response, it resets the counters and returns
     * without calling the listener. Otherwise it applies settings, passes EXTRA_DATA to
     * onGetExtradata when present, and then calls exactly one of onUpdate or onSuccess. Only
     * onSuccess is followed by initAd, so no SDK is initialized here while a redirect or update is
     * reported.
     */
    public void getResponseFromPref(getDataListner listner, int versionCode) {
        String dataObj = mysharedpreferences.getString("response", "");

        SharedPreferences.Editor editor = mysharedpreferences.edit();
        editor.putInt("count_admob_B", 0);
        editor.putInt("count_admob_I", 0);
        editor.putInt("count_admob_N", 0);
        editor.putInt("count_facebook_B", 0);
        editor.putInt("count_facebook_NB", 0);
        editor.putInt("count_facebook_I", 0);
        editor.putInt("count_facebook_N", 0);
        editor.commit();

        if (!dataObj.isEmpty()) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(dataObj);
                setSPData(jsonObject);
                // A missing EXTRA_DATA throws here and skips onGetExtradata. The redirect and
                // update checks still run, because they are outside the try.
                jsonObject.getJSONObject("EXTRA_DATA");
                listner.onGetExtradata(jsonObject.getJSONObject("EXTRA_DATA"));
            } catch (Exception e) {

            }

            // Redirect takes priority over update. Both flags are read from static fields, which
            // keep earlier values if this parse failed before assigning them.
            if (app_redirectOtherAppStatus == 1) {
                // The store link is built from app_newPackageName as saved by setSPData. An empty
                // saved name gives a link with no id.
                listner.onUpdate("https://play.google.com/store/apps/details?id=" + mysharedpreferences.getString("app_newPackageName", ""));
            } else if (app_updateAppDialogStatus == 1 && checkUpdate(versionCode)) {
                listner.onUpdate("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            } else {
                listner.onSuccess();
                initAd();
            }
        }
    }

    /**
     * Returns the key's value as a string, numbers included, or an empty string when the key is
     * missing; it never throws.
     */
    private String setDataString(JSONObject jObject, String key) {
        String returningData = "";
        try {
            returningData = jObject.getString(key);
        } catch (Exception ignore) {

        }
        return returningData;
    }

    /**
     * Returns the key's value as an int, or 0 when the key is missing or the value cannot be read
     * as a number; it never throws.
     */
    private int setDataInt(JSONObject jObject, String key) {
        int returningData = 0;
        try {
            returningData = jObject.getInt(key);
        } catch (Exception ignore) {

        }
        return returningData;
    }

    /**
     * Joins the non-empty entries from index 1 onward with commas and always skips index 0.
     * Example: ["", "a", "", "b"] gives "a,b", and ["x", "y", "z"] gives "y,z". getHigheCPMAdId
     * relies on this skip to drop the head of a stored queue.
     */
    private String implode(String[] fieldList) {
        String returnData = "";

        for (int i = 1; i < fieldList.length; i++) {
            if (!fieldList[i].isEmpty()) {
                if (returnData.isEmpty()) {
                    returnData = fieldList[i];
                } else {
                    returnData = returnData + "," + fieldList[i];
                }
            }
        }

        return returnData;
    }

    //Get API ID With Higest CPM
    private String getHigheCPMAdId(String adNetwork, String adType, String preORnext) {
        // Keeps a queue of interstitial ids in preferences. First saves ADMOB_I slots 1–5 (for
        // Facebook, FACEBOOK_I from slot 1) as a comma list and returns slot 1 (for Facebook, slot
        // 0). Next returns the stored head and saves the rest. With "a,b,c" stored, Next returns a
        // and saves "b,c", then b and "c", then c and "", then an empty string, which ends the
        // retries. The first Next after First returns the same id First did.
        SharedPreferences.Editor editor = mysharedpreferences.edit();
        String placementID = "";
        if (preORnext.equals("First")) {
            if (adNetwork.equals(ADMOB)) {
                if (adType
                        .equals("I")) {
                    editor.putString("ADMOB_I", implode(ADMOB_I)); //Implode Array To String With , Delimiter
                    placementID = ADMOB_I[1]; //Return Highest CPM AdID
                }
            } else if (adNetwork.equals(FACEBOOK)) {
                if (adType.equals("I")) {
                    editor.putString("FACEBOOK_I", implode(FACEBOOK_I)); //Implode Array To String With , Delimiter
                    placementID = FACEBOOK_I[0]; //Return Highest CPM AdID
                }
            }
            editor.commit();
        } else if (preORnext.equals("Next")) {
            if (adNetwork.equals(ADMOB)) {
                if (adType.equals("I")) {
                    String admob_i = mysharedpreferences.getString("ADMOB_I", "");
                    if (!admob_i.isEmpty()) {
                        String[] fieldList = admob_i.split(",");
                        // split on a non-empty string always yields at least one element, so index
                        // 0 is safe here.
                        placementID = fieldList[0]; //Return Highest CPM AdID
                        editor.putString("ADMOB_I", implode(fieldList)); //Implode Array To String With , Delimiter
                    }
                }
            } else if (adNetwork.equals(FACEBOOK)) {
                if (adType.equals("I")) {
                    String admob_i = mysharedpreferences.getString("FACEBOOK_I", "");
                    if (!admob_i.isEmpty()) {
                        String[] fieldList = admob_i.split(",");
                        placementID = fieldList[0]; //Return Highest CPM AdID
                        editor.putString("FACEBOOK_I", implode(fieldList)); //Implode Array To String With , Delimiter
                    }
                }
            }
            editor.commit();
        }

        return placementID;
    }

    /*
            *** Interstitial ***
    */

    public void showInterstitialAd(int status, Context context, MyCallback callback) {
        // Every overload delegates to turnInterstitialAd. An omitted showclick is 0, which tries
        // an ad on every call, and an omitted sequence is empty, which uses the stored order.
        turnInterstitialAd(status, context, callback, 0, "");
    }

    public void showInterstitialAd(int status, Context context, MyCallback callback, String sequence, int showclick) {
        turnInterstitialAd(status, context, callback, showclick, sequence);
    }

    public void showInterstitialAd(int status, Context context, MyCallback callback, String sequence) {
        turnInterstitialAd(status, context, callback, 0, sequence);
    }

    public void showInterstitialAd(int status, Context context, MyCallback callback, int showclick) {
        turnInterstitialAd(status, context, callback, showclick, "");
    }

    public void showInterstitialAd(int status, Context context, MyCallback callback, int showclick, String sequence) {
        turnInterstitialAd(status, context, callback, showclick, sequence);
    }

    /**
     * Stores the callback and advances count_click. With showclick n, only calls where count_click
     * is a multiple of n try a network ad: for n = 3, counts 0 and 3 try, and counts 1 and 2 take
     * the custom-interstitial branch. When nothing is attempted, the callback runs directly.
     * Otherwise the display chain or the custom interstitial activity takes over.
     */
    public void turnInterstitialAd(int status, Context context, MyCallback callback, int showclick, String sequence) {
        myCallback = callback;
        count_click++;


        // app_adShowStatus 0 turns off all interstitials. The caller continues immediately, and
        // count_click has still advanced.
        if (app_adShowStatus == 0) {
            if (myCallback != null) {
                myCallback.callbackCall();
                myCallback = null;
            }
            return;
        }

        // Calls that reach the ad branch also advance count_click_for_alt, so the alternate
        // rotation counts ad attempts, not all calls.
        if (showclick == 0 || count_click % showclick == 0) {
            count_click_for_alt++;
            int showAltAlw = mysharedpreferences.getInt("app_howShowAdInterstitial", 0);
            String ActSeq = mysharedpreferences.getString("app_adPlatformSequenceInterstitial", "");
            String altSeq = mysharedpreferences.getString("app_alernateAdShowInterstitial", "");
            int showTemp = 0;

            // An explicit sequence replaces the stored primary order and forces primary mode,
            // because showTemp stays 0 and the stored mode is ignored.
            if (sequence.isEmpty()) {
                showTemp = showAltAlw;
            } else {
                ActSeq = sequence;
            }

            // A fresh list for every call drops any entries left from an earlier attempt that did
            // not finish its chain.
            interstitial_sequence = new ArrayList<>();

            if (showTemp == 0 && !ActSeq.isEmpty()) {
                String[] ownerAgencyList = ActSeq.split(",");
                for (int i = 0; i < ownerAgencyList.length; i++) {
                    interstitial_sequence.add(ownerAgencyList[i]);
                }
            } else if (showTemp == 1 && !altSeq.isEmpty()) {
                //max 10 loop
                String[] ownerAgencyList = altSeq.split(",");
                // Rotates the first entry through the alternate order by count_click_for_alt. With
                // "Admob,MyCustomAds", the first attempt starts with Admob and the next with
                // MyCustomAds. The loop only matches remainders 0 to 10.
                for (int i = 0; i <= 10; i++) {
                    if (count_click_for_alt % ownerAgencyList.length == i) {
                        interstitial_sequence.add(ownerAgencyList[i]);
                    }
                }

                //Append ActSeq Value To AltSeq

                String[] ownerAgencyList1 = ActSeq.split(",");
                // Appends the primary order as a fallback, skipping only entries equal to the
                // chosen head, so other duplicates remain. Example: head MyCustomAds with primary
                // "Admob,MyCustomAds" gives [MyCustomAds, Admob].
                for (int i = 0; i < ownerAgencyList1.length; i++) {
                    if (interstitial_sequence.size() != 0 && !interstitial_sequence.get(0).equals(ownerAgencyList1[i])) {
                        interstitial_sequence.add(ownerAgencyList1[i]);
                    }
                }
            } else {
                // No usable order (an empty string or an unknown mode), so continue without an ad.
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
            }

            // For the alternate mode with an empty altSeq split, the list can only be empty if
            // nothing matched. In that case no display starts and the callback stays pending.
            if (interstitial_sequence.size() != 0) {
                displayInterstitialAd(status, interstitial_sequence.get(0), context);
            }
        } else {

            // Calls between intervals show a custom interstitial only when CustomAdsInterstitial
            // is "1" and ADMOB_I[1] is not "na" in any case. An empty ADMOB_I[1] still passes this
            // check.
            if (CustomAdsInterstitial.equals("1") && !ADMOB_I[1].equalsIgnoreCase("na")) {
                CustomAdModel myCustomAd = AppManage.getInstance(activity).getMyCustomAd("Interstitial");
                if (myCustomAd != null) {
                    try {
                        // The activity receives the stored callback. The static myCallback is not
                        // cleared on this path.
                        CustomIntAds_Activity.newIntent(activity, AppManage.myCallback, myCustomAd);
                    } catch (Exception igone) {
                        igone.printStackTrace();
                    }

                } else {
                    if (myCallback != null) {
                        myCallback.callbackCall();
                        myCallback = null;
                    }
                }
            } else {
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
            }

        }
    }

    /**
     * Back-navigation variant, gated on a primary ad object and a usable ADMOB_I[2]. The slot acts
     * only as a switch; the ad shown is whichever one the sequence selects. When the gate fails,
     * the callback runs directly and is never stored in myCallback.
     */
    public void showInterstitialAdSEC(int status, Context context, MyCallback callback, String sequence, int showclick) {
        if (mInterstitialAd != null && !ADMOB_I[2].equalsIgnoreCase("na") && !ADMOB_I[2].isEmpty() && ADMOB_I[2] != null) {
            turnInterstitialAdBack(status, context, callback, showclick, sequence);
        } else {
            if (callback != null) {
                callback.callbackCall();
            }
        }
    }

    /**
     * Same decision logic as turnInterstitialAd, but with its own counters count_click_back and
     * count_click_for_alt_back, so back presses and forward clicks keep separate intervals and
     * rotations. It shares interstitial_sequence and myCallback with the forward path, so one
     * pending callback replaces the other.
     */
    public void turnInterstitialAdBack(int status, Context context, MyCallback callback, int showclick, String sequence) {
        myCallback = callback;
        count_click_back++;


        if (app_adShowStatus == 0) {
            if (myCallback != null) {
                myCallback.callbackCall();
                myCallback = null;
            }
            return;
        }

        if (showclick == 0 || count_click_back % showclick == 0) {
            count_click_for_alt_back++;
            int showAltAlw = mysharedpreferences.getInt("app_howShowAdInterstitial", 0);
            String ActSeq = mysharedpreferences.getString("app_adPlatformSequenceInterstitial", "");
            String altSeq = mysharedpreferences.getString("app_alernateAdShowInterstitial", "");
            int showTemp = 0;

            if (sequence.isEmpty()) {
                showTemp = showAltAlw;
            } else {
                ActSeq = sequence;
            }

            interstitial_sequence = new ArrayList<>();

            if (showTemp == 0 && !ActSeq.isEmpty()) {
                String[] ownerAgencyList = ActSeq.split(",");
                for (int i = 0; i < ownerAgencyList.length; i++) {
                    interstitial_sequence.add(ownerAgencyList[i]);
                }
            } else if (showTemp == 1 && !altSeq.isEmpty()) {
                //max 10 loop
                String[] ownerAgencyList = altSeq.split(",");
                for (int i = 0; i <= 10; i++) {
                    if (count_click_for_alt_back % ownerAgencyList.length == i) {
                        interstitial_sequence.add(ownerAgencyList[i]);
                    }
                }

                //Append ActSeq Value To AltSeq
                String[] ownerAgencyList1 = ActSeq.split(",");
                for (int i = 0; i < ownerAgencyList1.length; i++) {
                    if (interstitial_sequence.size() != 0 && !interstitial_sequence.get(0).equals(ownerAgencyList1[i])) {
                        interstitial_sequence.add(ownerAgencyList1[i]);
                    }
                }
            } else {
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
            }

            if (interstitial_sequence.size() != 0) {
                displayInterstitialAd(status, interstitial_sequence.get(0), context);
            }
        } else {

            if (CustomAdsInterstitial.equals("1") && !ADMOB_I[1].equalsIgnoreCase("na")) {
                CustomAdModel myCustomAd = AppManage.getInstance(activity).getMyCustomAd("Interstitial");
                if (myCustomAd != null) {
                    try {
                        CustomIntAds_Activity.newIntent(activity, AppManage.myCallback, myCustomAd);
                    } catch (Exception igone) {
                        igone.printStackTrace();
                    }

                } else {
                    if (myCallback != null) {
                        myCallback.callbackCall();
                        myCallback = null;
                    }
                }
            } else {
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
            }

        }
    }

    /**
     * Preload entry point. With loadAdIdsType 2, the passed id is replaced by the head of a
     * freshly saved highest-CPM queue, which also restarts the Next queue for that network.
     */
    public void loadInterstitialAd(Activity activity, String admob_i, String facebook_i) {

        if (admob_loadAdIdsType == 2) {
            admob_i = getHigheCPMAdId(ADMOB, "I", "First");
        }

        if (facebook_loadAdIdsType == 2) {
            facebook_i = getHigheCPMAdId(FACEBOOK, "I", "First");
        }

        turnLoadInterstitialAd(activity, admob_i, facebook_i);
    }

    /**
     * Starts background loads for each enabled network; nothing is shown here. Admob needs an id
     * that is non-empty and not "na" in any case. Facebook needs a non-empty id different from the
     * last one requested.
     */
    public void turnLoadInterstitialAd(Activity activity, String admob_i, String facebook_i) {
        if (app_adShowStatus == 0) {
            return;
        }

        //google
        if (admob_AdStatus == 1) {
            if (!admob_i.isEmpty() && !admob_i.equalsIgnoreCase("na")) {
                loadAdmobInterstitial(activity, admob_i);
            }
        }

        //fb
        if (facebook_AdStatus == 1) {
            if (!facebook_i.isEmpty() && !facebook_i_pre.equals(facebook_i)) {
                loadFacebookInterstitial(activity, facebook_i);
            }
        }

    }

    /**
     * Load state of mInterstitialAd: Start (idle), Loading (request in flight), Loaded or Fail.
     * Loads start only from Start or Fail, which keeps one primary request in flight at a time.
     */
    public static String state_AdmobInter = "Start";

    /**
     * True when the last load result is less than four hours old, that is, under 3,600,000 ms × 4
     * = 14,400,000 ms.
     */
    private boolean wasInterstitialLoadTimeLessThanNHoursAgo() {
        long dateDifference = (new Date()).getTime() - this.loadTimeInterstitial;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * 4));
    }

    /**
     * Besides answering, it resets the slot. An ad that is missing, older than four hours or not
     * in the Loaded state is dropped, and the state returns to Start so the next load call can
     * begin.
     */
    public boolean isInterstitialAdAvailable() {
        boolean is_ad_state_loaded = mInterstitialAd != null && wasInterstitialLoadTimeLessThanNHoursAgo() && state_AdmobInter.equals("Loaded");
        if (!is_ad_state_loaded) {
            mInterstitialAd = null;
            state_AdmobInter = "Start";
        }
        return is_ad_state_loaded;
    }

    /**
     * Loads into mInterstitialAd unless offline, already loading, or already holding a fresh ad.
     * The Loading check must come before isInterstitialAdAvailable, which would otherwise reset an
     * in-flight load to Start. With loadAdIdsType 0, the passed id is replaced by the next rotated
     * one.
     */
    public void loadAdmobInterstitial(Activity activity, String admob_i) {

        if (!hasActiveInternetConnection(activity)) {
            return;
        }

        if (state_AdmobInter.equals("Loading")) {
            return;
        }

        if (isInterstitialAdAvailable()) {
            return;
        }

        // After a failed availability check the state is Start, so this test passes on every call
        // that reaches it.
        if (state_AdmobInter.equals("Start") || state_AdmobInter.equals("Fail")) {

            if (admob_loadAdIdsType == 0) {
                admob_i = getRandomPlacementId(ADMOB, "I");
            }
            this.google_i_pre = admob_i;
            AdRequest adRequest = new AdRequest.Builder().build();
            // Set before the asynchronous load, so a second call during the request returns at the
            // Loading check.
            state_AdmobInter = "Loading";

            InterstitialAd.load(activity, admob_i, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            state_AdmobInter = "Loaded";
                            mInterstitialAd = interstitialAd;
                            loadTimeInterstitial = new Date().getTime();
                            // Callbacks attached to each loaded ad tie its show lifecycle to the
                            // shared state and the pending callback.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Dismissal ends the show. For type 2 the highest-CPM queue is
                                    // rebuilt, and the waiting caller continues.
                                    if (admob_loadAdIdsType == 2) {
                                        google_i_pre = getHigheCPMAdId(ADMOB, "I", "First");
                                    }

                                    interstitialCallBack();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // A failed show marks Fail so a later load can retry, and
                                    // still lets the caller continue.
                                    state_AdmobInter = "Fail";
                                    interstitialCallBack();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Clearing the slot as soon as the ad shows lets a replacement
                                    // load start at once with ADMOB_I[1], which rotation replaces
                                    // for type 0, while the shown ad stays on screen.
                                    mInterstitialAd = null;
                                    state_AdmobInter = "Start";

                                    loadAdmobInterstitial(activity, ADMOB_I[1]);
                                }

                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                            state_AdmobInter = "Fail";
                            // The time is stamped on failure too, so loadTimeInterstitial records
                            // the last result, not the last success.
                            loadTimeInterstitial = new Date().getTime();

                            // Type 2 retries down the stored queue until getHigheCPMAdId returns
                            // empty. Each retry passes the guards, because
                            // isInterstitialAdAvailable turns Fail back into Start.
                            if (admob_loadAdIdsType == 2) {
                                google_i_pre = getHigheCPMAdId(ADMOB, "I", "Next");
                                if (!google_i_pre.isEmpty()) {
                                    loadAdmobInterstitial(activity, google_i_pre);
                                }
                            }
                        }
                    }
            );
        }
    }

    /**
     * Each call replaces fbinterstitialAd1 with a new ad object and starts its load;
     * displayInterstitialAd later checks isAdLoaded on whichever object is current. For type 0,
     * the id is swapped for the next rotated one. With type 2, errors retry down the stored queue.
     */
    private void loadFacebookInterstitial(Activity activity, String facebook_i) {
        if (facebook_loadAdIdsType == 0) {
            facebook_i = getRandomPlacementId(FACEBOOK, "I");
        }
        this.facebook_i_pre = facebook_i;

        fbinterstitialAd1 = new com.facebook.ads.InterstitialAd(activity, facebook_i);
        fbinterstitialAd1.loadAd(
                fbinterstitialAd1.buildLoadAdConfig()
                        .withAdListener(new AbstractAdListener() {
                            @Override
                            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                                super.onError(ad, adError);
                                if (facebook_loadAdIdsType == 2) {
                                    facebook_i_pre = getHigheCPMAdId(FACEBOOK, "I", "Next");
                                    if (!facebook_i_pre.isEmpty()) {
                                        loadFacebookInterstitial(activity, facebook_i_pre);
                                    }
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                super.onAdLoaded(ad);
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                super.onInterstitialDismissed(ad);
                                if (facebook_loadAdIdsType == 2) {
                                    facebook_i_pre = getHigheCPMAdId(FACEBOOK, "I", "First");
                                }
                                // The reload is requested before the callback runs, so a new ad
                                // starts loading as soon as the last one closes.
                                loadFacebookInterstitial(activity, facebook_i_pre);
                                interstitialCallBack();

                            }
                        }).build());
    }

    /**
     * Load-then-show path used when no primary ad is loaded and DialogInterstitial is on. A
     * non-cancelable transparent progress dialog covers the wait, and mInterstitialAd5 holds the
     * ad only until it shows or fails. Each outcome of the load ends in interstitialCallBack and
     * restarts a primary load with ADMOB_I[1]. When offline, it falls through to the next network
     * instead.
     */
    public void loadAndShowAdmobInterstitialWithDialog(int status, Activity activity) {

        if (!hasActiveInternetConnection(activity)) {
            nextInterstitialPlatform(status, activity);
            return;
        }

        Dialog fbProgressbar = new Dialog(activity, R.style.AppAlertDialog);
        fbProgressbar.setContentView(LayoutInflater.from(activity).inflate(R.layout.fb_ad_progress_dialog, null));
        fbProgressbar.setCancelable(false);
        fbProgressbar.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        fbProgressbar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!fbProgressbar.isShowing())
            fbProgressbar.show();
        // mInterstitialAd5 is nulled when its ad shows or fails, so a fresh request is the usual
        // path here.
        if (mInterstitialAd5 == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(activity, ADMOB_I[1], adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The progress dialog is dismissed before show, so the interstitial is
                            // not covered by it.
                            mInterstitialAd5 = interstitialAd;
                            if (fbProgressbar != null) {
                                if (fbProgressbar.isShowing()) {
                                    fbProgressbar.dismiss();
                                }
                            }
                            mInterstitialAd5.show(activity);

                            mInterstitialAd5.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    interstitialCallBack();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    mInterstitialAd5 = null;
                                    interstitialCallBack();
                                    loadAdmobInterstitial(activity, ADMOB_I[1]);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    mInterstitialAd5 = null;
                                    loadAdmobInterstitial(activity, ADMOB_I[1]);
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            if (fbProgressbar != null) {
                                if (fbProgressbar.isShowing()) {
                                    fbProgressbar.dismiss();
                                }
                            }
                            // A failed load skips the remaining sequence entries: the caller
                            // continues through the callback, and only a background primary load
                            // is started.
                            mInterstitialAd5 = null;

                            loadAdmobInterstitial(activity, ADMOB_I[1]);
                            interstitialCallBack();
                        }
                    });

        } else {
            // A leftover secondary ad is shown at once without the dialog, and its earlier content
            // callback still handles completion.
            fbProgressbar.dismiss();
            mInterstitialAd5.show(activity);
        }
    }

    /**
     * Tries one network from the head of interstitial_sequence. A hit shows the ad and leaves
     * completion to that ad's callbacks. A miss calls nextInterstitialPlatform, which tries the
     * next entry or finally runs the callback. Names that match no enabled network count as
     * misses.
     */
    private void displayInterstitialAd(int status, String seqValue, Context context) {
        if (!hasActiveInternetConnection(activity)) {
            nextInterstitialPlatform(status, activity);
            return;
        }
        // The dialog is built on every call but shown only when app_dialogBeforeAdShow is 1 and an
        // ad is ready.
        dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.fb_ad_progress_dialog, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (seqValue.equals(ADMOB) && admob_AdStatus == 1) {
            // An existing ad object is shown without the age check that isInterstitialAdAvailable
            // applies.
            if (mInterstitialAd != null) {
                if (app_dialogBeforeAdShow == 1) {
                    dialog.show();
                    // Ticks every 10 ms for ad_dialog_time_in_second seconds, and only onFinish
                    // acts: it dismisses the dialog and then shows the ad. context must be an
                    // Activity, because show takes one.
                    new CountDownTimer((ad_dialog_time_in_second * 1000), 10) {
                        public void onTick(long millisUntilFinished) {
                            long finishedSeconds = millisUntilFinished / 10;
                            long tickPer = finishedSeconds / ad_dialog_time_in_second;
                        }

                        public void onFinish() {
                            dialog.dismiss();
                            mInterstitialAd.show((Activity) context);
                        }
                    }.start();
                } else {
                    mInterstitialAd.show((Activity) context);
                }
            } else if(DialogInterstitial.equals("1")&&!ADMOB_I[1].isEmpty()&&!ADMOB_I[1].equalsIgnoreCase("na")){
                loadAndShowAdmobInterstitialWithDialog(status,(Activity) context);
            }
            else {
                // Otherwise a background load is started for later and this call falls through to
                // the next network now. For type 2, the CPM queue is rebuilt after the request
                // begins.
                loadAdmobInterstitial(activity, ADMOB_I[1]);
                nextInterstitialPlatform(status, context);
                if (admob_loadAdIdsType == 2) {
                    google_i_pre = getHigheCPMAdId(ADMOB, "I", "First");
                }
            }
        } else if (seqValue.equals(FACEBOOK) && facebook_AdStatus == 1) {

            // An ad object that exists but has not finished loading is replaced by a fresh load,
            // and this call moves to the next network.
            if (fbinterstitialAd1 != null) {
                if (fbinterstitialAd1.isAdLoaded()) {
                    //Show Interstitial
                    if (app_dialogBeforeAdShow == 1) {
                        dialog.show();
                        // Same pre-ad dialog as the Admob branch, but ticking every 100 ms. Only
                        // onFinish acts.
                        new CountDownTimer((ad_dialog_time_in_second * 1000), 100) {
                            public void onTick(long millisUntilFinished) {
                                long finishedSeconds = millisUntilFinished / 10;
                                long tickPer = finishedSeconds / ad_dialog_time_in_second;
                            }

                            public void onFinish() {
                                dialog.dismiss();
                                fbinterstitialAd1.show();
                            }
                        }.start();
                    } else {
                        fbinterstitialAd1.show();
                    }
                } else {
                    //Load Interstitial Again
                    if (facebook_loadAdIdsType == 2) {
                        facebook_i_pre = getHigheCPMAdId(FACEBOOK, "I", "First");
                    }
                    loadFacebookInterstitial((Activity) context, facebook_i_pre);
                    nextInterstitialPlatform(status, context);
                }
            } else {
                // No Facebook ad object has been created yet, for example because no load was ever
                // requested, so move on.
                nextInterstitialPlatform(status, context);
            }
        } else if (seqValue.equals(MyCustomAds) && myCustom_AdStatus == 1) {
            // When ADMOB_I[1] is "na", the custom interstitial is skipped and the chain ends at
            // once with the callback, without trying later networks.
            if (!ADMOB_I[1].equalsIgnoreCase("na")) {
                CustomAdModel myCustomAd = AppManage.getInstance(activity).getMyCustomAd("Interstitial");
                if (myCustomAd != null) {
                    try {
                        CustomIntAds_Activity.newIntent(activity, AppManage.myCallback, myCustomAd);
                    } catch (Exception igone) {
                        igone.printStackTrace();
                        nextInterstitialPlatform(status, context);
                    }
                } else {
                    nextInterstitialPlatform(status, context);
                }
            } else {
                interstitialCallBack();
            }
        } else {
            nextInterstitialPlatform(status, context);
        }
    }

    /**
     * Current Audience Network interstitial, replaced by every loadFacebookInterstitial call.
     */
    private com.facebook.ads.InterstitialAd fbinterstitialAd1;

    //Secondary Keys
    public void ShowInterAppMange3(int status, Context context, MyCallback callback) {
        // Slots 3 to 5 act only as switches. When the chosen slot is set and a primary ad object
        // exists, the ordinary show path runs with the stored order and no interval; otherwise the
        // callback runs directly. ShowInterAppMange4 and ShowInterAppMange5 differ only in the
        // slot they check.
        if (mInterstitialAd != null && !ADMOB_I[3].equalsIgnoreCase("na") && !ADMOB_I[3].isEmpty() && ADMOB_I[3] != null) {
            showInterstitialAd(status, context, callback);
        } else {
            if (callback != null) {
                callback.callbackCall();
            }
        }
    }

    //Secondary Keys
    public void ShowInterAppMange4(int status, Context context, MyCallback callback) {
        if (mInterstitialAd != null && !ADMOB_I[4].equalsIgnoreCase("na") && !ADMOB_I[4].isEmpty() && ADMOB_I[4] != null) {
            showInterstitialAd(status, context, callback);
        } else {
            if (callback != null) {
                callback.callbackCall();
            }
        }
    }

    //Secondary Keys
    public void ShowInterAppMange5(int status, Context context, MyCallback callback) {
        if (mInterstitialAd != null && !ADMOB_I[5].equalsIgnoreCase("na") && !ADMOB_I[5].isEmpty() && ADMOB_I[5] != null) {
            showInterstitialAd(status, context, callback);
        } else {
            if (callback != null) {
                callback.callbackCall();
            }
        }
    }

    /**
     * Drops the failed head and tries the next network. With nothing left, the caller continues
     * through interstitialCallBack. Each display attempt either shows an ad, starts the dialog
     * load, or comes back here, so a sequence of n entries makes at most n display attempts.
     */
    private void nextInterstitialPlatform(int status, Context context) {
        if (interstitial_sequence.size() != 0) {
            interstitial_sequence.remove(0);
            if (interstitial_sequence.size() != 0) {
                displayInterstitialAd(status, interstitial_sequence.get(0), context);
            } else {
                interstitialCallBack();
            }
        } else {
            interstitialCallBack();
        }
    }

    /**
     * Runs the pending callback at most once. It is cleared right after running, so later dismiss
     * or failure events for the same show find null.
     */
    public void interstitialCallBack() {

        if (myCallback != null) {
            myCallback.callbackCall();
            myCallback = null;
        }
    }

    /*
            *** Banner ***
    */

    String admob_b, facebook_b;

    /**
     * Explicit ids are used only for a network whose loadAdIdsType is neither 0 nor 2. The
     * one-argument form passes "random", which always takes the rotated id when Admob or Facebook
     * is tried.
     */
    public void showBanner(ViewGroup s_banner_container, String admob_b, String facebook_b) {
        turnShowBanner(s_banner_container, admob_b, facebook_b);
    }

    public void showBanner(ViewGroup s_banner_container) {
        turnShowBanner(s_banner_container, "random", "random");
    }

    /**
     * Builds banner_sequence the same way as the interstitial path, but with count_banner, no
     * interval and no callback. A mode other than 0 or 1, or an empty order, shows nothing. The
     * ids are kept in fields because displayBanner and the loaders read them after the sequence is
     * chosen.
     */
    public void turnShowBanner(ViewGroup s_banner_container, String admob_b, String facebook_b) {
        this.admob_b = admob_b;
        this.facebook_b = facebook_b;

        // The ids are stored before this return, but count_banner only advances when banners are
        // enabled.
        if (app_adShowStatus == 0) {
            return;
        }

        count_banner++;

        int showAltAlw = mysharedpreferences.getInt("app_howShowAdBanner", 0);
        String ActSeq = mysharedpreferences.getString("app_adPlatformSequenceBanner", "");
        String altSeq = mysharedpreferences.getString("app_alernateAdShowBanner", "");

        banner_sequence = new ArrayList<>();

        if (showAltAlw == 0 && !ActSeq.isEmpty()) {
            String[] ownerAgencyList = ActSeq.split(",");
            for (int i = 0; i < ownerAgencyList.length; i++) {
                banner_sequence.add(ownerAgencyList[i]);
            }
        } else if (showAltAlw == 1 && !altSeq.isEmpty()) {
            //max 10 loop
            String[] ownerAgencyList = altSeq.split(",");
            // Rotates the first network by count_banner. For example, with "MyCustomAds,Admob",
            // count 0 starts with MyCustomAds and count 1 starts with Admob. Remainders 0 to 10
            // are matched.
            for (int i = 0; i <= 10; i++) {
                if (count_banner % ownerAgencyList.length == i) {
                    banner_sequence.add(ownerAgencyList[i]);
                }
            }

            //Append ActSeq Value To AltSeq
            String[] ownerAgencyList1 = ActSeq.split(",");
            // The primary order is appended as the fallback, skipping entries equal to the chosen
            // head.
            for (int i = 0; i < ownerAgencyList1.length; i++) {
                if (banner_sequence.size() != 0 && !banner_sequence.get(0).equals(ownerAgencyList1[i])) {
                    banner_sequence.add(ownerAgencyList1[i]);
                }
            }
        }

        if (banner_sequence.size() != 0) {
            displayBanner(banner_sequence.get(0), s_banner_container);
        }
    }

    /**
     * Routes one banner attempt. For Admob, showNativeBannerAd "1" switches to a native ad in the
     * banner slot; otherwise a rotated id replaces admob_b for mode 0 or 2, or when the id is
     * "random", unless the current id is empty or "na". Audience Network loads a fresh view each
     * time. Unknown or disabled names fall through to the next network.
     */
    public void displayBanner(String seqValue, ViewGroup s_banner_container) {
        if (seqValue.equals(ADMOB) && admob_AdStatus == 1) {
            if (showNativeBannerAd.equals("1")) {
                showAdmobNativeBanner(s_banner_container);
            } else {
                if (admob_loadAdIdsType == 0 || admob_loadAdIdsType == 2 || admob_b.equals("random")) {
                    // An id of "na" is kept as is, so the Admob banner is then requested with that
                    // literal unit id.
                    if (!admob_b.isEmpty() && !admob_b.equalsIgnoreCase("na")) {
                        admob_b = getRandomPlacementId(ADMOB, "B");
                    }
                }
                showAdmobBanner(s_banner_container);
            }
        } else if (seqValue.equals(FACEBOOK) && facebook_AdStatus == 1) {
            if (facebook_loadAdIdsType == 0 || facebook_loadAdIdsType == 2 || facebook_b.equals("random")) {
                if (!facebook_b.isEmpty()) {
                    facebook_b = getRandomPlacementId(FACEBOOK, "B");
                }
            }
            showFacebookBanner(s_banner_container);
        } else if (seqValue.equals(MyCustomAds) && myCustom_AdStatus == 1) {
            showMyCustomBanner(s_banner_container);
        } else {
            nextBannerPlatform(s_banner_container);
        }
    }

    /**
     * Banner view loaded off-screen by preLoadBanner and reused by showAdmobBanner, guarded by
     * state_admobBanner and the four-hour check.
     */
    AdView admobBannerAd_preLoad = null;
    com.facebook.ads.AdView fbBannerAd_preLoad = null;
    /**
     * These load states are instance fields, unlike the static interstitial and native states.
     */
    public String state_admobBanner = "Start";
    public String state_fbBanner = "Start";

    private boolean wasBannerLoadTimeLessThanNHoursAgo() {
        long dateDifference = (new Date()).getTime() - this.loadTimeBanner;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * 4));
    }

    /**
     * Same contract as isInterstitialAdAvailable: it answers and also drops a missing, stale or
     * not-Loaded preload, setting the state back to Start.
     */
    public boolean isBannerAdAvailable() {
        boolean is_ad_state_loaded = admobBannerAd_preLoad != null && wasBannerLoadTimeLessThanNHoursAgo() && state_admobBanner.equals("Loaded");
        if (!is_ad_state_loaded) {
            admobBannerAd_preLoad = null;
            state_admobBanner = "Start";
        }
        return is_ad_state_loaded;
    }

    /**
     * Shows an Admob banner in the container, preferring a fresh preloaded view. An empty id,
     * disabled Admob or no network returns without advancing the sequence, so the container keeps
     * what it had. A load already in flight, including a background preload, skips to the next
     * network instead of waiting.
     */
    private void showAdmobBanner(ViewGroup bannerAdContainer) {
        if (admob_b.isEmpty() || admob_AdStatus == 0) {
            return;
        }

        if (!hasActiveInternetConnection(activity)) {
            return;
        }

        if (state_admobBanner.equals("Loading")) {
            nextBannerPlatform(bannerAdContainer);
            return;
        } else {
            // Called for its side effect: a stale or absent preload is cleared and the state set
            // back to Start.
            isBannerAdAvailable();
        }

        // & evaluates both sides, which gives the same result as && here because neither side has
        // side effects.
        if (admobBannerAd_preLoad == null & (state_admobBanner.equals("Start") || state_admobBanner.equals("Fail"))) {
            // Marked before the request, so an overlapping call sees Loading and moves to the next
            // network.
            state_admobBanner = "Loading";

            AdView mAdView = new AdView(activity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(admob_b);
            mAdView.loadAd(new AdRequest.Builder().build());

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // Failure clears the container and advances. The failure time is stamped so
                    // the four-hour check measures from the last result.
                    state_admobBanner = "Fail";
                    loadTimeBanner = new Date().getTime();
                    if (bannerAdContainer != null) {
                        bannerAdContainer.removeAllViews();
                    }
                    nextBannerPlatform(bannerAdContainer);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    state_admobBanner = "Loaded";
                    loadTimeBanner = new Date().getTime();
                    // The loaded view replaces whatever the container held. This view is not kept
                    // as a preload.
                    if (bannerAdContainer != null) {
                        bannerAdContainer.removeAllViews();
                    }
                    bannerAdContainer.addView(mAdView);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    // An impression returns the state to Start and requests the next preload. The
                    // view on screen stays in place.
                    state_admobBanner = "Start";
                    preLoadBanner(ADMOB);
                }
            });
        } else {
            if (bannerAdContainer != null) {
                bannerAdContainer.removeAllViews();
            }
            // Resetting the state to Start before preLoadBanner makes isBannerAdAvailable drop
            // this reference, so the attached view is not handed out again and a new one loads.
            bannerAdContainer.addView(admobBannerAd_preLoad);
            state_admobBanner = "Start";
            preLoadBanner(ADMOB);
        }
    }

    /**
     * Loads ADMOB_B[1] off-screen into admobBannerAd_preLoad. The guards run in order: a load in
     * flight or a fresh preload returns, offline returns, then the Start or Fail condition
     * decides.
     */
    public void preLoadBanner(String seqValue) {
        if (state_admobBanner.equals("Loading") || isBannerAdAvailable()) {
            return;
        }

        if (!hasActiveInternetConnection(activity)) {
            return;
        }

        admobBannerAd_preLoad = null;
        // Fail always retries. Start retries only when appBannerPreLoad is 1, and the key is read
        // with a default of 1 and not written by setSPData.
        if (
                (mysharedpreferences.getInt("appBannerPreLoad", 1) == 1
                        && state_admobBanner.equals("Start")) || state_admobBanner.equals("Fail")) {

            // Overwrites admob_b, the field that showAdmobBanner and displayBanner use, with
            // ADMOB_B[1].
            admob_b = ADMOB_B[1];

            if (admob_b.isEmpty()) {
                return;
            }

            state_admobBanner = "Loading";

            AdView mAdView = new AdView(activity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(admob_b);
            mAdView.loadAd(new AdRequest.Builder().build());

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    admobBannerAd_preLoad = null;
                    state_admobBanner = "Fail";
                    loadTimeBanner = new Date().getTime();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    state_admobBanner = "Loaded";
                    loadTimeBanner = new Date().getTime();
                    // Stored only on success, so a failed preload leaves the field null and the
                    // state Fail for the next attempt.
                    admobBannerAd_preLoad = mAdView;
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
    }

    //Native Banner AdMob

    public static NativeAd admobNativeBannerAd_preLoad = null;
    /**
     * Shared by showAdmobNativeBanner and preload_native_banner, which load different slots:
     * ADMOB_N[4] on demand and ADMOB_N[1] for preloads.
     */
    public static String state_admobNativeBanner = "Start";

    /**
     * Same drop-and-reset contract as the interstitial and banner checks, applied to the
     * native-banner preload.
     */
    public boolean isNativeBannerAvailable() {
        boolean is_ad_state_loaded = admobNativeBannerAd_preLoad != null && wasNativeBannerLoadTimeLessThanNHoursAgo() && state_admobNativeBanner.equals("Loaded");
        if (!is_ad_state_loaded) {
            admobNativeBannerAd_preLoad = null;
            state_admobNativeBanner = "Start";
        }

        return is_ad_state_loaded;
    }

    private boolean wasNativeBannerLoadTimeLessThanNHoursAgo() {
        long dateDifference = (new Date()).getTime() - this.loadTimeNativeBanner;
        long numMilliSecondsPerHour = 3600000;
        wasNativeBannerLoadTimeLessThanNHoursAgo = (dateDifference < (numMilliSecondsPerHour * 4));
        return wasNativeBannerLoadTimeLessThanNHoursAgo;
    }

    boolean wasNativeLoadTimeLessThanNHoursAgo;
    boolean wasNativeBannerLoadTimeLessThanNHoursAgo = true;

    /**
     * Native-in-banner path. Being offline, an empty ADMOB_N[4], disabled Admob or a load in
     * flight each advance the banner sequence. A fresh request loads ADMOB_N[4] and binds the ad
     * on arrival. Otherwise a fresh preload from preload_native_banner is bound at once.
     */
    private void showAdmobNativeBanner(ViewGroup native_banner_container) {
        if (!hasActiveInternetConnection(activity)) {
            nextBannerPlatform(native_banner_container);
            return;
        }

        if (ADMOB_N[4].isEmpty() || admob_AdStatus == 0) {
            nextBannerPlatform(native_banner_container);
            return;
        }

        if (state_admobNativeBanner.equals("Loading")) {
            nextBannerPlatform(native_banner_container);
            return;
        } else {
            isNativeBannerAvailable();
        }

        if (admobNativeBannerAd_preLoad == null && (state_admobNativeBanner.equals("Start") || state_admobNativeBanner.equals("Fail"))) {
            state_admobNativeBanner = "Loading";

            AdLoader adLoader = new AdLoader.Builder(activity, ADMOB_N[4])
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // The on-demand ad is bound directly and not stored as a preload, so
                            // it is used only for this container.
                            state_admobNativeBanner = "Loaded";
                            loadTimeNativeBanner = new Date().getTime();
                            inflate_NATIV_ADMOB_MID_NATIVE_BANNER(nativeAd, native_banner_container);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            admobNativeBannerAd_preLoad = null;
                            state_admobNativeBanner = "Fail";
                            loadTimeNativeBanner = new Date().getTime();
                            nextBannerPlatform(native_banner_container);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder()
                    .build());
        } else if (admobNativeBannerAd_preLoad != null & state_admobNativeBanner.equals("Loaded")) {
            state_admobNativeBanner = "Start";
            inflate_NATIV_ADMOB_MID_NATIVE_BANNER(admobNativeBannerAd_preLoad, native_banner_container);
        } else {
            nextBannerPlatform(native_banner_container);
        }
    }

    /**
     * Background load of ADMOB_N[1] into admobNativeBannerAd_preLoad. A load in flight or a fresh
     * preload returns, and offline returns. Then Fail always retries, while Start retries only
     * when appNativePreLoad is 1, which setSPData stores as 1 when the key is missing.
     */
    public void preload_native_banner() {
        if (state_admobNativeBanner.equals("Loading") || isNativeBannerAvailable()) {
            return;
        }

        if (!hasActiveInternetConnection(activity)) {
            return;
        }

        if (
                (mysharedpreferences.getInt("appNativePreLoad", 1) == 1
                        && state_admobNativeBanner.equals("Start")) || state_admobNativeBanner.equals("Fail")) {
            state_admobNativeBanner = "Loading";

            AdLoader adLoader = new AdLoader.Builder(activity, ADMOB_N[1])
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            admobNativeBannerAd_preLoad = nativeAd;
                            state_admobNativeBanner = "Loaded";
                            loadTimeNativeBanner = new Date().getTime();
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            admobNativeBannerAd_preLoad = null;
                            state_admobNativeBanner = "Fail";
                            loadTimeNativeBanner = new Date().getTime();
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder()
                    .build());
        }
    }

    /**
     * Binds a native ad into the ad_unit_admob_med_banner layout and sizes the container to 10% of
     * screen height (2400 px gives 240 px). After binding it clears the preload and requests the
     * next one. Any exception, including a null ad, hides mainAdsCard and shows ll_space instead.
     */
    public void inflate_NATIV_ADMOB_MID_NATIVE_BANNER(NativeAd nativeAd, ViewGroup ad_Container) {
        View unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med_banner, null);

        try {
            ad_Container.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            (activity.getResources().getDisplayMetrics().heightPixels * 10) / 100
                    )
            );

            MaterialButton btn_ad_install = unifiedNativeLayoutView.findViewById(R.id.ad_call_to_action);
            NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);

            ad_Container.removeAllViews();
            ad_Container.addView(unifiedNativeLayoutView);
            // Kept invisible while assets are bound, so partly bound content is not shown; it
            // becomes visible after setNativeAd.
            adView.setVisibility(View.INVISIBLE);

            adView.setMediaView(adView.findViewById(R.id.ad_media));

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));

            adView.setCallToActionView(btn_ad_install);
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((MaterialButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // A missing icon hides its view; otherwise the drawable is set and the view shown.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                // The advertiser view is hidden in both branches, and only its text is filled.
                adView.getAdvertiserView().setVisibility(View.GONE);
            }

            adView.setNativeAd(nativeAd);
            adView.setVisibility(View.VISIBLE);

            // Clearing before preload_native_banner makes isNativeBannerAvailable report false, so
            // a new load can start.
            admobNativeBannerAd_preLoad = null;
            state_admobNativeBanner = "Start";
            preload_native_banner();

        } catch (Exception igone) {
            RelativeLayout mainAdsCard = unifiedNativeLayoutView.findViewById(R.id.mainAdsCard);
            mainAdsCard.setVisibility(View.GONE);
            LinearLayout ll_space = unifiedNativeLayoutView.findViewById(R.id.ll_space);
            ll_space.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops the failed head and tries the next network. When the list runs out nothing more
     * happens, and the container keeps whatever it held.
     */
    private void nextBannerPlatform(ViewGroup banner_container) {
        if (banner_sequence.size() != 0) {
            banner_sequence.remove(0);
            if (banner_sequence.size() != 0) {
                displayBanner(banner_sequence.get(0), banner_container);
            }
        }
    }

    //custom banner ad
    private void showMyCustomBanner(ViewGroup banner_container) {
        // Shows the rotated custom banner, or moves on when no entry lists Banner. The counter
        // advances after each show, so the next call picks the following entry.
        CustomAdModel appModal = getMyCustomAd("Banner");
        if (appModal != null) {
            View itemView1 = LayoutInflater.from(activity).inflate(R.layout.cust_banner, banner_container, false);
            CardView mainAdsCard = itemView1.findViewById(R.id.mainAdsCard);
            TextView AD = itemView1.findViewById(R.id.AD);
            CardView cardviewCta = itemView1.findViewById(R.id.cardviewCta);
            TextView cta = itemView1.findViewById(R.id.cta);
            TextView primary = itemView1.findViewById(R.id.primary);
            TextView secondary = itemView1.findViewById(R.id.secondary);
            ImageView icon = itemView1.findViewById(R.id.icon);

            try {
                // A logo that fails to load clears the container, which may already hold this
                // item, and moves to the next network.
                Glide.with(activity)
                        .load(appModal.getApp_logo())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                banner_container.removeAllViews();
                                nextBannerPlatform(banner_container);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(icon);
            } catch (Exception e) {
                e.printStackTrace();
            }

            primary.setText(appModal.getApp_name());
            secondary.setText(appModal.getApp_shortDecription());

            itemView1.findViewById(R.id.cta).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String urlString = appModal.getApp_packageName();
                    if (urlString.contains("http")) {
                        Uri uri = Uri.parse(urlString);
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(launchBrowser);

                    } else {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlString)));
                    }
                }
            });

            // The custom view replaces the container's content synchronously; only the logo image
            // loads later.
            banner_container.removeAllViews();
            banner_container.addView(itemView1);
            count_custBannerAd++;
        } else {
            nextBannerPlatform(banner_container);
        }
    }

    /**
     * Loads a new 50-dp-high Audience Network banner on each call and adds it only once loaded, so
     * the container keeps its old content while loading. An error clears the container and
     * advances. An empty id or disabled network moves on at once.
     */
    private void showFacebookBanner(ViewGroup banner_container) {
        if (!facebook_b.isEmpty() && facebook_AdStatus != 0) {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, facebook_b, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    banner_container.removeAllViews();
                    nextBannerPlatform(banner_container);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    banner_container.removeAllViews();
                    banner_container.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build();
            adView.loadAd(loadAdConfig);
        } else {
            nextBannerPlatform(banner_container);
        }
    }


    /*
            *** Native ***
    */

    //s_type
    //1 = Medium Template
    //2 = Small Template
    //3 = Exit Template
    //4 = Recycler View Template
    //5, 6 = Native Banner Templates

    public void showNative(ViewGroup nativeAdContainer, String color, String s_type, String admob_n, String facebook_n, int corner) {
        Log.e("===","showNative");
        // Argument order differs: turnShowNative takes s_type before admob_n, and color after it.
        turnShowNative(nativeAdContainer, s_type, admob_n, color, facebook_n, corner);
    }

    /**
     * Native counterpart of turnShowBanner, using count_native. It also returns when offline,
     * before count_native advances. s_type picks the template ("1" to "6"), and color and corner
     * pass through to the inflaters.
     */
    public void turnShowNative(ViewGroup nativeAdContainer, String s_type, String admob_n, String color, String facebook_n, int corner) {
        this.admob_n = admob_n;
        Log.e("===",admob_n);
        this.facebook_n = facebook_n;

        if (app_adShowStatus == 0) {
            return;
        }

        if (!hasActiveInternetConnection(activity)) {
            return;
        }

        count_native++;
        int showAltAlw = mysharedpreferences.getInt("app_howShowAdNative", 0);
        String ActSeq = mysharedpreferences.getString("app_adPlatformSequenceNative", "");
        String altSeq = mysharedpreferences.getString("app_alernateAdShowNative", "");

        native_sequence = new ArrayList<>();

        if (showAltAlw == 0 && !ActSeq.isEmpty()) {
            String[] ownerAgencyList = ActSeq.split(",");
            for (int i = 0; i < ownerAgencyList.length; i++) {
                native_sequence.add(ownerAgencyList[i]);
            }
        } else if (showAltAlw == 1 && !altSeq.isEmpty()) {
            //max 10 loop
            String[] ownerAgencyList = altSeq.split(",");
            // Rotates the first network by count_native, which turnShowNative_Back also advances,
            // so both native paths move one shared rotation. Remainders 0 to 10 are matched.
            for (int i = 0; i <= 10; i++) {
                if (count_native % ownerAgencyList.length == i) {
                    native_sequence.add(ownerAgencyList[i]);
                }
            }

            //Append ActSeq Value To AltSeq
            String[] ownerAgencyList1 = ActSeq.split(",");
            for (int i = 0; i < ownerAgencyList1.length; i++) {
                if (native_sequence.size() != 0 && !native_sequence.get(0).equals(ownerAgencyList1[i])) {
                    native_sequence.add(ownerAgencyList1[i]);
                }
            }
        }

        if (native_sequence.size() != 0) {
            displayNative(native_sequence.get(0), nativeAdContainer, s_type, color, corner);
        }
    }

    /**
     * Admob and custom ads can fill a native slot. An enabled Audience Network entry is skipped
     * just like a disabled one.
     */
    private void displayNative(String seqValue, ViewGroup nativeAdContainer, String s_type, String color, int corner) {
        if (seqValue.equals(ADMOB) && admob_AdStatus == 1) {
            showAdmobNative_MED(nativeAdContainer, s_type, color, corner);
        } else if (seqValue.equals(MyCustomAds) && myCustom_AdStatus == 1) {
            showMyCustomNative(nativeAdContainer, s_type, color, corner);
        } else if (seqValue.equals(FACEBOOK) && facebook_AdStatus == 1) {
            nextNativePlatform(nativeAdContainer, s_type, color, corner);
        } else {
            nextNativePlatform(nativeAdContainer, s_type, color, corner);
        }
    }

    /**
     * Background load into admobNativeAd_preLoad using the current admob_n. It has no freshness or
     * network check, and the Loaded state fails the condition, so a held ad is not replaced.
     */
    public void preload_native() {
        if (state_admobNative.equals("Loading")) {
            return;
        }

        if (
                (mysharedpreferences.getInt("appNativePreLoad", 1) == 1
                        && state_admobNative.equals("Start")) || state_admobNative.equals("Fail")) {
            state_admobNative = "Loading";

            AdLoader adLoader = new AdLoader.Builder(activity, admob_n)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            admobNativeAd_preLoad = nativeAd;
                            state_admobNative = "Loaded";
                            loadTimeNative = new Date().getTime();
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            admobNativeAd_preLoad = null;
                            state_admobNative = "Fail";
                            loadTimeNative = new Date().getTime();
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder()
                    .build());
        }

    }

    /**
     * Same as preload_native(), but first stores the given id in admob_n, which later native shows
     * also use. A null id returns before any load.
     */
    public void preload_native(String a_ad_n) {
        this.admob_n = a_ad_n;

        if (state_admobNative.equals("Loading")) {
            return;
        }

        if (
                (mysharedpreferences.getInt("appNativePreLoad", 1) == 1
                        && state_admobNative.equals("Start")) || state_admobNative.equals("Fail")) {
            if (admob_n == null) {
                return;
            }
            state_admobNative = "Loading";

            AdLoader adLoader = new AdLoader.Builder(activity, admob_n)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            admobNativeAd_preLoad = nativeAd;
                            state_admobNative = "Loaded";
                            loadTimeNative = new Date().getTime();
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            admobNativeAd_preLoad = null;
                            state_admobNative = "Fail";
                            loadTimeNative = new Date().getTime();
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder()
                    .build());
        }
    }

    /**
     * One state and one preloaded ad serve every native template and both preload methods.
     */
    public static String state_admobNative = "Start";
    public static NativeAd admobNativeAd_preLoad = null;

    /**
     * Shows a native ad in the requested template. A load in flight skips to the next network.
     * With no preload, it loads admob_n and binds the ad on arrival without storing it. A preload
     * in the Loaded state is bound at once, with no age check.
     */
    private void showAdmobNative_MED(ViewGroup ad_Container, String s_type, String color, int corner) {

        if (state_admobNative.equals("Loading")) {
            nextNativePlatform(ad_Container, s_type, color, corner);
            return;
        }

        if (admobNativeAd_preLoad == null && (state_admobNative.equals("Start") || state_admobNative.equals("Fail"))) {
            state_admobNative = "Loading";
            AdLoader adLoader = new AdLoader.Builder(activity, admob_n)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            state_admobNative = "Loaded";
                            loadTimeNative = new Date().getTime();
                            inflate_NATIV_ADMOB(nativeAd, ad_Container, s_type, color, corner);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            admobNativeAd_preLoad = null;
                            state_admobNative = "Fail";
                            loadTimeNative = new Date().getTime();
                            nextNativePlatform(ad_Container, s_type, color, corner);
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder()
                    .build());
        } else if (admobNativeAd_preLoad != null & state_admobNative.equals("Loaded")) {
            // Start is set before binding. The inflaters then clear the preload and, except for
            // the exit template, request the next one.
            state_admobNative = "Start";
            inflate_NATIV_ADMOB(admobNativeAd_preLoad, ad_Container, s_type, color, corner);
        } else {
            nextNativePlatform(ad_Container, s_type, color, corner);
        }
    }

    /**
     * Template dispatch. s_type values outside "1" to "6" bind nothing, leave the container
     * unchanged and leave the ad unused.
     */
    public void inflate_NATIV_ADMOB(NativeAd nativeAd, ViewGroup ad_Container, String s_type, String color, int corner) {
        switch (s_type) {
            case "1":
                inflate_NATIV_ADMOB_MID(nativeAd, ad_Container, color);
                break;
            case "2":
                inflate_NATIV_ADMOB_SMALL(nativeAd, ad_Container, color);
                break;
            case "3":
                inflate_NATIV_ADMOB_EXIT(nativeAd, ad_Container, color);
                break;
            case "4":
                inflate_NATIV_ADMOB_RECYCLEVIEW(nativeAd, ad_Container, color, corner);
                break;
            case "5":
                inflate_NATIV_ADMOB_MID_BANNER(nativeAd, ad_Container, color);
                break;
            case "6":
                inflate_NATIV_ADMOB_MID_BANNER2(nativeAd, ad_Container, color);
                break;
        }
    }


    //Medium Template Admob
    public void inflate_NATIV_ADMOB_MID(NativeAd nativeAd, ViewGroup ad_Container, String color) {
        // Medium template with its root sized to 40% of screen height, for example 960 px on a
        // 2400 px screen. After binding, the preload is cleared and a new one requested. Any
        // exception hides mainAdsCard and shows ll_space.
        View unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
        try {
            Log.e("TAG-adss-Native", "inflate_NATIV_ADMOB_MID: " + admob_n);
            FrameLayout ll_main_body = unifiedNativeLayoutView.findViewById(R.id.root);
            ll_main_body.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            (activity.getResources().getDisplayMetrics().heightPixels * 40) / 100
                    )
            );

            NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);

            ad_Container.removeAllViews();
            ad_Container.addView(unifiedNativeLayoutView);
            adView.setVisibility(View.INVISIBLE);

            adView.setMediaView(adView.findViewById(R.id.ad_media));

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));

            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // The price, store and rating views are hidden whether or not the ad has them; only
            // their content is filled.
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.GONE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.GONE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.GONE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.GONE);
            }

            // setNativeAd registers the bound views with the ad; the content is set before this
            // call.
            adView.setNativeAd(nativeAd);
            adView.setVisibility(View.VISIBLE);

            admobNativeAd_preLoad = null;
            state_admobNative = "Start";
            preload_native();

        } catch (Exception igone) {
            CardView mainAdsCard = unifiedNativeLayoutView.findViewById(R.id.mainAdsCard);
            mainAdsCard.setVisibility(View.GONE);
            LinearLayout ll_space = unifiedNativeLayoutView.findViewById(R.id.ll_space);
            ll_space.setVisibility(View.VISIBLE);
        }
    }

    //Small Template Admob
    public void inflate_NATIV_ADMOB_SMALL(NativeAd nativeAd, ViewGroup ad_Container, String color) {
        // Small template without a media view. Both height branches use 23% of screen height (552
        // px on a 2400 px screen), so the 1530 px test does not change the size.
        View unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);
        try {
            if (activity.getResources().getDisplayMetrics().heightPixels > 1530) {
                FrameLayout ll_main_body = unifiedNativeLayoutView.findViewById(R.id.root);
                ll_main_body.setLayoutParams(
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                (activity.getResources().getDisplayMetrics().heightPixels * 23) / 100
                        )
                );
            } else {
                FrameLayout ll_main_body = unifiedNativeLayoutView.findViewById(R.id.root);
                ll_main_body.setLayoutParams(
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                (activity.getResources().getDisplayMetrics().heightPixels * 23) / 100
                        )
                );
            }

            NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);

            ad_Container.removeAllViews();
            ad_Container.addView(unifiedNativeLayoutView);
            adView.setVisibility(View.INVISIBLE);

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));

            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.GONE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.GONE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.GONE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.GONE);
            }

            adView.setNativeAd(nativeAd);
            adView.setVisibility(View.VISIBLE);

            admobNativeAd_preLoad = null;
            state_admobNative = "Start";
            preload_native();
        } catch (Exception igone) {
            CardView mainAdsCard = unifiedNativeLayoutView.findViewById(R.id.mainAdsCard);
            mainAdsCard.setVisibility(View.GONE);
            LinearLayout ll_space = unifiedNativeLayoutView.findViewById(R.id.ll_space);
            ll_space.setVisibility(View.VISIBLE);
        }
    }

    //Native Banner Template Admob
    public void inflate_NATIV_ADMOB_MID_BANNER(NativeAd nativeAd, ViewGroup ad_Container, String color) {
        // Same steps as inflate_NATIV_ADMOB_MID_NATIVE_BANNER, but with the
        // ad_unit_admob_med_banner1 layout and the shared native state and preload.
        View unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med_banner1, null);
        try {
            // The container itself, not an inner root, is resized to 10% of screen height.
            ad_Container.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            (activity.getResources().getDisplayMetrics().heightPixels * 10) / 100
                    )
            );

            MaterialButton btn_ad_install = unifiedNativeLayoutView.findViewById(R.id.ad_call_to_action);
            NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);

            ad_Container.removeAllViews();
            ad_Container.addView(unifiedNativeLayoutView);
            adView.setVisibility(View.INVISIBLE);

            adView.setMediaView(adView.findViewById(R.id.ad_media));

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));

            adView.setCallToActionView(btn_ad_install);
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((MaterialButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.GONE);
            }

            adView.setNativeAd(nativeAd);
            adView.setVisibility(View.VISIBLE);

            admobNativeAd_preLoad = null;
            state_admobNative = "Start";
            preload_native();

        } catch (Exception igone) {
            RelativeLayout mainAdsCard = unifiedNativeLayoutView.findViewById(R.id.mainAdsCard);
            mainAdsCard.setVisibility(View.GONE);
            LinearLayout ll_space = unifiedNativeLayoutView.findViewById(R.id.ll_space);
            ll_space.setVisibility(View.VISIBLE);
        }
    }

    //Native Banner Template 2 Admob
    public void inflate_NATIV_ADMOB_MID_BANNER2(NativeAd nativeAd, ViewGroup ad_Container, String color) {
        // Identical to inflate_NATIV_ADMOB_MID_BANNER except for the ad_unit_admob_med_banner2
        // layout.
        View unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med_banner2, null);
        try {
            ad_Container.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            (activity.getResources().getDisplayMetrics().heightPixels * 10) / 100
                    )
            );

            MaterialButton btn_ad_install = unifiedNativeLayoutView.findViewById(R.id.ad_call_to_action);
            NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);

            ad_Container.removeAllViews();
            ad_Container.addView(unifiedNativeLayoutView);
            adView.setVisibility(View.INVISIBLE);

            adView.setMediaView(adView.findViewById(R.id.ad_media));

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));

            adView.setCallToActionView(btn_ad_install);
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((MaterialButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.GONE);
            }

            adView.setNativeAd(nativeAd);
            adView.setVisibility(View.VISIBLE);

            admobNativeAd_preLoad = null;
            state_admobNative = "Start";
            preload_native();

        } catch (Exception igone) {
            RelativeLayout mainAdsCard = unifiedNativeLayoutView.findViewById(R.id.mainAdsCard);
            mainAdsCard.setVisibility(View.GONE);
            LinearLayout ll_space = unifiedNativeLayoutView.findViewById(R.id.ll_space);
            ll_space.setVisibility(View.VISIBLE);
        }
    }

    //Large Temapltate Recycle View Admob
    public void inflate_NATIV_ADMOB_RECYCLEVIEW(NativeAd nativeAd, ViewGroup ad_Container, String color, int corner) {
        // List-row template. The card's corner radius comes from corner, the root fills its
        // parent, and media scales to fit the center.
        View unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_recycleview, null);
        try {
            CardView mainAdsCard = unifiedNativeLayoutView.findViewById(R.id.mainAdsCard);
            // setRadius takes the value in pixels, so corner is used without density scaling.
            mainAdsCard.setRadius(corner);

            NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);

            RelativeLayout ll_main_body = unifiedNativeLayoutView.findViewById(R.id.root);
            ll_main_body.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    )
            );

            ad_Container.removeAllViews();
            ad_Container.addView(unifiedNativeLayoutView);
            adView.setVisibility(View.INVISIBLE);

            MediaView media_view = adView.findViewById(R.id.ad_media);

            adView.setMediaView(media_view);

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            media_view.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((MaterialButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.GONE);
            }

            adView.setNativeAd(nativeAd);
            adView.setVisibility(View.VISIBLE);

            admobNativeAd_preLoad = null;
            state_admobNative = "Start";
            preload_native();
        } catch (Exception igone) {
            igone.printStackTrace();
            LinearLayout ll_space = unifiedNativeLayoutView.findViewById(R.id.ll_space);
            ll_space.setVisibility(View.VISIBLE);

            CardView mainAdsCard = unifiedNativeLayoutView.findViewById(R.id.mainAdsCard);
            mainAdsCard.setVisibility(View.GONE);
        }
    }

    //Exit Template Admob
    public void inflate_NATIV_ADMOB_EXIT(NativeAd nativeAd, ViewGroup ad_Container, String color) {
        // Exit template at 60% of screen height (1440 px on a 2400 px screen). The root is sized
        // outside the try, so a missing root view throws to the caller. Price, store and rating
        // are shown when present and keep their space when absent. This template clears the
        // preload but does not request a new one.
        View unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_exit, null);

        FrameLayout ll_main_body = unifiedNativeLayoutView.findViewById(R.id.root);
        ll_main_body.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        (activity.getResources().getDisplayMetrics().heightPixels * 60) / 100
                )
        );

        try {
            NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);

            ad_Container.removeAllViews();
            ad_Container.addView(unifiedNativeLayoutView);
            adView.setVisibility(View.INVISIBLE);

            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));

            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.GONE);
            }

            adView.setNativeAd(nativeAd);
            adView.setVisibility(View.VISIBLE);

            admobNativeAd_preLoad = null;
            state_admobNative = "Start";
        } catch (Exception igone) {
            igone.printStackTrace();
            LinearLayout ll_space = unifiedNativeLayoutView.findViewById(R.id.ll_space);
            ll_space.setVisibility(View.VISIBLE);

            CardView mainAdsCard = unifiedNativeLayoutView.findViewById(R.id.mainAdsCard);
            mainAdsCard.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the failed head and tries the next network. When the list runs out and admob_n is
     * non-empty, it binds admobNativeAd_preLoad. If that is null, the template's catch shows
     * ll_space, and an s_type outside "1" to "6" binds nothing.
     */
    private void nextNativePlatform(ViewGroup nativeAdContainer, String s_type, String color, int corner) {
        if (native_sequence.size() != 0) {
            native_sequence.remove(0);
            if (native_sequence.size() != 0) {
                displayNative(native_sequence.get(0), nativeAdContainer, s_type, color, corner);
            } else if (!admob_n.isEmpty()) {
                //fall back to the preloaded admob native
                inflate_NATIV_ADMOB(admobNativeAd_preLoad, nativeAdContainer, s_type, color, corner);
            }
        }
    }

    //Custom native ad
    private void showMyCustomNative(ViewGroup nativeAdContainer, String s_type, String color, int corner) {
        // Custom native: picks the rotated Native entry, inflates the layout for s_type, binds
        // images, text and rating, then advances count_custNativeAd. Heights are 40%, 22% and 60%
        // of screen height for "1" to "3", and the layout fills the parent for "4" to "6". No
        // matching entry moves to the next network.
        CustomAdModel appModal = getMyCustomAd("Native");

        if (appModal != null) {
            // Default layout for s_type values outside "1" to "6", kept at its own size; the
            // branches below replace it.
            View itemView1 = LayoutInflater.from(AppManage.activity).inflate(R.layout.cust_med_native, nativeAdContainer, false);
            if (s_type.equals("1")) {
                itemView1 = LayoutInflater.from(AppManage.activity).inflate(R.layout.cust_med_native, nativeAdContainer, false);
                int size = (AppManage.activity.getResources().getDisplayMetrics().heightPixels * 40) / 100;
                itemView1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            } else if (s_type.equals("2")) {
                itemView1 = LayoutInflater.from(AppManage.activity).inflate(R.layout.cust_small_native, nativeAdContainer, false);
                int size = (AppManage.activity.getResources().getDisplayMetrics().heightPixels * 22) / 100;
                itemView1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            } else if (s_type.equals("3")) {
                itemView1 = LayoutInflater.from(AppManage.activity).inflate(R.layout.cust_exit_native, nativeAdContainer, false);
                int size = (AppManage.activity.getResources().getDisplayMetrics().heightPixels * 60) / 100;
                itemView1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            }  else if (s_type.equals("4")) {
                itemView1 = LayoutInflater.from(AppManage.activity).inflate(R.layout.cust_med_native_recyclerview, nativeAdContainer, false);
                itemView1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (s_type.equals("5")) {
                itemView1 = LayoutInflater.from(AppManage.activity).inflate(R.layout.cust_med_native_banner, nativeAdContainer, false);
                itemView1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (s_type.equals("6")) {
                itemView1 = LayoutInflater.from(AppManage.activity).inflate(R.layout.cust_med_native_banner2, nativeAdContainer, false);
                itemView1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            ImageView iv_banner = itemView1.findViewById(R.id.iv_banner);
            ImageView iv_logo = itemView1.findViewById(R.id.iv_logo);
            TextView tv_appname = itemView1.findViewById(R.id.tv_appname);
            LinearLayout ll_app_panel = itemView1.findViewById(R.id.ll_app_panel);
            RatingBar ad_stars = itemView1.findViewById(R.id.ad_stars);
            TextView tv_rating = itemView1.findViewById(R.id.tv_rating);
            TextView tv_download = itemView1.findViewById(R.id.tv_download);
            TextView tv_desc = itemView1.findViewById(R.id.tv_desc);
            TextView ad_call_to_action = itemView1.findViewById(R.id.ad_call_to_action);

            try {
                RequestBuilder<Drawable> requestBuilder = Glide.with(AppManage.activity)
                        .load(appModal.getApp_banner())
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                // A banner image that fails to load clears the container, which by then may hold
                // this item, and moves to the next network.
                requestBuilder.listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                nativeAdContainer.removeAllViews();
                                nextNativePlatform(nativeAdContainer, s_type, color, corner);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(iv_banner);

                Glide.with(AppManage.activity).load(appModal.getApp_logo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Link entries get fixed text and the Play Now label, and hide the app panel; package
            // entries show the name and Install. The panel visibility set here is overridden below
            // by s_type.
            if (appModal.getApp_packageName().contains("http")) {
               tv_appname.setText("Play & Win Coins Daily.");
                ll_app_panel.setVisibility(View.GONE);
                ad_call_to_action.setText("Play Now");
            } else {
                tv_appname.setText(appModal.getApp_name().trim());
                ll_app_panel.setVisibility(View.VISIBLE);
                ad_call_to_action.setText("Install");
            }

            // An app_rating that is not numeric text leaves the stars empty.
            try {
                ad_stars.setRating(Float.parseFloat(appModal.getApp_rating()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            tv_rating.setText("(" + appModal.getApp_rating() + ")");
            // Shows the stored download text followed by " +", so "10K" becomes "10K +".
            tv_download.setText(appModal.getApp_download() + " +");
            tv_desc.setText(appModal.getApp_shortDecription().trim());


            ad_call_to_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String app_packagename = appModal.getApp_packageName();

                    if (app_packagename.contains("http")) {
                        openChromeCustomTabUrl(activity, app_packagename);
                    } else {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(Globals.getPlaystoreUrl(app_packagename))));
                    }
                }
            });

            nativeAdContainer.removeAllViews();
            // Final panel rule: hidden for s_type 4 to 7 and shown otherwise, replacing the
            // http-based choice above.
            if (s_type.equals("7") ||s_type.equals("4")||s_type.equals("5")||s_type.equals("6")) {
                ll_app_panel.setVisibility(View.GONE);
            } else {
                ll_app_panel.setVisibility(View.VISIBLE);
            }
            nativeAdContainer.addView(itemView1);
            count_custNativeAd++;

        } else {
            nextNativePlatform(nativeAdContainer, s_type, color, corner);
        }

    }


    /**
     * Standalone medium native from ADMOB_N[2] that bypasses sequences, states and preloads. It
     * checks the network, a non-null slot and app_adShowStatus 1, then binds the ad on arrival
     * into a container sized to 40% of screen height. Load failures are ignored, leaving the
     * container as it was.
     */
    public void loadAndShowNativeAds(ViewGroup nativeAdContainer) {
        if (!hasActiveInternetConnection(activity)) {
            return;
        }

        if (ADMOB_N[2] == null) {
            return;
        }

        if (app_adShowStatus != 1) {
            return;
        }

        AdLoader adLoader = new AdLoader.Builder(activity, ADMOB_N[2])
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        View unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med, null);
                        try {

                            nativeAdContainer.setLayoutParams(
                                    new FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.MATCH_PARENT,
                                            (activity.getResources().getDisplayMetrics().heightPixels * 40) / 100
                                    )
                            );

                            NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);

                            nativeAdContainer.removeAllViews();
                            nativeAdContainer.addView(unifiedNativeLayoutView);
                            adView.setVisibility(View.INVISIBLE);

                            adView.setMediaView(adView.findViewById(R.id.ad_media));

                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));

                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.ad_price));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setStoreView(adView.findViewById(R.id.ad_store));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                            if (nativeAd.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            if (nativeAd.getPrice() == null) {
                                adView.getPriceView().setVisibility(View.GONE);
                            } else {
                                adView.getPriceView().setVisibility(View.GONE);
                                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                            }

                            if (nativeAd.getStore() == null) {
                                adView.getStoreView().setVisibility(View.GONE);
                            } else {
                                adView.getStoreView().setVisibility(View.GONE);
                                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                            }

                            if (nativeAd.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.GONE);
                            } else {
                                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.GONE);
                            }

                            if (nativeAd.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.GONE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.GONE);
                            }

                            adView.setNativeAd(nativeAd);
                            adView.setVisibility(View.VISIBLE);

                        } catch (Exception igone) {
                            CardView mainAdsCard = unifiedNativeLayoutView.findViewById(R.id.mainAdsCard);
                            mainAdsCard.setVisibility(View.GONE);
                            LinearLayout ll_space = unifiedNativeLayoutView.findViewById(R.id.ll_space);
                            ll_space.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder()
                .build());
    }

    /**
     * Fills up to three slots with linked images, each gated by its own "1" flag; a slot whose
     * flag is off is hidden. Views are appended without clearing, so calling this twice on the
     * same layouts stacks the images. A tap asks for confirmation before opening the link in a
     * custom tab.
     */
    public void show_anims(Activity activity, RelativeLayout rlp1, RelativeLayout rlp2, RelativeLayout rlp3) {

        if (Qurekalinkbutton.equals("1")) {
            rlp1.setVisibility(View.VISIBLE);
            View itemView1 = activity.getLayoutInflater().inflate(R.layout.qureka_anim, null);
            rlp1.addView(itemView1);
            ImageView ivQureka = itemView1.findViewById(R.id.iv_anim);

            try {
                Glide.with(activity).load(Qurekaimage).into(ivQureka);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ivQureka.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    showAdClickAlert(activity, new AdClickAlert() {
                        @Override
                        public void onOkClick() {
                            openChromeCustomTabUrl(activity, Qurekalink);
                        }

                        @Override
                        public void onCanclelick() {

                        }
                    });
                }
            });
        } else {
            rlp1.setVisibility(View.GONE);
        }

        if (PreadChampLinkButton.equals("1")) {
            rlp2.setVisibility(View.VISIBLE);
            View itemView2 = activity.getLayoutInflater().inflate(R.layout.qureka_anim, null);
            rlp2.addView(itemView2);
            ImageView ivPreadChamp = itemView2.findViewById(R.id.iv_anim);

            try {
                Glide.with(activity).load(PreadChampImage).into(ivPreadChamp);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ivPreadChamp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    showAdClickAlert(activity, new AdClickAlert() {
                        @Override
                        public void onOkClick() {
                            openChromeCustomTabUrl(activity, PreadChampLink);
                        }

                        @Override
                        public void onCanclelick() {

                        }
                    });

                }
            });
        } else {
            rlp2.setVisibility(View.GONE);
        }


        if (MGLLinkButtton.equals("1")) {

            rlp3.setVisibility(View.VISIBLE);
            View itemView3 = activity.getLayoutInflater().inflate(R.layout.qureka_anim, null);
            rlp3.addView(itemView3);
            ImageView ivGML = itemView3.findViewById(R.id.iv_anim);

            try {
                Glide.with(activity).load(MGLImage).into(ivGML);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ivGML.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    showAdClickAlert(activity, new AdClickAlert() {
                        @Override
                        public void onOkClick() {
                            openChromeCustomTabUrl(activity, MGLLink);
                        }

                        @Override
                        public void onCanclelick() {

                        }
                    });

                }
            });
        } else {
            rlp3.setVisibility(View.GONE);
        }
    }

    /**
     * YES runs onOkClick and then closes the dialog; NO only closes it. onCanclelick is not called
     * by this dialog, and closing with the back button calls neither method.
     */
    public void showAdClickAlert(Activity activity, AdClickAlert adClickAlert) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setMessage("Are you sure you want to redirect to the web?");

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog,
                                int which) {

                adClickAlert.onOkClick();
                dialog.cancel();

            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    public interface AdClickAlert {
        void onOkClick();

        void onCanclelick();
    }

    /**
     * Opens Url in a custom tab pinned to com.android.chrome when that package is installed;
     * otherwise the system picks a handler. setFlags replaces the intent's flags with
     * FLAG_ACTIVITY_NEW_TASK. Any exception, such as no handler or a null Url, is printed and
     * ignored, so the tap then does nothing.
     */
    public void openChromeCustomTabUrl(Activity activity, String Url) {
        try {

            if (isAppInstalled(activity, "com.android.chrome")) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#66bb6a"));
                builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left);
                builder.setExitAnimations(activity, R.anim.slide_in_left, R.anim.slide_out_right);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(activity, Uri.parse(Url));
            } else {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#66bb6a"));
                builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left);
                builder.setExitAnimations(activity, R.anim.slide_in_left, R.anim.slide_out_right);
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(activity, Uri.parse(Url));
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

    }

    //headerqureka

    public void show_anim_header(Activity activity, RelativeLayout rlp1, int gone) {

        // headeroddeven flips on every call to alternate priority. On even calls QurekaHeader is
        // tried before the header app, and on odd calls the order is reversed. So the first call
        // shows the QurekaHeader image if that flag is on, and the second shows the header app if
        // configured. With neither available, rlp1 gets the caller's gone visibility.
        if (headeroddeven == 0) {
            headeroddeven = 1;
            if (QurekaHeader.equals("1")) {
                rlp1.setVisibility(View.VISIBLE);
                View itemView1 = activity.getLayoutInflater().inflate(R.layout.qureka_anim_header, null);
                rlp1.addView(itemView1);
                ImageView ivQureka = itemView1.findViewById(R.id.iv_anim);

                try {
                    Glide.with(activity).load(HeaderImage).into(ivQureka);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ivQureka.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                                openChromeCustomTabUrl(activity, QurekaHeaderLink);

                    }
                });
            } else if (Headerappbutton.equals("1") && Headerapppackagename != null && !Headerapppackagename.isEmpty() && !Headerapppackagename.equalsIgnoreCase("Enter Value") &&
                    Headerapplogo != null && !Headerapplogo.isEmpty() && !Headerapplogo.equalsIgnoreCase("Enter Value")) {
                // The header app needs its flag plus a package name and logo that are non-empty
                // and not the "Enter Value" placeholder in any case.
                rlp1.setVisibility(View.VISIBLE);
                View itemView1 = activity.getLayoutInflater().inflate(R.layout.qureka_anim_header, null);
                rlp1.addView(itemView1);
                ImageView ivApp = itemView1.findViewById(R.id.iv_anim);
                try {
                    Glide.with(activity).load(Headerapplogo).into(ivApp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The ad_circle animator repeats forever on the logo, with a 3000 ms duration that
                // overrides the resource's own.
                ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(activity, R.animator.ad_circle);
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setTarget(ivApp);
                animator.setDuration(3000);
                animator.start();

                ivApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the store page for the package. If no app can handle the link, a
                        // toast is shown instead.
                        if (Headerapppackagename != null && !Headerapppackagename.isEmpty()) {
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(Globals.getPlaystoreUrl(Headerapppackagename))));
                            } catch (ActivityNotFoundException anfe) {
                                Toast.makeText(activity, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(activity, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else rlp1.setVisibility(gone);
        } else {
            headeroddeven = 0;
            if (Headerappbutton.equals("1") && Headerapppackagename != null && !Headerapppackagename.isEmpty() && !Headerapppackagename.equalsIgnoreCase("Enter Value") &&
                    Headerapplogo != null && !Headerapplogo.isEmpty() && !Headerapplogo.equalsIgnoreCase("Enter Value")) {
                rlp1.setVisibility(View.VISIBLE);
                View itemView1 = activity.getLayoutInflater().inflate(R.layout.qureka_anim_header, null);
                rlp1.addView(itemView1);
                ImageView ivApp = itemView1.findViewById(R.id.iv_anim);

                try {
                    Glide.with(activity).load(Headerapplogo).into(ivApp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(activity, R.animator.ad_circle);
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setTarget(ivApp);
                animator.setDuration(3000);
                animator.start();

                ivApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Headerapppackagename != null && !Headerapppackagename.isEmpty()) {
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(Globals.getPlaystoreUrl(Headerapppackagename))));
                            } catch (ActivityNotFoundException anfe) {
                                Toast.makeText(activity, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(activity, "Please Check Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else if (QurekaHeader.equals("1")) {
                rlp1.setVisibility(View.VISIBLE);
                View itemView1 = activity.getLayoutInflater().inflate(R.layout.qureka_anim_header, null);
                rlp1.addView(itemView1);
                ImageView ivQureka = itemView1.findViewById(R.id.iv_anim);

                try {
                    Glide.with(activity).load(HeaderImage).into(ivQureka);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ivQureka.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        openChromeCustomTabUrl(activity, QurekaHeaderLink);

                    }
                });
            } else rlp1.setVisibility(gone);
        }
    }

    //multi line banner smallbanner

    public static  void  fetchDatacustumsmallbanner(){
        // Requires custumsmallbanner to exist; initAd creates it just before calling. The list is
        // cleared at once and refilled asynchronously from the data array in the JSON at
        // smallBannerUrl, each element as its string form. Readers see an empty list until the
        // response arrives, a parse error keeps the elements added before it, and a network error
        // leaves the list empty.
        custumsmallbanner.clear();
        String url = smallBannerUrl;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String s = String.valueOf(jsonArray.get(i));
                                custumsmallbanner.add(s);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        // A new Volley request queue is created for each fetch.
        RequestQueue requestQueue = Volley.newRequestQueue(AppManage.activity);
        requestQueue.add(stringRequest);


    }

    //   moreappbackscreens
    public void showNative_Back(ViewGroup nativeAdContainer, String color, String s_type, String admob_n, String facebook_n) {

        // Back-screen native: shows a placeholder template for s_type with ll_space colored "#" +
        // color, then runs the back sequence. color must be hex digits without the #, such as
        // "FFFFFF"; Color.parseColor throws on anything else, and that exception is not caught
        // here.
        int size;

        // ad_unit_admob_med1 is the default. s_type "1" inflates it again and also sizes the
        // container to 40% of screen height; values outside "1" to "3" keep the default layout.
        View unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med1, null);

        if (s_type.equals("1")) {
            size = (activity.getResources().getDisplayMetrics().heightPixels * 40) / 100;
            nativeAdContainer.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            size
                    )
            );
            unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med1, null);
        } else if (s_type.equals("2")) {
            unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small1, null);
        } else if (s_type.equals("3")) {
            unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_exit1, null);
        }

        LinearLayout ll_space = unifiedNativeLayoutView.findViewById(R.id.ll_space);
        ll_space.setBackgroundColor(Color.parseColor("#" + color));

        NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);

        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(unifiedNativeLayoutView);
        adView.setVisibility(View.INVISIBLE);
        turnShowNative_Back(nativeAdContainer, s_type, admob_n, color, facebook_n);
    }


    /**
     * Builds native_sequence the same way as turnShowNative and shares count_native and the list
     * with it, but has no network check and dispatches to displayNative_Back.
     */
    public void turnShowNative_Back(ViewGroup nativeAdContainer, String s_type, String admob_n, String color, String facebook_n) {
        this.admob_n = admob_n;
        this.facebook_n = facebook_n;

        if (app_adShowStatus == 0) {
            return;
        }

        count_native++;

        int showAltAlw = mysharedpreferences.getInt("app_howShowAdNative", 0);
        String ActSeq = mysharedpreferences.getString("app_adPlatformSequenceNative", "");
        String altSeq = mysharedpreferences.getString("app_alernateAdShowNative", "");

        native_sequence = new ArrayList<>();

        if (showAltAlw == 0 && !ActSeq.isEmpty()) {
            String[] ownerAgencyList = ActSeq.split(",");
            for (int i = 0; i < ownerAgencyList.length; i++) {
                native_sequence.add(ownerAgencyList[i]);
            }
        } else if (showAltAlw == 1 && !altSeq.isEmpty()) {
            //max 10 loop
            String[] ownerAgencyList = altSeq.split(",");
            for (int i = 0; i <= 10; i++) {
                if (count_native % ownerAgencyList.length == i) {
                    native_sequence.add(ownerAgencyList[i]);
                }
            }
            //Append ActSeq Value To AltSeq
            String[] ownerAgencyList1 = ActSeq.split(",");
            for (int i = 0; i < ownerAgencyList1.length; i++) {
                if (native_sequence.size() != 0 && !native_sequence.get(0).equals(ownerAgencyList1[i])) {
                    native_sequence.add(ownerAgencyList1[i]);
                }
            }
        }

        if (native_sequence.size() != 0) {
            displayNative_Back(native_sequence.get(0), nativeAdContainer, s_type, color);
        }


    }

    /**
     * For Admob entries, takes a rotated id for mode 0 or 2 or for "random", then loads a fresh ad
     * into the s_type template; an s_type other than "1" to "3" does nothing and ends the chain.
     * Audience Network entries rotate their id and then move on without showing. Each loader
     * replaces the placeholder with its own layout.
     */
    private void displayNative_Back(String seqValue, ViewGroup nativeAdContainer, String s_type, String color) {
        if (seqValue.equals(ADMOB) && admob_AdStatus == 1) {

            if (admob_loadAdIdsType == 0 || admob_loadAdIdsType == 2 || admob_n.equals("random")) {
                if (!admob_n.isEmpty()) {
                    admob_n = getRandomPlacementId(ADMOB, "N");
                }
            }

            if (s_type.equals("1")) {
                showAdmobNative_MED(nativeAdContainer, s_type, color);
            } else if (s_type.equals("2")) {
                showAdmobNative_SMALL(nativeAdContainer, s_type, color);
            } else if (s_type.equals("3")) {
                showAdmobNative_EXIT(nativeAdContainer, s_type, color);
            }
        } else if (seqValue.equals(FACEBOOK) && facebook_AdStatus == 1) {

            if (facebook_loadAdIdsType == 0 || facebook_loadAdIdsType == 2 || facebook_n.equals("random")) {
                if (!facebook_n.isEmpty()) {
                    facebook_n = getRandomPlacementId(FACEBOOK, "N");
                }
            }

            nextNativePlatform_Back(nativeAdContainer, s_type, color);
        } else {
            nextNativePlatform_Back(nativeAdContainer, s_type, color);
        }
    }

    /**
     * Unlike nextNativePlatform, there is no preload fallback. When the list empties, the last
     * placeholder stays in the container.
     */
    private void nextNativePlatform_Back(ViewGroup nativeAdContainer, String s_type, String color) {
        if (native_sequence.size() != 0) {
            native_sequence.remove(0);
            if (native_sequence.size() != 0) {
                displayNative_Back(native_sequence.get(0), nativeAdContainer, s_type, color);
            }
        }
    }

    //Medium Template Admob
    private void showAdmobNative_MED(ViewGroup nativeAdContainer, String s_type, String color) {
        Log.e("AdsDebug_ad_id", "show_ADMOB_NATIVE_MED: " + admob_n);
        // Three-argument overload used only by the back path. It always loads a new ad for
        // admob_n, with no state, preload or age checks, and binds it into a fresh
        // ad_unit_admob_med1 view that replaces the container's content.
        View unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_med1, null);

        LinearLayout ll_space = unifiedNativeLayoutView.findViewById(R.id.ll_space);
        ll_space.setBackgroundColor(Color.parseColor("#" + color));

        NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);

        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(unifiedNativeLayoutView);
        adView.setVisibility(View.INVISIBLE);

        // An empty id or disabled Admob moves on at once and leaves the invisible template in
        // place.
        if (!admob_n.isEmpty() && admob_AdStatus != 0) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, admob_n)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {
                            adView.setMediaView(adView.findViewById(R.id.ad_media));
                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.ad_price));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setStoreView(adView.findViewById(R.id.ad_store));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                            adView.getMediaView().setMediaContent(ad.getMediaContent());

                            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                            ((TextView) adView.getBodyView()).setText(ad.getBody());
                            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());


                            if (ad.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            // Price, store, rating and advertiser views are hidden whether or not
                            // the ad has them.
                            if (ad.getPrice() == null) {
                                adView.getPriceView().setVisibility(View.GONE);
                            } else {
                                adView.getPriceView().setVisibility(View.GONE);
                                ((TextView) adView.getPriceView()).setText(ad.getPrice());
                            }

                            if (ad.getStore() == null) {
                                adView.getStoreView().setVisibility(View.GONE);
                            } else {
                                adView.getStoreView().setVisibility(View.GONE);
                                ((TextView) adView.getStoreView()).setText(ad.getStore());
                            }

                            if (ad.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.GONE);
                            } else {
                                ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.GONE);
                            }

                            if (ad.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.GONE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.GONE);
                            }

                            adView.setNativeAd(ad);
                            adView.setVisibility(View.VISIBLE);
                        }
                    });


            VideoOptions videoOptions = new VideoOptions.Builder().build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failure tries the next back-sequence entry. The invisible template stays
                    // until another loader replaces it.
                    Log.e("adsdebug_admob_native_m", "onAdFailedToLoad: " + loadAdError.getMessage());
                    nextNativePlatform_Back(nativeAdContainer, s_type, color);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("adsdebug_admob_native_m", "onAdLoaded: ");
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            nextNativePlatform_Back(nativeAdContainer, s_type, color);
        }
    }

    //Exit Template Admob
    private void showAdmobNative_EXIT(ViewGroup nativeAdContainer, String s_type, String color) {
        Log.e("AdsDebug_ad_id", "show_ADMOB_NATIVE_EXIT: " + admob_n);
        // Exit variant of the back loader on ad_unit_admob_exit1. Price, store and rating are
        // shown when present and kept as empty space when absent.
        View unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_exit1, null);

        LinearLayout ll_space = unifiedNativeLayoutView.findViewById(R.id.ll_space);
        ll_space.setBackgroundColor(Color.parseColor("#" + color));

        NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);

        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(unifiedNativeLayoutView);
        adView.setVisibility(View.INVISIBLE);

        if (!admob_n.isEmpty() && admob_AdStatus != 0) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, admob_n)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {

                            adView.setMediaView(adView.findViewById(R.id.ad_media));
                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.ad_price));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setStoreView(adView.findViewById(R.id.ad_store));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


                            adView.getMediaView().setMediaContent(ad.getMediaContent());

                            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                            ((TextView) adView.getBodyView()).setText(ad.getBody());
                            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

                            if (ad.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            // INVISIBLE keeps the view's space, so the exit layout does not shift
                            // when the ad has no price.
                            if (ad.getPrice() == null) {
                                adView.getPriceView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getPriceView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getPriceView()).setText(ad.getPrice());
                            }

                            if (ad.getStore() == null) {
                                adView.getStoreView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getStoreView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getStoreView()).setText(ad.getStore());
                            }

                            if (ad.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.VISIBLE);
                            }

                            if (ad.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.GONE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.GONE);
                            }

                            adView.setNativeAd(ad);
                            adView.setVisibility(View.VISIBLE);
                        }
                    });


            VideoOptions videoOptions = new VideoOptions.Builder().build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("adsdebug_admob_native_e", "onAdFailedToLoad: " + loadAdError.getMessage());
                    nextNativePlatform_Back(nativeAdContainer, s_type, color);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("adsdebug_admob_native_e", "onAdLoaded: ");
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            nextNativePlatform_Back(nativeAdContainer, s_type, color);
        }
    }

    //Small Template Admob
    private void showAdmobNative_SMALL(ViewGroup nativeAdContainer, String s_type, String color) {
        Log.e("AdsDebug_ad_id", "show_ADMOB_NATIVE_SMALL: " + admob_n);
        // Small variant on ad_unit_admob_small1 with no media view. Price, store, rating and
        // advertiser views stay hidden, and a failure moves to the next back-sequence entry.
        View unifiedNativeLayoutView = activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small1, null);

        LinearLayout ll_space = unifiedNativeLayoutView.findViewById(R.id.ll_space);
        ll_space.setBackgroundColor(Color.parseColor("#" + color));

        NativeAdView adView = unifiedNativeLayoutView.findViewById(R.id.adview);

        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(unifiedNativeLayoutView);
        adView.setVisibility(View.INVISIBLE);

        if (!admob_n.isEmpty() && admob_AdStatus != 0) {

            AdLoader adLoader = new AdLoader.Builder(activity, admob_n)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {

                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.ad_price));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setStoreView(adView.findViewById(R.id.ad_store));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                            ((TextView) adView.getBodyView()).setText(ad.getBody());
                            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

                            if (ad.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            if (ad.getPrice() == null) {
                                adView.getPriceView().setVisibility(View.GONE);
                            } else {
                                adView.getPriceView().setVisibility(View.GONE);
                                ((TextView) adView.getPriceView()).setText(ad.getPrice());
                            }

                            if (ad.getStore() == null) {
                                adView.getStoreView().setVisibility(View.GONE);
                            } else {
                                adView.getStoreView().setVisibility(View.GONE);
                                ((TextView) adView.getStoreView()).setText(ad.getStore());
                            }

                            if (ad.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.GONE);
                            } else {
                                ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.GONE);
                            }

                            if (ad.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.GONE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.GONE);
                            }

                            adView.setNativeAd(ad);
                            adView.setVisibility(View.VISIBLE);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("adsdebug_admob_native_s", "onAdFailedToLoad: " + loadAdError.getMessage());
                            nextNativePlatform_Back(nativeAdContainer, s_type, color);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Log.e("adsdebug_admob_native_s", "onAdLoaded: ");
                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            nextNativePlatform_Back(nativeAdContainer, s_type, color);
        }
    }


}
