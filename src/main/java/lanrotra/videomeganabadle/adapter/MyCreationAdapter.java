/*
 * RecyclerView adapter that shows each VideoData's name and date in a row_my_creation row. It
 * keeps the caller's list itself, so the item count and binding follow later changes to that list.
 * A change is only drawn after the owner sends a notify call, since nothing here sends one.
 * ViewHolder finds the two text views once per inflated row, and binding only sets their text.
 */
package lanrotra.videomeganabadle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanrotra.videomeganabadle.R;
import lanrotra.videomeganabadle.classes.VideoData;

public class MyCreationAdapter extends RecyclerView.Adapter<MyCreationAdapter.ViewHolder> {

    Activity activity;
    ArrayList<VideoData> video_list;

    public MyCreationAdapter(Activity activity, ArrayList<VideoData> video_list) {
        this.activity = activity;
        this.video_list = video_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, as
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_my_creation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name and date reach the row; videoPath is not shown.
        VideoData video_data = video_list.get(position);
        holder.txt_name.setText(video_data.videoName);
        holder.txt_date.setText(video_data.videoDate);
    }

    @Override
    public int getItemCount() {
        return video_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_date;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_date = itemView.findViewById(R.id.txt_date);
        }
    }
}
