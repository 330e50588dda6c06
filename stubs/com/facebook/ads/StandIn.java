// Stand-in helper for the Audience Network stand-in (ad service: not rebuilt). Not part of the real
// API: it decides load outcomes from the network state and the placement id, posts answers to the
// main thread and builds the plain placeholders.
package com.facebook.ads;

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

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static TextView block(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(Color.rgb(0x42, 0x67, 0xB2));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    static void fullScreen(Context context, String text, Runnable onDismiss) {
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
    }
}
