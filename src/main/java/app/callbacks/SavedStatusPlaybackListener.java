package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSavedStatusActivity;

import com.google.android.gms.ads.VideoController;

public class SavedStatusPlaybackListener extends VideoController.VideoLifecycleCallbacks {
    public final RdaSavedStatusActivity activity;

    public SavedStatusPlaybackListener(RdaSavedStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        // Runs when onVideoEnd() is called. It re-enables refresh and shows a fixed ended message.
        activity.refreshButton.setEnabled(true);
        activity.statusView.setText("Video status: Video playback has ended.");
    }
}
