package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSplashActivity;

import d.d.b.b.a.q.a_2;

public class SplashPlaybackListener extends a_2
{
  public final RdaSplashActivity activity;

  public SplashPlaybackListener(RdaSplashActivity rdaSplashActivity)
  {
    this.activity = rdaSplashActivity;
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
