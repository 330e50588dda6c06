/*
 * Exercises AppManage's interstitial paths under Robolectric: each test saves a config, builds an
 * activity through start, often preloads, then calls one of the show methods and reads the dialogs
 * that appear. Ads and the progress dialog are both dialogs, so text tells them apart by their
 * message ("Loading Ad..." or "Test interstitial: <id>"). The calls counter records how often the
 * caller's callback ran. Most tests check that it stays put while an ad is on screen and rises by
 * one when closeAd dismisses the ad. idle must follow each load or show because the ad answers and
 * dismissals are posted to the main looper.
 */
package com.personal.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Interstitials through AppManage: preload and show, gated shows, and the load-and-show with a progress dialog. */
public class InterstitialTest extends SdkTestBase {
    /**
     * Set by start and used by preload and every show call, so start has to run first in each
     * test.
     */
    private Activity a;
    /**
     * A one-element array so the lambda below can increment it; the tests assert running totals
     * such as 3 after three callbacks.
     */
    private final int[] calls = {0};
    /**
     * The same callback object goes to every show call, which is what lets a later test check it
     * by identity with assertSame.
     */
    private final MyCallback cb = () -> calls[0]++;

    /**
     * Saves the config before the activity and the AppManage instance are built, so the instance
     * is created with this config already stored.
     */
    private AppManage start(JSONObject cfg) {
        saveConfig(cfg);
        a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return AppManage.getInstance(a);
    }

    /**
     * Returns the nested object itself, so a put on the result changes cfg before saveConfig
     * writes it.
     */
    private static JSONObject settings(JSONObject cfg) throws JSONException {
        return cfg.getJSONObject("APP_SETTINGS");
    }

    /**
     * Like settings, a live view into PLACEMENT, used to switch a network on or give it a failing
     * id.
     */
    private static JSONObject placement(JSONObject cfg, String network) throws JSONException {
        return cfg.getJSONObject("PLACEMENT").getJSONObject(network);
    }

