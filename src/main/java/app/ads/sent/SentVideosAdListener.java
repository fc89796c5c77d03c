/*
 * Shows a native banner ad in the videos activity once the ads SDK reports it loaded, and hides
 * the ad container if loading fails. onAdLoaded reads the activity's bannerAd field and overwrites
 * its adLayout and adView fields, so bannerAd must be set before loading ends.
 */
package app.ads.sent;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.util.MiscUtils;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent.RdaWhatsAppVideosActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

public class SentVideosAdListener implements NativeAdListener{
    public final RdaWhatsAppVideosActivity activity;

    public SentVideosAdListener(RdaWhatsAppVideosActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Checked by identity: a null bannerAd, or a load event for an ad the activity has since
        // swapped out, is ignored.
        NativeBannerAd bannerAd = activity.bannerAd;
        if (bannerAd == null || bannerAd != ad) {
            // Only the ad this activity is currently waiting for gets shown
            return;
        }

        // Clears earlier view registration so the ad can be registered on the row inflated below.
        bannerAd.unregisterView();
        activity.adLayout = activity.findViewById(R.id.native_banner_ad_container);
        // attachToRoot is false: the container only provides layout params, and the row is added
        // to it on the next line.
        activity.adView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.fb_native_item_row, activity.adLayout, false);
        activity.adLayout.addView(activity.adView);

        RelativeLayout adChoicesContainer = activity.adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, bannerAd, activity.adLayout);
        // Clearing the slot first leaves this options view as its only child, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Wire up the View & bind data
        TextView title = activity.adView.findViewById(R.id.native_ad_title);
        TextView socialContext = activity.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView iconView = activity.adView.findViewById(R.id.native_icon_view);
        Button callToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);
        // Left-to-right evaluation: bindCallToAction's boolean picks VISIBLE or INVISIBLE for the
        // button (INVISIBLE keeps its space), then bindBannerAd, then setTextAndCollectViews,
        // whose list becomes the clickable views.
        ArrayList clickableViews = MiscUtils.setTextAndCollectViews(sponsoredLabel,
                MiscUtils.bindBannerAd(callToAction,
                        !MiscUtils.bindCallToAction(bannerAd, callToAction) ? View.INVISIBLE : View.VISIBLE,
                        bannerAd, title, socialContext),
                title, callToAction);
        bannerAd.registerViewForInteraction(activity.adView, iconView, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any load error hides the ad container; the AdError is not inspected.
        activity.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }
}
