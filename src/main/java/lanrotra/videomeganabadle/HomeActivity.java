/*
 * Home screen with two image buttons and a native ad slot. The my-work button opens MyWorkActivity
 * directly. The change-audio button goes through several steps before SelectVideoActivity opens: a
 * runtime check for the storage and record-audio permissions, then an interstitial ad callback,
 * then a TedPermission read-storage check. The field action_name carries the chosen action through
 * NextScreen and into the launched screen as the "Actionanme" extra. Pressing back opens
 * BackActivity.
 */
package lanrotra.videomeganabadle;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.personal.adsdk.AppManage;
import com.personal.adsdk.MyCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanrotra.videomeganabadle.SplashExit.BackActivity;

public class HomeActivity extends Activity {

    ImageView Img_back, ChangeAudio, mywork_layout;
    /**
     * Static and shared across instances; SelectVideoScreen resets it to 0 after a launch when it
     * is 1.
     */
    public static int id = 0;

    /**
     * Set only when the change-audio button is tapped, so a permission result with no preceding
     * tap does not open the next screen.
     */
    private boolean blnStart = false;
    /**
     * action_name starts as BACK; NextScreen compares it case-insensitively against the other four
     * strings to choose where to go.
     */
    String BACK = "back", CHANGE_AUDIO = "change", MUTE_AUDIO = "mute", RECORD_AUDIO1 = "record", action_name = BACK;
    /**
     * Static reference to the latest created home screen, set in onCreate.
     */
    public static Activity home_activity;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        home_activity = HomeActivity.this;

        ChangeAudio = findViewById(R.id.change_audio_layout);
        mywork_layout = findViewById(R.id.mywork_layout);

        // The ad SDK flag selects which native ad call fills native_container; any value other
        // than "1" or "0" leaves the slot empty.
        if (AppManage.PreLoadNativeOld.equals("1")) {
            Log.e("===", "AppManage.PreLoadNativeOld.equals(1)");
            AppManage.getInstance(HomeActivity.this).showNative_Back(findViewById(R.id.native_container), "E9E9E9", "2", AppManage.ADMOB_N[1],"");
        } else if (AppManage.PreLoadNativeOld.equals("0")) {
            Log.e("===", "AppManage.PreLoadNativeOld.equals(0)");
            AppManage.getInstance(HomeActivity.this).showNative(findViewById(R.id.native_container), "EFEBEB", "2", AppManage.ADMOB_N[1], "", 0);
        }

        mywork_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MyWorkScreen();
            }
        });

        ChangeAudio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                blnStart = true;

                // Below Android M, permissions are granted at install time, so the tap proceeds
                // straight to NextScreen.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    action_name = CHANGE_AUDIO;
                    NextScreen();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A false result means a permission request was just launched; the flow then
                    // continues in onRequestPermissionsResult once the user answers.
                    if (checkAndRequestPermissions()) {
                        action_name = CHANGE_AUDIO;
                        NextScreen();
                    }
                }
            }
        });
    }

    /**
     * Requests only the permissions still missing and returns true only when none are missing. For
     * example, if just RECORD_AUDIO is denied, the request asks for that one permission and the
     * method returns false.
     */
    private boolean checkAndRequestPermissions() {
        int permissionWRITE = ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionREAD = ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int recordpermission = ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.RECORD_AUDIO);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionWRITE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionREAD != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (recordpermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(HomeActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS: {
                // Pre-filled with GRANTED so that permissions left out of this request count as
                // granted, because they were already held. Only the entries that were requested
                // get overwritten by the results below.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
                // An empty result array, which Android delivers when the request is interrupted,
                // falls through with no action.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        if (blnStart) {
                            action_name = CHANGE_AUDIO;
                            NextScreen();
                        }
                    } else {
                        // A rationale is shown when the user denied without choosing "don't ask
                        // again"; in that case the dialog offers a new request. Otherwise only a
                        // toast appears, since the system will no longer show the prompt.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(HomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(HomeActivity.this, Manifest.permission.RECORD_AUDIO)) {
                            showDialogOK("Permission required for this app",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Both dialog buttons share this listener, so only the
                                            // positive button triggers a new request; Cancel just
                                            // closes the dialog.
                                            switch (which) {
                                                case DialogInterface.BUTTON_POSITIVE:
                                                    checkAndRequestPermissions();
                                                    break;
                                            }
                                        }
                                    });

                        } else {
                            Toast.makeText(HomeActivity.this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * The same listener is set on OK and Cancel, so the listener has to check which button was
     * pressed.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(HomeActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    /**
     * Sets the shared start flag to true before opening the saved-videos screen.
     */
    public void MyWorkScreen() {
        EUGeneralHelper.is_come_from_start = true;
        startActivity(new Intent(HomeActivity.this, MyWorkActivity.class));
    }

    /**
     * Second permission gate before the video picker, using TedPermission for read storage only;
     * if the user denies it, nothing happens.
     */
    private void PickVideo() {
        TedPermission.with(HomeActivity.this)
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        SelectVideoScreen();
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> arrayList) {

                    }
                })
                .check();
    }

    /**
     * Both branches start the same intent carrying action_name; the id == 1 branch also resets the
     * static id to 0.
     */
    public void SelectVideoScreen() {
        if (id == 1) {
            Intent in = new Intent(HomeActivity.this, SelectVideoActivity.class);
            in.putExtra("Actionanme", action_name);
            startActivity(in);
            id = 0;
        } else {
            Intent in = new Intent(HomeActivity.this, SelectVideoActivity.class);
            in.putExtra("Actionanme", action_name);
            startActivity(in);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; BackActivity is then started from the
        // finishing activity.
        super.onBackPressed();

        action_name = BACK;
        BackScreen();
    }


    /**
     * Dispatches on action_name. BACK opens BackActivity. CHANGE_AUDIO shows an interstitial first
     * and picks a video from its callback. MUTE_AUDIO and RECORD_AUDIO1 pick a video directly. Any
     * other value does nothing.
     */
    public void NextScreen() {
        if (action_name.equalsIgnoreCase(BACK)) {
            BackScreen();
        } else if (action_name.equalsIgnoreCase(CHANGE_AUDIO)) {

            // PickVideo sits inside the callback, so the video picker opens only when the ad SDK
            // invokes callbackCall.
            AppManage.getInstance(HomeActivity.this).showInterstitialAd(R.mipmap.ic_launcher, HomeActivity.this, new MyCallback() {
                @Override
                public void callbackCall() {
                    PickVideo();
                }
            });

        } else if (action_name.equalsIgnoreCase(MUTE_AUDIO)) {
            PickVideo();
        } else if (action_name.equalsIgnoreCase(RECORD_AUDIO1))
            PickVideo();
    }

    private void BackScreen() {
        startActivity(new Intent(HomeActivity.this, BackActivity.class));
    }
}
