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
    FullscreenVideoView localVideoView = this.activity.videoView;
    MediaPlayer localMediaPlayer = localVideoView.mediaPlayer;
    // start only once the view's player exists
    if (localMediaPlayer != null)
    {
      localMediaPlayer.start();
      localVideoView.showPlaying();
    }
  }
}
