/*
 * Video lifecycle callback for an ad video on the media screen. When playback ends, it re-enables
 * the activity's refresh button and sets its status text to an ended message.
 */
package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMediaActivity;

import com.google.android.gms.ads.VideoController;

public class MediaPlaybackListener extends VideoController.VideoLifecycleCallbacks
{
  public final RdaMediaActivity activity;

  public MediaPlaybackListener(RdaMediaActivity rdaMediaActivity)
  {
    this.activity = rdaMediaActivity;
  }

  @Override
  public void onVideoEnd()
  {
    this.activity.refreshButton.setEnabled(true);
    this.activity.videoStatusText.setText("Video status: Video playback has ended.");
  }
}
