/*
 * Runnable that starts the video viewer's MediaPlayer and switches the fullscreen view to its
 * playing state.
 */
package app.callbacks;

import android.media.MediaPlayer;

import bg.devlabs.fullscreenvideoview.FullscreenVideoView;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaVideoViewerActivity;

public class VideoViewerStartPlaybackTask
  implements Runnable
{
  public final RdaVideoViewerActivity activity;

  public VideoViewerStartPlaybackTask(RdaVideoViewerActivity rdaVideoViewerActivity)
  {
    this.activity = rdaVideoViewerActivity;
  }

  @Override
  public void run()
  {
    FullscreenVideoView videoView = this.activity.videoView;
    // The player is read from the view's field each time the task runs, so a run made while it is
    // still null does nothing.
    MediaPlayer mediaPlayer = videoView.mediaPlayer;
    // start only once the view's player exists
    if (mediaPlayer != null)
    {
      mediaPlayer.start();
      videoView.showPlaying();
    }
  }
}
