/*
 * Native banner ad listener for the saved images screen that builds the ad row itself. On load, it
 * inflates a row layout into the activity's container and attaches an ad-choices control. It then
 * binds the title, social context, sponsored label and call-to-action through MiscUtils helpers,
 * and registers the row for interaction. It stores the container and row on the activity as
 * adLayout and adView. An error hides adLayout; other events are ignored.
 */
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
  public void onAdClicked(Ad ad)
  {
  }

  @Override
  public void onAdLoaded(Ad ad)
  {
    NativeBannerAd bannerAd = activity.nativeBannerAd;
    // Acts only when the loaded ad is the same object the activity holds; a different or null ad
    // is ignored.
    if ((bannerAd != null) && (bannerAd == ad))
    {
      // Unregistering first detaches the banner from any view it was registered with before,
      // before the new row is bound.
      bannerAd.unregisterView();
      activity.adLayout = activity.findViewById(R.id.native_banner_ad_container);
      // Inflating with attachToRoot false returns the row itself, which is then added explicitly;
      // each qualifying load adds one more row to the container.
      activity.adView = (LinearLayout) LayoutInflater.from(activity)
          .inflate(R.layout.fb_native_item_row, activity.adLayout, false);
      activity.adLayout.addView(activity.adView);
      RelativeLayout adChoicesContainer = activity.adView.findViewById(R.id.ad_choices_container);
      AdOptionsView adOptionsView = new AdOptionsView(activity, bannerAd, activity.adLayout);
      // Clearing the row's choices container first leaves exactly one options control in it, at
      // index 0.
      adChoicesContainer.removeAllViews();
      adChoicesContainer.addView(adOptionsView, 0);
      TextView title = activity.adView.findViewById(R.id.native_ad_title);
      TextView socialContext = activity.adView.findViewById(R.id.native_ad_social_context);
      TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
      MediaView iconView = activity.adView.findViewById(R.id.native_icon_view);
      Button callToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);
      // call-to-action is hidden (INVISIBLE) when the ad has none
      ArrayList clickableViews = MiscUtils.setTextAndCollectViews(sponsoredLabel,
          MiscUtils.bindBannerAd(callToAction, !MiscUtils.bindCallToAction(bannerAd, callToAction) ? View.INVISIBLE : View.VISIBLE,
              bannerAd, title, socialContext),
          title, callToAction);
      // Only the listed views respond to clicks; the MediaView is passed as the ad's icon view.
      bannerAd.registerViewForInteraction(activity.adView, iconView, clickableViews);
    }
  }

  @Override
  public void onError(Ad ad, AdError adError)
  {
    // A failed load removes the ad area from layout instead of leaving blank space.
    this.activity.adLayout.setVisibility(View.GONE);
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
