package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaPicturesVideosActivity;

import d.d.b.b.a.q.a_2;

public class PicturesVideosPlaybackListener extends a_2
{
  public final RdaPicturesVideosActivity activity;

  public PicturesVideosPlaybackListener(RdaPicturesVideosActivity rdaPicturesVideosActivity)
  {
    this.activity = rdaPicturesVideosActivity;
  }

  /**
   * When playback ends, the refresh button is re-enabled and the status text reports that playback
   * finished.
   */
  @Override
  public void a()
  {
    this.activity.refreshButton.setEnabled(true);
    this.activity.videoStatusText.setText("Video status: Video playback has ended.");
  }
}
