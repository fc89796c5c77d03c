/*
 * When ad video playback ends, turns the held button back on and sets the status line to the ended
 * message; only onVideoEnd is overridden.
 */
package app.ads.listeners;

import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;

public final class VideoEndTextCallback extends VideoController.VideoLifecycleCallbacks {

  public final Button button;
  public final TextView statusText;

  public VideoEndTextCallback(Button button, TextView statusText) {
    this.button = button;
    this.statusText = statusText;
  }

  @Override
  public void onVideoEnd() {
    button.setEnabled(true);
    statusText.setText("Video status: Video playback has ended.");
  }
}
