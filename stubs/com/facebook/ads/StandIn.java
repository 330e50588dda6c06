// Stand-in helper for the Audience Network stand-in (ad service: not rebuilt). Not part of the real
// API: it decides load outcomes from the network state and the placement id, posts answers to the
// main thread and builds the plain placeholders.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

final class StandIn {
    private StandIn() {
    }

    /** Null when a load would succeed: network first (code 1000), then the id's form digits_digits (1001). */
    static AdError check(Context context, String placementId) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new AdError(1000, "Network Error");
        }
        if (placementId == null || !placementId.matches("\\d+_\\d+")) {
            return new AdError(1001, "No fill: bad placement id '" + placementId + "'");
        }
        return null;
    }

    // The posting and the placeholders are the AdMob stand-in's.
    static void post(Runnable r) {
        com.google.android.gms.ads.StandIn.post(r);
    }

    static TextView block(Context context, String text) {
        return com.google.android.gms.ads.StandIn.block(context, text);
    }

    static void fullScreen(Context context, String text, Runnable onDismiss) {
        com.google.android.gms.ads.StandIn.fullScreen(context, text, onDismiss);
    }
}
