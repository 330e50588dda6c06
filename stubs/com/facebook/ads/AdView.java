// Stand-in for Audience Network's banner AdView (ad service: not rebuilt; a plain stand-in that lets
// the code run). loadAd answers on the main thread after the call returns (see StandIn.check); a
// loaded banner shows a solid "Ad" block and reports onLoggingImpression once attached to a window.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;
    private boolean impressionDue;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        listener = config.listener;
        AdError error = StandIn.check(getContext(), placementId);
        StandIn.post(() -> {
            if (error != null) {
                if (listener != null) listener.onError(this, error);
                return;
            }
            removeAllViews();
            int height = (int) (adSize.heightDp * getResources().getDisplayMetrics().density);
            addView(StandIn.block(getContext(), "Ad"), new LayoutParams(LayoutParams.MATCH_PARENT, height));
            impressionDue = true;
            if (listener != null) listener.onAdLoaded(this);
            if (isAttachedToWindow()) reportImpression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    private void reportImpression() {
        if (!impressionDue) return;
        impressionDue = false;
        StandIn.post(() -> {
            if (listener != null) listener.onLoggingImpression(this);
        });
    }

    public static class AdViewLoadConfig {
        private final AdListener listener;

        private AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
