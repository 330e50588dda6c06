/*
 * Application class that runs setup when the process starts. attachBaseContext installs MultiDex
 * before onCreate runs. onCreate keeps a static reference to itself, turns on RxFFmpeg debug mode
 * and initialises FastSave with the application context.
 */
package lanrotra.videomeganabadle;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.appizona.yehiahd.fastsave.FastSave;
import com.personal.adsdk.My_App;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class FireBaseInitializeApp extends My_App {
    private static FireBaseInitializeApp fire_base_app;

    @Override
    public void onCreate() {
        super.onCreate();
        fire_base_app = this;
        RxFFmpegInvoke.getInstance().setDebug(true);
        FastSave.init(getApplicationContext());
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Returns the reference stored in onCreate, so it is null if called before the application's
     * onCreate has run.
     */
    public static synchronized FireBaseInitializeApp getInstance() {
        return fire_base_app;
    }
}
