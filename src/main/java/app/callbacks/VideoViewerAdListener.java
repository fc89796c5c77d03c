/*
 * Native banner ad listener for the video viewer. A successful load of the activity's current
 * banner is shown through RdaVideoViewerActivity.showNativeBannerAd, and an error hides the native
 * ad container. All other events are ignored.
 */
package app.callbacks;

import android.view.View;
import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaVideoViewerActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

public class VideoViewerAdListener
  implements NativeAdListener
{
  public final RdaVideoViewerActivity activity;

  public VideoViewerAdListener(RdaVideoViewerActivity rdaVideoViewerActivity)
  {
    this.activity = rdaVideoViewerActivity;
  }

  @Override
  public void onAdClicked(Ad ad)
  {
  }

  @Override
  public void onAdLoaded(Ad ad)
  {
    NativeBannerAd bannerAd = this.activity.nativeBannerAd;
    // Shows the ad only if it is the exact object held in nativeBannerAd; callbacks for other ads
    // or a null field do nothing.
    if ((bannerAd != null) && (bannerAd == ad))
      RdaVideoViewerActivity.showNativeBannerAd(this.activity, bannerAd);
  }

  @Override
  public void onError(Ad ad, AdError adError)
  {
    // A failed load frees the banner's space.
    this.activity.nativeAdContainer.setVisibility(View.GONE);
  }

  @Override
  public void onLoggingImpression(Ad ad)
  {
  }

  @Override
  public void onMediaDownloaded(Ad ad)
  {
  }
}
