package com.personal.adsdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Full-screen custom interstitial. The callback cannot travel in an Intent, so newIntent keeps it
 * and the ad in static fields until the screen is closed.
 */
public class CustomIntAds_Activity extends AppCompatActivity {

    static MyCallback callback;
    static CustomAdModel customAd;

    public static void newIntent(Activity activity, MyCallback myCallback, CustomAdModel customAdModel) {
        callback = myCallback;
        customAd = customAdModel;
        activity.startActivity(new Intent(activity, CustomIntAds_Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_int);

        ImageView iv_banner = findViewById(R.id.iv_banner);
        ImageView iv_logo = findViewById(R.id.iv_logo);
        TextView tv_appname = findViewById(R.id.tv_appname);
        TextView tv_desc = findViewById(R.id.tv_desc);

        try {
            Glide.with(this).load(customAd.getApp_banner()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_banner);
            Glide.with(this).load(customAd.getApp_logo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_appname.setText(customAd.getApp_name().trim());
        tv_desc.setText(customAd.getApp_shortDecription().trim());

        // Opens the ad's link as the custom native's call to action does.
        findViewById(R.id.tvInstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String app_packagename = customAd.getApp_packageName();

                if (app_packagename.contains("http")) {
                    // AppManage's own activity is passed back in, so it keeps pointing at the
                    // caller rather than at this short-lived screen.
                    AppManage.getInstance(AppManage.activity).openChromeCustomTabUrl(CustomIntAds_Activity.this, app_packagename);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Globals.getPlaystoreUrl(app_packagename))));
                }
            }
        });

        findViewById(R.id.ImgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });

        // Counted once per shown ad, not again when the screen is recreated.
        if (savedInstanceState == null) {
            AppManage.count_custIntAd++;
        }
    }

    @Override
    public void onBackPressed() {
        closeAd();
    }

    /**
     * Finishes the screen and calls the handed callback once; the SDK's pending callback is
     * cleared first, so a flow started from the callback keeps its own.
     */
    private void closeAd() {
        finish();
        MyCallback myCallback = callback;
        callback = null;
        AppManage.myCallback = null;
        if (myCallback != null) {
            myCallback.callbackCall();
        }
    }
}
