// Stand-in for AdMob's banner AdView (ad service: not rebuilt; a plain stand-in that lets the code
// run). A load answers on the main thread after the call returns (see StandIn.check); the listener
// is read then, as AppManage sets it after loadAd. A loaded banner shows a solid "Ad" block and
// reports onAdImpression once it is attached to a window.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener listener;
    private boolean impressionDue;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        LoadAdError error = StandIn.check(getContext(), adUnitId);
        StandIn.post(() -> {
            if (error != null) {
                if (listener != null) listener.onAdFailedToLoad(error);
                return;
            }
            removeAllViews();
            int height = (int) (adSize.heightDp * getResources().getDisplayMetrics().density);
            addView(StandIn.block(getContext(), "Ad"), new LayoutParams(LayoutParams.MATCH_PARENT, height));
            impressionDue = true;
            if (listener != null) listener.onAdLoaded();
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
            if (listener != null) listener.onAdImpression();
        });
    }
}
