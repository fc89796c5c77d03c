package app.callbacks;

import com.google.android.gms.ads.VideoController;
import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaAudioViewActivity;

public class AudioPlaybackListener extends VideoController.VideoLifecycleCallbacks {
    public final RdaAudioViewActivity activity;

    public AudioPlaybackListener(RdaAudioViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        // Runs when the ad's video ends. It re-enables refresh and shows a fixed ended message.
        activity.refreshButton.setEnabled(true);
        activity.statusView.setText("Video status: Video playback has ended.");
    }
}
