/*
 * Callback for when the ads SDK finishes initializing on the media screen. It ignores the status
 * it is given and does nothing, so initialization results have no effect on the activity.
 */
package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMediaActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MediaActivityCallback
  implements OnInitializationCompleteListener
{
  public final RdaMediaActivity activity;

  public MediaActivityCallback(RdaMediaActivity rdaMediaActivity)
  {
    this.activity = rdaMediaActivity;
  }

  @Override
  public void onInitializationComplete(InitializationStatus callbackEvent)
  {
  }
}
