package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMainActivity;

import d.d.b.b.a.q.a_2;

public class MainVideoCallback extends a_2
{
  public final RdaMainActivity activity;

  public MainVideoCallback(RdaMainActivity rdaMainActivity)
  {
    this.activity = rdaMainActivity;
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
