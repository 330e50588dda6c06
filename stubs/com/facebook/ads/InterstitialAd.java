// Stand-in for Audience Network's InterstitialAd (ad service: not rebuilt; a plain stand-in that lets
// the code run). loadAd answers on the main thread after the call returns (see StandIn.check). show()
// opens a full-screen dialog with a "Close" button and reports onInterstitialDisplayed; closing it
// (button or back) reports onInterstitialDismissed. A shown ad is no longer loaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private AbstractAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public InterstitialLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        AdError error = StandIn.check(context, placementId);
        StandIn.post(() -> {
            loaded = error == null;
            if (listener == null) return;
            if (error != null) {
                listener.onError(this, error);
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        StandIn.fullScreen(context, "Test interstitial: " + placementId, () -> {
            if (listener != null) listener.onInterstitialDismissed(this);
        });
        StandIn.post(() -> {
            if (listener != null) listener.onInterstitialDisplayed(this);
        });
        return true;
    }

    public static class InterstitialLoadAdConfig {
        private final AbstractAdListener listener;

        private InterstitialLoadAdConfig(AbstractAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialLoadConfigBuilder {
        private AbstractAdListener listener;

        public InterstitialLoadConfigBuilder withAdListener(AbstractAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
