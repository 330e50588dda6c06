/*
 * Lists the device's videos in a one-column grid, or shows a no-video label when there are none.
 * onCreate runs FillData before choosing between the label and the adapter, so the adapter is set
 * only when at least one row was read. The adapter gets the same video_list object, not a copy.
 */
package lanrotra.videomeganabadle;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import lanrotra.videomeganabadle.adapter.MyCreationAdapter;
import lanrotra.videomeganabadle.classes.VideoData;

public class SelectVideoActivity extends AppCompatActivity {

    String action_name;
    TextView lbl_no_video;
    RecyclerView rv_video;
    ArrayList<VideoData> video_list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
        // The key must match the one HomeActivity puts.
        action_name = getIntent().getStringExtra("Actionanme");

        lbl_no_video = findViewById(R.id.lbl_novideo);
        rv_video = findViewById(R.id.rv_video);
        // A grid of span 1 lays rows out as a single column.
        rv_video.setLayoutManager(new GridLayoutManager(this, 1));

        FillData();
        if (video_list.size() > 0) {
            lbl_no_video.setVisibility(View.GONE);
            rv_video.setAdapter(new MyCreationAdapter(SelectVideoActivity.this, video_list));
        } else {
            lbl_no_video.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists the device's videos, newest first. DATE_ADDED is in seconds.
     */
    public void FillData() {
        // Cleared first so that a repeat call does not append the same videos twice.
        video_list.clear();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED};
        // No selection and no arguments are given, so every video in the external store comes
        // back, sorted newest first. A null cursor leaves the list empty, and onCreate then shows
        // the label.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            VideoData o = new VideoData();
            // getColumnIndexOrThrow throws if a column is missing from the projection, so the
            // projection and these reads must stay in step.
            o.videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            o.videoName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
            // Seconds are multiplied by 1000 for Date's milliseconds, e.g. 5 becomes 5000.
            // toString then gives Date's default text form.
            o.videoDate = new Date(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)) * 1000).toString();
            video_list.add(o);
        }
        cursor.close();
    }
}
