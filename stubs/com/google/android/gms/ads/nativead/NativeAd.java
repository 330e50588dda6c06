// Stand-in for AdMob's NativeAd (ad service: not rebuilt; a plain stand-in that lets the code run).
// A loaded ad carries placeholder text naming its ad unit and a media block; icon, price, store,
// star rating and advertiser are absent (null).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final String adUnitId;
    private final MediaContent mediaContent = new MediaContent() {
    };

    /** Made by the stand-in AdLoader when a load succeeds. */
    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Test ad: " + adUnitId;
    }

    public String getBody() {
        return "Placeholder native ad from ad unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
