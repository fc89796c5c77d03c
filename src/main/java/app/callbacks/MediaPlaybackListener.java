package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMediaActivity;

import d.d.b.b.a.q.a_2;

public class MediaPlaybackListener extends a_2
{
  public final RdaMediaActivity activity;

  public MediaPlaybackListener(RdaMediaActivity rdaMediaActivity)
  {
    this.activity = rdaMediaActivity;
  }

  /**
   * When playback ends, the refresh button is re-enabled and the status text reports the end.
   */
  @Override
  public void a()
  {
    this.activity.refreshButton.setEnabled(true);
    this.activity.videoStatusText.setText("Video status: Video playback has ended.");
  }
}
