/*
 * Video lifecycle callback that, once a native ad's video finishes, re-enables the given button
 * and writes the end of playback into the status text; other video events are not overridden.
 */
package app.ads.listeners;

import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;

public final class VideoEndButtonCallback extends VideoController.VideoLifecycleCallbacks {

    public final Button button;
    public final TextView statusText;

    public VideoEndButtonCallback(Button button, TextView statusText) {
        this.button = button;
        this.statusText = statusText;
    }

    @Override
    public void onVideoEnd() {
        button.setEnabled(true);
        statusText.setText("Video status: Video playback has ended.");
    }
}
