/*
 * Lists the app's saved .mp4 videos from a subfolder of the public Movies directory. On every
 * resume a loadVideoList task shows the spinner and runs FillData on a background thread to
 * rebuild the static mycreationList. Back on the UI thread, it either attaches a new
 * MyCreationAdapter over that list or shows the no-data label. Back navigation finishes this
 * screen and opens HomeActivity.
 */
package lanrotra.videomeganabadle;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import lanrotra.videomeganabadle.adapter.AppClass;
import lanrotra.videomeganabadle.adapter.MyCreationAdapter;
import lanrotra.videomeganabadle.classes.VideoData;

public class MyWorkActivity extends AppCompatActivity {

    /**
     * Static reference to the latest created instance, set in onCreate.
     */
    public static Activity my_work_activity;
    ImageView ic_back;
    TextView lbl_no_data;
    /**
     * Static and shared with the adapter; FillData replaces a filled list rather than clearing it,
     * so the one the adapter holds is not changed under it.
     */
    public static ArrayList<VideoData> mycreationList = new ArrayList<>();
    MyCreationAdapter my_work_adapter;
    RecyclerView rv_mywork;
    SpinKitView progress;
    RelativeLayout rel_ad_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before setContentView, as Android requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        my_work_activity = MyWorkActivity.this;

        progress = findViewById(R.id.progress_avi);
        lbl_no_data = findViewById(R.id.lbl_nodata);
        ic_back = findViewById(R.id.img_back);
        rv_mywork = findViewById(R.id.rv_mywork);
        rv_mywork.setHasFixedSize(true);
        // A grid with a span count of 1 lays the videos out as a single column.
        GridLayoutManager layout_manager = new GridLayoutManager(this, 1);
        rv_mywork.setLayoutManager(layout_manager);

        ic_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Runs on the AsyncTask's background thread; a list the adapter may still hold is replaced,
     * not changed.
     */
    public void FillData() {
        // An empty list is reused as is; only a non-empty one is swapped for a fresh list.
        if (mycreationList.size() > 0) {
            mycreationList = new ArrayList<>();
        }
        // The folder is the public Movies directory plus AppClass.folder_name; if it is missing or
        // is not a directory, the list stays empty.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES + File.separator + AppClass.folder_name);
        if (folder.exists() && folder.isDirectory()) {
            String path;
            String file_name;
            String last_modified_date;
            String[] mpath = folder.list();
            if (mpath.length != 0) {
                for (int i = 0; i < mpath.length; i++) {
                    path = folder + File.separator + mpath[i];
                    // Matching is a substring test on the whole path, so any name containing
                    // ".mp4" anywhere is included.
                    if (path.contains(".mp4")) {
                        file_name = mpath[i];
                        // The stored date is Date.toString text built from the file's
                        // last-modified milliseconds.
                        last_modified_date = new Date(new File(path).lastModified()).toString();
                        VideoData o = new VideoData();
                        o.videoPath = path;
                        o.videoName = file_name;
                        o.videoDate = last_modified_date;
                        mycreationList.add(o);
                    }
                }
            }
            // Reverses whatever order folder.list() returned.
            Collections.reverse(mycreationList);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button opens HomeActivity before the default handling runs.
        if (item.getItemId() == android.R.id.home) {
            BackScreen();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means videos saved while this screen was in the background
        // appear when the user returns.
        new loadVideoList().execute();
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity; HomeActivity is then started.
        super.onBackPressed();
        BackScreen();
    }

    public void BackScreen() {
        startActivity(new Intent(MyWorkActivity.this, HomeActivity.class));
    }

    /**
     * Shows the spinner before loading, fills the list off the UI thread, then binds the results
     * and hides the spinner on the UI thread.
     */
    private class loadVideoList extends AsyncTask<Void, Void, Boolean> {

        @Override
        public void onPreExecute() {
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            FillData();
            return true;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            // A new adapter is built for each load. An empty result removes the adapter so that
            // stale rows from an earlier load are not shown.
            if (mycreationList.size() > 0) {
                lbl_no_data.setVisibility(View.GONE);
                my_work_adapter = new MyCreationAdapter(MyWorkActivity.this, mycreationList);
                rv_mywork.setAdapter(my_work_adapter);
            } else {
                lbl_no_data.setVisibility(View.VISIBLE);
                rv_mywork.setAdapter(null);
            }
            progress.setVisibility(View.GONE);
        }
    }
}
