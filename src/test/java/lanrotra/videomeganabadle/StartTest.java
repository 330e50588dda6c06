/*
 * Starts the app the way a launcher would and checks what comes up. It reads the launch intent
 * from the package manager, builds that activity through Robolectric's full lifecycle, and then
 * checks three things: the Application is the instance that FireBaseInitializeApp holds, the first
 * screen is HomeActivity, and both of its entry controls are shown.
 */
package lanrotra.videomeganabadle;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.personal.adsdk.SdkTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: what the manifest names as launcher opens, with the Application that the manifest names. */
public class StartTest extends SdkTestBase {
    @Test
    public void launcherOpensHomeScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest names no launcher activity, so
        // that case fails with a NullPointerException on the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        // setup() runs create, start, resume and makes the activity visible, which isShown needs
        // below.
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        assertSame(app, FireBaseInitializeApp.getInstance());
        assertTrue(home instanceof HomeActivity);
        assertTrue(home.findViewById(R.id.change_audio_layout).isShown());
        assertTrue(home.findViewById(R.id.mywork_layout).isShown());
        System.out.println("Started " + launcher.getSimpleName() + " in " + app.getClass().getSimpleName());
    }
}
