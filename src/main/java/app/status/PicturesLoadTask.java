/*
 * Scans a folder listing off the main thread and adds each image file to the activity's mediaList
 * as a MediaFile. Then, on the main thread, it sets a new ImageAdapter over that list on the
 * activity's RecyclerView and plays a bottom-up grid layout animation.
 */
package app.status;

import android.os.AsyncTask;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import app.status.adapters.ImageAdapter;
import app.model.MediaFile;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.ralrirex.statussaver.videodownloader.savestories.activities.status.RdaPicturesActivity;

import java.io.File;

public class PicturesLoadTask extends AsyncTask<Void, Integer, Void> {

    public final RdaPicturesActivity activity;
    public final File[] files;
    /**
     * Caller-owned array; slot 0 is overwritten for each match, so after the scan it holds the
     * last image path.
     */
    public final String[] paths;

    public PicturesLoadTask(RdaPicturesActivity activity, File[] files, String[] paths) {

        this.activity = activity;
        this.files = files;
        this.paths = paths;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // files must be non-null; an empty array adds nothing and leads to an empty grid.
        for (File file : files) {
            Log.d("TAG", "FileName:" + file.getName());
            // endsWith is case-sensitive, so a name such as A.JPG is skipped.
            if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".jpeg") || file.getName().endsWith(".webp") || file.getName().endsWith(".tiff") || file.getName().endsWith(".raw") || file.getName().endsWith(".bmp") || file.getName().endsWith("gif")) {
                // folderPath is joined with no separator, e.g. "/s/" + "a.png" gives "/s/a.png",
                // so it must already end with one.
                paths[0] = activity.folderPath + file.getName();
                MediaFile mediaFile = new MediaFile(paths[0]);
                activity.mediaList.add(mediaFile);
            }

        }
        return null;
    }


    @Override
    public void onPostExecute(Void o) {
        super.onPostExecute(o);
        {
            // Runs on the main thread after the scan, so the adapter starts with every matched
            // file.
            activity.imageAdapter = new ImageAdapter(activity.mediaList, activity);
            activity.recyclerView.setAdapter(activity.imageAdapter);
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.gridlayout_animation_from_bottom);
            activity.recyclerView.setLayoutAnimation(controller);
            activity.imageAdapter.notifyDataSetChanged();

        }
    }
}
