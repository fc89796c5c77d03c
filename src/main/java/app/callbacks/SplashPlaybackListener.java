/*
 * Video lifecycle callback for an ad video on the splash screen. When playback ends, it re-enables
 * the activity's refresh button and puts an ended message in its status text.
 */
package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSplashActivity;

import com.google.android.gms.ads.VideoController;

public class SplashPlaybackListener extends VideoController.VideoLifecycleCallbacks
{
  public final RdaSplashActivity activity;

  public SplashPlaybackListener(RdaSplashActivity rdaSplashActivity)
  {
    this.activity = rdaSplashActivity;
  }

  @Override
  public void onVideoEnd()
  {
    this.activity.refreshButton.setEnabled(true);
    this.activity.videoStatusText.setText("Video status: Video playback has ended.");
  }
}
