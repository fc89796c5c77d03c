/*
 * Collects the .mp4 files from a folder listing into the activity's mediaList on a background
 * thread. Then, on the main thread, it sets a new VideoAdapter over that list on the RecyclerView
 * and plays the grid's bottom-up layout animation.
 */
package app.status;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import app.status.adapters.VideoAdapter;
import app.model.MediaFile;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.ralrirex.statussaver.videodownloader.savestories.activities.status.RdaVideosActivity;

import java.io.File;

public class VideosLoadTask extends AsyncTask<Void, Integer, Void> {

    public final RdaVideosActivity activity;

    public final File[] files;

    /**
     * Slot 0 is overwritten for each match and ends holding the last video path; the array belongs
     * to the caller.
     */
    public final String[] paths;


    public VideosLoadTask(RdaVideosActivity activity, File[] files, String[] paths) {

        this.activity = activity;
        this.files = files;
        this.paths = paths;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (File file : files) {
            // Only a lowercase .mp4 suffix matches, so .MP4 and other video types are skipped.
            if (file.getName().endsWith(".mp4")) {
                // As with pictures, folderPath must already end with a separator, since the name
                // is appended directly.
                paths[0] = activity.folderPath+file.getName();
                MediaFile mediaFile = new MediaFile(paths[0]);
                activity.mediaList.add(mediaFile);

            }

        }
        return null;
    }


    @Override
    public void onPostExecute(Void o) {
        super.onPostExecute(o);

        // Built after doInBackground finishes, so the adapter starts with every matched file.
        RecyclerView.Adapter adapter = new VideoAdapter(activity, activity.mediaList);
        activity.recyclerView.setAdapter(adapter);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.gridlayout_animation_from_bottom);
        activity.recyclerView.setLayoutAnimation(controller);
        adapter.notifyDataSetChanged();

    }
}
