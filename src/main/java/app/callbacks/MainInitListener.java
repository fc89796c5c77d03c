/*
 * Callback for when the ads SDK finishes initializing on the main screen. It ignores the status it
 * is given and does nothing, so initialization results have no effect on the activity.
 */
package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMainActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainInitListener
  implements OnInitializationCompleteListener
{
  public final RdaMainActivity activity;

  public MainInitListener(RdaMainActivity rdaMainActivity)
  {
    this.activity = rdaMainActivity;
  }

  @Override
  public void onInitializationComplete(InitializationStatus callbackEvent)
  {
  }
}
