/*
 * Video lifecycle callback for an ad video on the main screen. When playback ends, it re-enables
 * the activity's refresh button and shows an ended message in the status text.
 */
package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMainActivity;

import com.google.android.gms.ads.VideoController;

public class MainVideoCallback extends VideoController.VideoLifecycleCallbacks
{
  public final RdaMainActivity activity;

  public MainVideoCallback(RdaMainActivity rdaMainActivity)
  {
    this.activity = rdaMainActivity;
  }

  @Override
  public void onVideoEnd()
  {
    this.activity.refreshButton.setEnabled(true);
    this.activity.videoStatusText.setText("Video status: Video playback has ended.");
  }
}