    /** The word a dialog shows: "Loading Ad..." (pre-ad/progress dialog) or "Test interstitial: <id>" (an ad). */
    private static String text(Dialog d) {
        // Both dialog layouts put the message TextView as the second child of the first view in
        // the content frame; another layout would break these casts.
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) root.getChildAt(1)).getText().toString();
    }

    /** Closes the latest dialog (the ad) and lets its dismissal arrive. */
    private static void closeAd() {
        ShadowDialog.getLatestDialog().dismiss();
        // Without this run the callback count would still show its value from before the close.
        idle();
    }

    private void preload(AppManage m) {
        // Starts the interstitial loads with AppManage.ADMOB_I[1] and FACEBOOK_I[0]; their answers
        // arrive on the main looper, hence the idle that follows.
        m.loadInterstitialAd(a, AppManage.ADMOB_I[1], AppManage.FACEBOOK_I[0]);
        idle();
    }

    @Test
    public void preloadedAdShowsAndCallsBackOnceWhenClosed() throws Exception {
        AppManage m = start(config());
        preload(m);
        assertNotNull(AppManage.mInterstitialAd);

        // The ad dialog opens at once from the preloaded ad, but the callback is held until the ad
        // is closed, so calls stays at 0.
        m.showInterstitialAd(1, a, cb);
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals("Test interstitial: ca-app-pub-1/201", text(ad));
        assertEquals(0, calls[0]);
        assertNotNull(AppManage.mInterstitialAd); // the next ad is preloaded once this one is on screen

        closeAd();
        idle();
        assertEquals(1, calls[0]);
        // The stored callback is cleared once it has run, which is what keeps a second close from
        // counting it again.
        assertNull(AppManage.myCallback);
    }

    @Test
    public void adsOffOrNoSequenceCallBackAtOnce() throws Exception {
        AppManage m = start(config());
        preload(m);

        // A loaded ad is not shown once a reapplied config turns ads off or leaves no sequence.
        for (String[] kv : new String[][]{{"app_adShowStatus", "0"}, {"app_adPlatformSequenceInterstitial", ""}}) {
            JSONObject c = config();
            settings(c).put(kv[0], kv[1]);
            saveConfig(c);
            // AppManage keeps its state in static fields, so building a new instance over the
            // changed config also changes what m reads when it shows.
            new AppManage(a);
            m.showInterstitialAd(1, a, cb);
        }
        // Two passes, two immediate callbacks, and no dialog was ever opened.
        assertEquals(2, calls[0]);
        assertNull(ShadowDialog.getLatestDialog());
        // The preloaded ad is left unused rather than discarded.
        assertNotNull(AppManage.mInterstitialAd);
    }

    @Test
    public void clickCountPutsCustomTurnBetweenNetworkTurns() throws Exception {
        AppManage m = start(config());
        preload(m);

        // With a click count of 2 the test expects clicks 0 and 2 to take the network turn and
        // clicks 1 and 3 the custom turn.
        m.showInterstitialAd(1, a, cb, 2); // click 0: network turn
        idle();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        closeAd();
        assertEquals(1, calls[0]);

        m.showInterstitialAd(1, a, cb, 2); // click 1: custom turn, no custom ad saved
        assertEquals(2, calls[0]);
        // A custom turn with no stored custom ad calls back at once and starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Stores one custom interstitial as a JSON array string under Advertise_List in ad_pref,
        // the list the custom turn reads; commit writes it synchronously before the next click.
        a.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putString("Advertise_List", new JSONArray()
                .put(new JSONObject().put("ad_id", 1).put("app_name", "Cust").put("app_packageName", "com.example.cust")
                        .put("app_logo", "").put("app_banner", "").put("app_shortDecription", "d")
                        .put("app_rating", "4").put("app_download", "1K").put("app_AdFormat", "Interstitial"))
                .toString()).commit();
        m.showInterstitialAd(1, a, cb, 2); // click 2: network turn with the ad preloaded after the first show
        idle();
        // A different dialog shows that a fresh ad, loaded after the first show, was used and not
        // the first one again.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        closeAd();
        assertEquals(3, calls[0]);

        m.showInterstitialAd(1, a, cb, 2); // click 3: custom turn opens the custom screen with the callback
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomIntAds_Activity.class.getName(), started.getComponent().getClassName());
        assertSame(cb, CustomIntAds_Activity.callback);
        // The count stays at 3 here: the custom screen now holds the callback and runs it itself.
        assertEquals(3, calls[0]);
    }

    @Test
    public void unloadedPlatformFallsThroughThenCallsBackWhenNoneLeft() throws Exception {
        JSONObject cfg = config();
        // Facebook comes first in the sequence and AdMob second.
        settings(cfg).put("app_adPlatformSequenceInterstitial", "Facebookaudiencenetwork,Admob");
        // Facebook is switched on but given the id "bad", so its preload fails and the first show
        // must fall through to AdMob's loaded ad.
        placement(cfg, "Facebookaudiencenetwork").put("ad_showAdStatus", 1).put("Interstitial1", "bad");
        AppManage m = start(cfg);
        preload(m); // the Facebook load fails

        m.showInterstitialAd(1, a, cb);
        idle();
        assertEquals("Test interstitial: ca-app-pub-1/201", text(ShadowDialog.getLatestDialog()));
        closeAd();
        assertEquals(1, calls[0]);

        m.showInterstitialAd(1, a, cb, "Facebookaudiencenetwork"); // nothing left after Facebook
        assertEquals(2, calls[0]);

        // With no active network every platform is skipped; last is captured first so any new
        // dialog would be detected.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Dialog last = ShadowDialog.getLatestDialog();
        m.showInterstitialAd(1, a, cb); // offline: every platform is passed over
        assertEquals(3, calls[0]);
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void alternateOrderPutsTheNextAlternateFirst() throws Exception {
        JSONObject cfg = config();
        // With app_howShowAdInterstitial at 1 and the alternate list Admob then Facebook, the test
        // expects AdMob's 201 first and Facebook's 12_22 next.
        settings(cfg).put("app_howShowAdInterstitial", 1).put("app_alernateAdShowInterstitial", "Admob,Facebookaudiencenetwork");
        placement(cfg, "Facebookaudiencenetwork").put("ad_showAdStatus", 1);
        AppManage m = start(cfg);
        preload(m);

        m.showInterstitialAd(1, a, cb);
        idle();
        assertEquals("Test interstitial: ca-app-pub-1/201", text(ShadowDialog.getLatestDialog()));
        closeAd();

        m.showInterstitialAd(1, a, cb); // Admob is loaded again, but Facebook's turn comes first
        idle();
        // Facebook's turn wins here even though AdMob has a loaded ad again.
        assertEquals("Test interstitial: 12_22", text(ShadowDialog.getLatestDialog()));
        closeAd();
        assertEquals(2, calls[0]);
    }

    @Test
    public void queueModeLoadsNextIdAfterFailedLoad() throws Exception {
        JSONObject cfg = config();
        // With ad_loadAdIdsType 2 and a failing first id, the load moves on to Interstitial2, so
        // 202 shows; under type 1 the other tests see slot 1's 201.
        placement(cfg, "Admob").put("ad_loadAdIdsType", 2).put("Interstitial1", "bad");
        AppManage m = start(cfg);
        preload(m);

        m.showInterstitialAd(1, a, cb);
        idle();
        assertEquals("Test interstitial: ca-app-pub-1/202", text(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void preAdDialogShowsBeforeTheAd() throws Exception {
        JSONObject cfg = config();
        // Asks for a "Loading Ad..." dialog ahead of the ad.
        settings(cfg).put("app_dialogBeforeAdShow", 1);
        AppManage m = start(cfg);
        preload(m);

        m.showInterstitialAd(1, a, cb);
        idle();
        Dialog pre = ShadowDialog.getLatestDialog();
        assertTrue(pre.isShowing());
        assertEquals("Loading Ad...", text(pre));

        // The pre-ad dialog waits on a delay that plain idle does not pass; advancing the clock 3
        // seconds closes it and opens the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(pre.isShowing());
        assertEquals("Test interstitial: ca-app-pub-1/201", text(ShadowDialog.getLatestDialog()));
        // The callback still waits for the ad itself, not for the pre-ad dialog.
        assertEquals(0, calls[0]);
        closeAd();
        assertEquals(1, calls[0]);
    }

    @Test
    public void gatedShowsCallBackAtOnceUnlessLoadedAndSlotSet() throws Exception {
        JSONObject cfg = config();
        // Slot 3 holds "na", slot 4 is absent and slot 5 has an id; the numbered show methods skip
        // the first two and call back.
        placement(cfg, "Admob").put("Interstitial3", "na").put("Interstitial5", "ca-app-pub-1/205"); // slot 4 empty
        AppManage m = start(cfg);

        // No loaded ad: each calls back at once.
        m.showInterstitialAdSEC(1, a, cb, "", 0);
        m.ShowInterAppMange3(1, a, cb);
        m.ShowInterAppMange4(1, a, cb);
        m.ShowInterAppMange5(1, a, cb);
        // Four gated calls with nothing loaded give four immediate callbacks.
        assertEquals(4, calls[0]);

        preload(m);
        m.ShowInterAppMange3(1, a, cb); // "na"
        m.ShowInterAppMange4(1, a, cb); // empty
        assertEquals(6, calls[0]);
        // Neither skipped slot opened a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        m.ShowInterAppMange5(1, a, cb);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, calls[0]);
        closeAd();
        assertEquals(7, calls[0]);

        Dialog last = ShadowDialog.getLatestDialog();
        // With an ad loaded again after the slot-5 show, the SEC variant opens a dialog different
        // from the last one.
        m.showInterstitialAdSEC(1, a, cb, "", 0);
        idle();
        assertNotSame(last, ShadowDialog.getLatestDialog());
        closeAd();
        assertEquals(8, calls[0]);
    }

    @Test
    public void dialogInterstitialLoadsThenShowsBehindProgressDialog() throws Exception {
        JSONObject cfg = config();
        // DialogInterstitial "1" loads on demand: there is no preload, the progress dialog is up
        // before idle, and the ad replaces it after.
        settings(cfg).put("DialogInterstitial", "1");
        AppManage m = start(cfg);

        m.showInterstitialAd(1, a, cb);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Loading Ad...", text(progress));

        idle();
        assertFalse(progress.isShowing());
        assertEquals("Test interstitial: ca-app-pub-1/201", text(ShadowDialog.getLatestDialog()));
        assertEquals(0, calls[0]);
        closeAd();
        assertEquals(1, calls[0]);
    }

    @Test
    public void dialogInterstitialFailedLoadDismissesAndCallsBack() throws Exception {
        JSONObject cfg = config();
        settings(cfg).put("DialogInterstitial", "1");
        // The failing id makes the on-demand load fail, which must still close the progress dialog
        // and call back.
        placement(cfg, "Admob").put("Interstitial1", "bad");
        AppManage m = start(cfg);

        m.showInterstitialAd(1, a, cb);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(0, calls[0]);

        idle();
        assertFalse(progress.isShowing());
        // The progress dialog is still the latest, so no ad dialog opened before the callback.
        assertSame(progress, ShadowDialog.getLatestDialog());
        assertEquals(1, calls[0]);

        // An ad still held from an earlier load shows at once, and its progress dialog goes.
        InterstitialAd.load(a, "ca-app-pub-1/203", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                AppManage.mInterstitialAd5 = ad;
            }
        });
        idle();
        m.showInterstitialAd(1, a, cb);
        // getShownDialogs keeps the order of showing, so the last entry is the ad and the one
        // before it the progress dialog, which must already be closed.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals("Test interstitial: ca-app-pub-1/203", text(shown.get(shown.size() - 1)));
        assertEquals("Loading Ad...", text(shown.get(shown.size() - 2)));
        assertFalse(shown.get(shown.size() - 2).isShowing());
    }
}
