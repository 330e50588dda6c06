// Stand-in for AdMob's InterstitialAd (ad service: not rebuilt; a plain stand-in that lets the code
// run). load answers on the main thread after the call returns (see StandIn.check). show opens a
// full-screen dialog with a "Close" button; closing it (button or back) reports the dismissal. An ad
// shows once: a second show fails with code 1.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandIn;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = StandIn.check(context, adUnitId);
        StandIn.post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            StandIn.post(() -> {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
            });
            return;
        }
        shown = true;
        StandIn.fullScreen(activity, "Test interstitial: " + adUnitId, () -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        StandIn.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
    }
}
