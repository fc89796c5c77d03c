package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMainActivity;

import d.d.b.b.a.w.b_2;
import d.d.b.b.a.w.c_2;

/**
 * Keeps the main activity for its callback; the callback body is empty.
 */
public class MainInitListener
  implements c_2
{
  public final RdaMainActivity activity;

  public MainInitListener(RdaMainActivity rdaMainActivity)
  {
    this.activity = rdaMainActivity;
  }

  @Override
  public void a(b_2 callbackEvent)
  {
  }
}
