/*
 * Video lifecycle callback for an ad video on the pictures and videos screen. When playback ends,
 * it re-enables the activity's refresh button and replaces its status text with an ended message.
 */
package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaPicturesVideosActivity;

import com.google.android.gms.ads.VideoController;

public class PicturesVideosPlaybackListener extends VideoController.VideoLifecycleCallbacks
{
  public final RdaPicturesVideosActivity activity;

  public PicturesVideosPlaybackListener(RdaPicturesVideosActivity rdaPicturesVideosActivity)
  {
    this.activity = rdaPicturesVideosActivity;
  }

  @Override
  public void onVideoEnd()
  {
    this.activity.refreshButton.setEnabled(true);
    this.activity.videoStatusText.setText("Video status: Video playback has ended.");
  }
}
