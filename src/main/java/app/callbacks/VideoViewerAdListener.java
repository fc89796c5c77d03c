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
  public void onAdClicked(Ad paramAd)
  {
  }

  @Override
  public void onAdLoaded(Ad paramAd)
  {
    // Reads the activity's current ad; callbacks for a null or different ad instance are ignored.
    NativeBannerAd localNativeBannerAd = this.activity.nativeBannerAd;
    if ((localNativeBannerAd != null) && (localNativeBannerAd == paramAd))
      RdaVideoViewerActivity.showNativeBannerAd(this.activity, localNativeBannerAd);
  }

  @Override
  public void onError(Ad paramAd, AdError paramAdError)
  {
    // A failed load frees the banner's space.
    this.activity.nativeAdContainer.setVisibility(View.GONE);
  }

  @Override
  public void onLoggingImpression(Ad paramAd)
  {
  }

  @Override
  public void onMediaDownloaded(Ad paramAd)
  {
  }
}
