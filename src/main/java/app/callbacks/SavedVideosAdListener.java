/*
 * Fills and shows a Facebook native banner ad on the saved videos screen once it loads. It
 * inflates a row layout into the activity's container, adds the ad choices view, fills the texts
 * through chained MiscUtils calls, and registers only the title and button as clickable. The
 * activity's nativeBannerAd, adLayout and bannerContainer fields are shared state; adLayout and
 * bannerContainer are assigned here. On error the container is hidden; the other callbacks do
 * nothing.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSavedVideosActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import ads.util.MiscUtils;

import java.util.ArrayList;

public class SavedVideosAdListener implements NativeAdListener {
    public final RdaSavedVideosActivity activity;

    public SavedVideosAdListener(RdaSavedVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores a load callback for any ad other than the one the activity currently holds,
        // including when the activity holds none.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
                return;
                }
                // Before inflating the ad, remove the View from any previous parents
                activity.nativeBannerAd.unregisterView();

                // Add the Ad view into the ad container.
                activity.adLayout = activity.findViewById(R.id.native_banner_ad_container);
                // The row is inflated with attachToRoot false, so it is added to adLayout
                // explicitly on the next step.
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Inflate the Ad view.
                activity.bannerContainer =
                (LinearLayout) inflater.inflate( R.layout.fb_native_item_row, activity.adLayout, false);
                activity.adLayout.addView(activity.bannerContainer);

                // Add the AdOptionsView
                RelativeLayout adChoicesContainer = activity.bannerContainer.findViewById(R.id.ad_choices_container);
                // The ad choices view is placed at index 0 after the container is cleared, so
                // repeated loads do not stack copies.
                AdOptionsView adOptionsView =
                new AdOptionsView(activity, activity.nativeBannerAd, activity.adLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                    // Create native UI using the ad metadata.
                    TextView adTitle = activity.bannerContainer.findViewById(R.id.native_ad_title);
                    TextView adSocialContext = activity.bannerContainer.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = activity.bannerContainer.findViewById(R.id.native_ad_sponsored_label);
                    MediaView nativeAdIcon = activity.bannerContainer.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = activity.bannerContainer.findViewById(R.id.native_ad_call_to_action);

                    // Setting the Text
                    ArrayList clickableViews = MiscUtils.setTextAndCollectViews(sponsoredLabel,MiscUtils.bindBannerAd(nativeAdCallToAction, MiscUtils.bindCallToAction(activity.nativeBannerAd, nativeAdCallToAction) ? View.VISIBLE : View.INVISIBLE,activity.nativeBannerAd, adTitle, adSocialContext),adTitle,nativeAdCallToAction);

                    // Register the Title and CTA button to listen for clicks.
                    activity.nativeBannerAd.registerViewForInteraction(
                    activity.bannerContainer, nativeAdIcon, clickableViews);
        }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Hides whatever container activity.adLayout holds at the time of the error, so the screen
        // shows no empty ad slot.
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

    }


}
