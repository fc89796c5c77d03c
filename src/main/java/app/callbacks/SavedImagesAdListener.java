package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSavedImagesActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import ads.util.MiscUtils;

import java.util.ArrayList;

public class SavedImagesAdListener
  implements NativeAdListener
{
  public final RdaSavedImagesActivity activity;

  public SavedImagesAdListener(RdaSavedImagesActivity rdaSavedImagesActivity)
  {
    this.activity = rdaSavedImagesActivity;
  }

  @Override
  public void onAdClicked(Ad paramAd)
  {
  }

  @Override
  public void onAdLoaded(Ad paramAd)
  {
    RdaSavedImagesActivity localActivity = this.activity;
    NativeBannerAd localNativeBannerAd = localActivity.nativeBannerAd;
    // Ignores callbacks for a null ad or one that is no longer the activity's current ad.
    if ((localNativeBannerAd != null) && (localNativeBannerAd == paramAd))
    {
      // Detaches the ad from any earlier views before binding it to the new row.
      localNativeBannerAd.unregisterView();
      localActivity.adLayout = localActivity.findViewById(R.id.native_banner_ad_container);
      // Inflated without attaching, so the row takes the container's layout params and is added
      // exactly once below.
      localActivity.adView = (LinearLayout) LayoutInflater.from(localActivity)
          .inflate(R.layout.fb_native_item_row, localActivity.adLayout, false);
      localActivity.adLayout.addView(localActivity.adView);
      RelativeLayout localAdChoicesContainer = localActivity.adView.findViewById(R.id.ad_choices_container);
      AdOptionsView localAdOptionsView = new AdOptionsView(localActivity, localNativeBannerAd, localActivity.adLayout);
      // Clearing first keeps exactly one options view in the choices container.
      localAdChoicesContainer.removeAllViews();
      localAdChoicesContainer.addView(localAdOptionsView, 0);
      TextView localTitleView = localActivity.adView.findViewById(R.id.native_ad_title);
      TextView localSocialContextView = localActivity.adView.findViewById(R.id.native_ad_social_context);
      TextView localSponsoredLabel = localActivity.adView.findViewById(R.id.native_ad_sponsored_label);
      MediaView localIconView = localActivity.adView.findViewById(R.id.native_icon_view);
      Button localCallToAction = localActivity.adView.findViewById(R.id.native_ad_call_to_action);
      // call-to-action is hidden (INVISIBLE) when the ad has none
      ArrayList localClickableViews = MiscUtils.setTextAndCollectViews(localSponsoredLabel,
          MiscUtils.bindBannerAd(localCallToAction, !MiscUtils.bindCallToAction(localNativeBannerAd, localCallToAction) ? View.INVISIBLE : View.VISIBLE,
              localNativeBannerAd, localTitleView, localSocialContextView),
          localTitleView, localCallToAction);
      // Only the listed views respond to clicks; the icon view is passed as the ad's media view.
      localNativeBannerAd.registerViewForInteraction(localActivity.adView, localIconView, localClickableViews);
    }
  }

  @Override
  public void onError(Ad paramAd, AdError paramAdError)
  {
    // A failed load removes the ad area from layout instead of leaving blank space.
    this.activity.adLayout.setVisibility(View.GONE);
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
