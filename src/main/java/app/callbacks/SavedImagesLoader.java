/*
 * Background task that scans a given file array for image names and turns each match into a
 * MediaFile appended to the activity's savedImages list. Then, on the main thread, it binds a new
 * ImageAdapter over that list to the activity's RecyclerView. The activity's list is changed from
 * the worker thread and read only after it finishes.
 */
package app.callbacks;

import android.os.AsyncTask;
import android.util.Log;

import app.status.adapters.ImageAdapter;
import app.model.MediaFile;
import status.saver.app.core.main.utils.StatusPaths;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSavedImagesActivity;

import ads.util.MiscUtils;

import java.io.File;

public class SavedImagesLoader extends AsyncTask<Void,Void,Void> {

    public final RdaSavedImagesActivity activity;
    /**
     * Files to scan, in the order given; that order becomes the list order.
     */
    public final File[] files;
    /**
     * Shared with the caller. Slot 0 is overwritten on each match, so afterwards it holds the last
     * matched path.
     */
    public final String[] filePaths;

    public SavedImagesLoader(RdaSavedImagesActivity activity, File[] files, String[] filePaths) {
        this.activity = activity;
        this.files = files;
        this.filePaths = filePaths;
    }

    @Override
    public Void doInBackground(Void... params) {
        for (int i = 0; i < files.length; i++) {
            Log.d("TAG", MiscUtils.newStringBuilder("FileName:").append(files[i].getName()).toString());
            // Matching is case sensitive, so "A.JPG" is skipped. The last test has no dot, so any
            // name ending in gif matches.
            if (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith(".png") || files[i].getName().endsWith(".jpeg")|| files[i].getName().endsWith("gif")) {
                // Built from the saved images folder plus the bare name, so a file "a.jpg" yields
                // savedImagesPath + "a.jpg" whatever folder the File came from.
                filePaths[0] =StatusPaths.savedImagesPath + files[i].getName();
                MediaFile mediaFile = new MediaFile(filePaths[0]);
                activity.savedImages.add(mediaFile);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // A new adapter is created on each run over the activity's list, replacing any adapter set
        // before.
        ImageAdapter adapter = new ImageAdapter(activity.savedImages, activity);

        activity.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
