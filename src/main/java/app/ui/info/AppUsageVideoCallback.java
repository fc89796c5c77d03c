/*
 * When the native ad's video ends, writes straight to the activity's refreshButton and
 * videoStatusText fields, enabling the button and noting that playback ended.
 */
package app.ui.info;

import com.ralrirex.statussaver.videodownloader.savestories.activities.info.RdaAppUsageActivity;
import com.google.android.gms.ads.VideoController;

public class AppUsageVideoCallback extends VideoController.VideoLifecycleCallbacks {

    public final RdaAppUsageActivity activity;

    public AppUsageVideoCallback(RdaAppUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        activity.refreshButton.setEnabled(true);
        activity.videoStatusText.setText("Video status: Video playback has ended.");
    }
}
