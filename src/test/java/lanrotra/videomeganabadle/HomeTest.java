/*
 * Tests the app's home activity with the ad SDK underneath. native_container gets one of two
 * native layouts depending on PreLoadNativeOld. The change-audio button shows an interstitial
 * before starting SelectVideoActivity with Actionanme "change". The permission answers are fed
 * straight into onRequestPermissionsResult with request code 1, and back hands off to
 * BackActivity. home idles after setup, so main-looper work posted while the screen was created
 * has run before any assertion.
 */
package lanrotra.videomeganabadle;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.personal.adsdk.AppManage;
import com.personal.adsdk.SdkTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lanrotra.videomeganabadle.SplashExit.BackActivity;

/** Home screen: its native ad, the change-audio flow and leaving it. */
public class HomeTest extends SdkTestBase {
    /**
     * The same values as PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
     */
    private static final int GRANTED = 0, DENIED = -1;
    private final Application app = RuntimeEnvironment.getApplication();

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    private static String headline(Activity a) {
        TextView t = a.findViewById(com.personal.adsdk.R.id.ad_headline);
        return t.getText().toString();
    }

    @Test
    public void homeShowsSmallBackScreenNativeThenItsHeadline() throws Exception {
        saveConfig(config()); // PreLoadNativeOld "1"
        HomeActivity home = home();
        ViewGroup box = home.findViewById(R.id.native_container);
        // ll_space at the root marks the small back-screen layout rather than showNative's
        // template.
        assertEquals(com.personal.adsdk.R.id.ll_space, box.getChildAt(0).getId()); // ad_unit_admob_small1
        assertEquals("Test ad: ca-app-pub-1/301", headline(home));
        assertTrue(home.findViewById(com.personal.adsdk.R.id.adview).isShown());
    }

    @Test
    public void homeNativeWithoutConfigAndThroughShowNative() throws Exception {
        // No saved config: the screen opens, the container holds no ad.
        HomeActivity home = home();
        assertTrue(home.findViewById(R.id.change_audio_layout).isShown());
        // With no config, the ad view exists but its headline is empty and the view is not shown.
        assertEquals("", headline(home));
        assertFalse(home.findViewById(com.personal.adsdk.R.id.adview).isShown());

        // "0": an earlier screen built the SDK with the config; home shows showNative's small template.
        resetSdk();
        JSONObject c = config();
        c.getJSONObject("APP_SETTINGS").put("PreLoadNativeOld", "0");
        saveConfig(c);
        AppManage.getInstance(home);
        home = home();
        // mainAdsCard marks showNative's small template.
        assertNotNull(home.findViewById(com.personal.adsdk.R.id.mainAdsCard));
        assertEquals("Test ad: ca-app-pub-1/301", headline(home));
    }

    @Test
    public void changeAudioShowsInterstitialThenOpensPicker() throws Exception {
        saveConfig(config());
        HomeActivity home = home();
        // Preloads only the AdMob id; the empty Facebook argument leaves nothing to load there.
        AppManage.getInstance(home).loadInterstitialAd(home, AppManage.ADMOB_I[1], "");
        idle();
        // All three permissions are granted, so the click goes straight to the ad without a
        // request.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, RECORD_AUDIO);

        home.findViewById(R.id.change_audio_layout).performClick();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The picker is started only from the ad's close.
        assertNull(shadowOf(home).getNextStartedActivity()); // the picker waits for the ad

        ad.dismiss(); // the user closes the ad
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("change", next.getStringExtra("Actionanme"));
    }

    @Test
    public void changeAudioPermissionAnswers() {
        // WRITE is already granted, which is why the request below holds only the other two.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        HomeActivity home = home();
        ShadowActivity sh = shadowOf(home);
        home.findViewById(R.id.change_audio_layout).performClick();
        // Only the missing ones are requested.
        ShadowActivity.PermissionsRequest req = sh.getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, RECORD_AUDIO}, req.requestedPermissions);
        String[] asked = req.requestedPermissions;
        // Discards the prompt's started intent, so later checks see only what the activity starts
        // itself.
        sh.clearNextStartedActivities(); // the system's permission prompt

        // An empty result does nothing.
        home.onRequestPermissionsResult(1, new String[0], new int[0]);
        // An empty result opens no dialog, shows no toast and starts nothing.
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(sh.getNextStartedActivity());

        // A denial that can be explained: the dialog; Cancel only closes it.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        // READ is denied and a rationale is due, so the explanation dialog opens.
        home.onRequestPermissionsResult(1, asked, new int[]{DENIED, GRANTED});
        AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permission required for this app",
                ((TextView) dlg.findViewById(android.R.id.message)).getText().toString());
        dlg.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dlg.isShowing());
        // The last request is unchanged, so Cancel sent no new request.
        assertSame(req, sh.getLastRequestedPermission());

        // OK asks again for what is still missing.
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        // RECORD_AUDIO is granted before OK is pressed, so the new request holds only READ.
        home.onRequestPermissionsResult(1, asked, new int[]{DENIED, GRANTED});
        dlg = (AlertDialog) ShadowDialog.getLatestDialog();
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE}, sh.getLastRequestedPermission().requestedPermissions);
        sh.clearNextStartedActivities();

        // A denial for good: the settings toast.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, false);
        // With no rationale due, the denial counts as final: a toast points to settings and
        // nothing starts.
        home.onRequestPermissionsResult(1, new String[]{READ_EXTERNAL_STORAGE}, new int[]{DENIED});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(sh.getNextStartedActivity());

        // A grant continues the flow (no ad configured) to the picker.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        // Once granted, the flow reaches the picker directly because no interstitial was loaded in
        // this test.
        home.onRequestPermissionsResult(1, new String[]{READ_EXTERNAL_STORAGE}, new int[]{GRANTED});
        idle();
        Intent next = sh.getNextStartedActivity();
        assertEquals(SelectVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("change", next.getStringExtra("Actionanme"));
    }

    @Test
    public void backFromHomeAsksToExit() {
        HomeActivity home = home();
        // Back finishes home and starts BackActivity instead of leaving at once.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(BackActivity.class.getName(), back.getComponent().getClassName());

        // Both answers are tried on separate activities built from the same intent.
        BackActivity yes = Robolectric.buildActivity(BackActivity.class, back).setup().get();
        yes.findViewById(R.id.btn_yes).performClick();
        assertTrue(yes.isFinishing());
        // Yes only finishes, so leaving ends the app's screens.
        assertNull(shadowOf(yes).getNextStartedActivity());

        BackActivity no = Robolectric.buildActivity(BackActivity.class, back).setup().get();
        no.findViewById(R.id.btn_no).performClick();
        assertTrue(no.isFinishing());
        // No finishes BackActivity and starts HomeActivity again.
        assertEquals(HomeActivity.class.getName(), shadowOf(no).getNextStartedActivity().getComponent().getClassName());
    }
}
