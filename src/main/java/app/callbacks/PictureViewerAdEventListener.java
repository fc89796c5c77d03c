/*
 * Native banner ad listener for the picture viewer. A successful load of the activity's current
 * banner is handed to RdaPictureViewerActivity.populateBannerAd, and an error hides the banner
 * container. Clicks, impressions and media downloads are ignored.
 */
package app.callbacks;

import android.view.View;
import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaPictureViewerActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

public class PictureViewerAdEventListener
  implements NativeAdListener
{
  public final RdaPictureViewerActivity activity;

  public PictureViewerAdEventListener(RdaPictureViewerActivity rdaPictureViewerActivity)
  {
    this.activity = rdaPictureViewerActivity;
  }

  @Override
  public void onAdClicked(Ad ad)
  {
  }

  @Override
  public void onAdLoaded(Ad ad)
  {
    NativeBannerAd bannerAd = this.activity.nativeBannerAd;
    // The populate step runs only when the loaded ad is the very object held in nativeBannerAd. A
    // callback for any other ad, or one arriving after the field is null, does nothing.
    if ((bannerAd != null) && (bannerAd == ad))
      RdaPictureViewerActivity.populateBannerAd(this.activity, bannerAd);
  }

  @Override
  public void onError(Ad ad, AdError adError)
  {
    // A failed load removes the banner from layout.
    this.activity.bannerAdContainer.setVisibility(View.GONE);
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
