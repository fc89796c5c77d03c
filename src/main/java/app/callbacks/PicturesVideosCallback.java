package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaPicturesVideosActivity;

import d.d.b.b.a.w.b_2;
import d.d.b.b.a.w.c_2;

public class PicturesVideosCallback
  implements c_2
{
  public final RdaPicturesVideosActivity activity;

  public PicturesVideosCallback(RdaPicturesVideosActivity rdaPicturesVideosActivity)
  {
    this.activity = rdaPicturesVideosActivity;
  }

  /**
   * The event is received and dropped; the activity's state is not changed here.
   */
  @Override
  public void a(b_2 callbackEvent)
  {
  }
}
