// Stand-in helper for the AdMob stand-in (ad service: not rebuilt). Not part of AdMob's API: it
// decides load outcomes from the device's network state and the ad unit id, posts answers to the
// main thread and builds the plain placeholders the stand-in views show.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StandIn {
    private StandIn() {
    }

    /**
     * Null when a load for adUnitId would succeed. The network is checked first (code 2), then the
     * id's form ca-app-pub-digits/digits (code 1).
     */
    public static LoadAdError check(Context context, String adUnitId) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new LoadAdError(2, "Network error: no active connection");
        }
        if (adUnitId == null || !adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
            return new LoadAdError(1, "Invalid request: bad ad unit id '" + adUnitId + "'");
        }
        return null;
    }

    /** Runs r on the main thread, after the current call has returned. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A solid block with readable text. */
    public static TextView block(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(Color.rgb(0x1E, 0x6F, 0xD9));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /** A full-screen dialog with a placeholder and a "Close" button; onDismiss runs once it closes. */
    public static Dialog fullScreen(Context context, String text, Runnable onDismiss) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new LinearLayout.LayoutParams(-2, -2));
        root.addView(block(context, text), new LinearLayout.LayoutParams(-1, 0, 1f));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        return dialog;
    }
}
