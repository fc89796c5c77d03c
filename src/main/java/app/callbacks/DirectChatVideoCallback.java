package app.callbacks;

import com.google.android.gms.ads.VideoController;
import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaDirectChatActivity;

public class DirectChatVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public final RdaDirectChatActivity activity;

    public DirectChatVideoCallback(RdaDirectChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        // Runs when the ad's video ends. It re-enables refresh and shows a fixed ended message.
        activity.refreshButton.setEnabled(true);
        activity.videoStatusText.setText("Video status: Video playback has ended.");

    }
}
