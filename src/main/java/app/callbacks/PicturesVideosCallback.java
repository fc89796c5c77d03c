/*
 * Callback for when the ads SDK finishes initializing on the pictures and videos screen. It
 * ignores the status it receives and does nothing, so initialization results never reach the
 * activity.
 */
package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaPicturesVideosActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class PicturesVideosCallback
  implements OnInitializationCompleteListener
{
  public final RdaPicturesVideosActivity activity;

  public PicturesVideosCallback(RdaPicturesVideosActivity rdaPicturesVideosActivity)
  {
    this.activity = rdaPicturesVideosActivity;
  }

  @Override
  public void onInitializationComplete(InitializationStatus callbackEvent)
  {
  }
}
