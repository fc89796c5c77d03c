/*
 * Fills a fragment's native banner slot once its ad loads, and hides the slot if loading fails.
 * The fragment creates the banner and gives this listener its root view. On load, the listener
 * inflates an ad row into the container and stores the container and row in the fragment's fields.
 * It then binds the ad's texts and button and registers the row with the ad so the library can
 * track taps and impressions.
 */
package app.statussaver.fragments;

import ads.util.MiscUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

public class AudioAdListener implements NativeAdListener {

    /**
     * Root view given at construction; the ad container is looked up in it again on each load.
     */
    public final View view;
    public final AudioStatusFragment owner;

    public AudioAdListener(AudioStatusFragment audioStatusFragment, View view) {
        this.owner = audioStatusFragment;
        this.view = view;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeBannerAd bannerAd = owner.bannerAd;
        // Ignores callbacks for any ad other than the fragment's current banner, so a replaced ad
        // is never rendered, and callbacks that arrive after the fragment left its activity.
        if (bannerAd != null && bannerAd == ad && owner.getContext() != null) {
            // Drops any earlier registration of this ad before the new row is registered at the
            // end of this method.
            bannerAd.unregisterView();
            owner.adContainer = view.findViewById(R.id.native_banner_ad_container);

            // Inflated with attachToRoot false so the row gets layout params from the container,
            // then added explicitly on the next line.
            owner.adItemRow = (LinearLayout) LayoutInflater.from(owner.getContext())
                    .inflate(R.layout.fb_native_item_row, owner.adContainer, false);
            owner.adContainer.addView(owner.adItemRow);

            RelativeLayout adChoicesContainer = owner.adItemRow.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(owner.getContext(), bannerAd, owner.adContainer);
            // Emptied first so the choices slot holds only the options view just built.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            TextView nativeAdTitle = owner.adItemRow.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = owner.adItemRow.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = owner.adItemRow.findViewById(R.id.native_ad_sponsored_label);
            MediaView mediaView = owner.adItemRow.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = owner.adItemRow.findViewById(R.id.native_ad_call_to_action);

            int visibility;
            boolean hasCallToAction = MiscUtils.bindCallToAction(bannerAd, nativeAdCallToAction);
            if (hasCallToAction) {
                visibility = View.VISIBLE;
            } else {
                // The chosen visibility goes to bindBannerAd together with the button; INVISIBLE,
                // unlike GONE, keeps a view's space in the layout.
                visibility = View.INVISIBLE;
            }

            // The list built here is passed to registerViewForInteraction as the views that
            // respond to taps.
            ArrayList<View> views = MiscUtils.setTextAndCollectViews(sponsoredLabel,
                    MiscUtils.bindBannerAd(nativeAdCallToAction, visibility, bannerAd, nativeAdTitle, nativeAdSocialContext),
                    nativeAdTitle, nativeAdCallToAction);

            bannerAd.registerViewForInteraction(owner.adItemRow, mediaView, views);
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // GONE takes the slot out of the layout, so no empty space is left where the banner would
        // be.
        owner.adContainer.setVisibility(View.GONE);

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
