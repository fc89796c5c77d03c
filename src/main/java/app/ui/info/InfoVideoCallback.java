package app.ui.info;

import com.ralrirex.statussaver.videodownloader.savestories.activities.info.RdaInfoActivity;
import com.google.android.gms.ads.VideoController;

/**
 * Once ad video playback ends, re-enables the refresh button and reports the ending.
 */
public class InfoVideoCallback extends VideoController.VideoLifecycleCallbacks {

    public final RdaInfoActivity activity;

    public InfoVideoCallback(RdaInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        activity.refreshButton.setEnabled(true);
        activity.videoStatusText.setText("Video status: Video playback has ended.");
    }
}
