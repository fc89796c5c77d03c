package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMediaActivity;

import d.d.b.b.a.w.b_2;
import d.d.b.b.a.w.c_2;

public class MediaActivityCallback
  implements c_2
{
  public final RdaMediaActivity activity;

  public MediaActivityCallback(RdaMediaActivity rdaMediaActivity)
  {
    this.activity = rdaMediaActivity;
  }

  /**
   * The event is received and dropped; no state of the activity changes.
   */
  @Override
  public void a(b_2 callbackEvent)
  {
  }
}
