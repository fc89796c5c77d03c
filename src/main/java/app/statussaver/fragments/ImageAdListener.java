package app.statussaver.fragments;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Renders the native banner ad for ImageStatusFragment by writing the inflated views back into the
 * fragment's public fields.
 */
public class ImageAdListener implements NativeAdListener {
    /** The fragment's root view, captured when the listener was created. */
    public final View view;
    public final ImageStatusFragment fragment;

    public ImageAdListener(ImageStatusFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * Runs only for the ad the fragment currently holds, while the fragment is in its activity; a
     * stale or late callback returns without touching any views.
     */
    @Override
    public void onAdLoaded(Ad ad) {

        // Only handle the ad this fragment is currently loading, while it is in its activity
        if (fragment.bannerAd == null || fragment.bannerAd != ad || fragment.getContext() == null) {
            return;
        }

        // Unregister last ad
        fragment.bannerAd.unregisterView();

        // Add the Ad view into the ad container.
        fragment.adContainer = view.findViewById(R.id.native_banner_ad_container);

        // fragment.getContext() supplies the context for inflation and for the AdOptionsView.
        LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
        // Inflate the Ad view.
        fragment.adItemRow = (LinearLayout) inflater.inflate(R.layout.fb_native_item_row, fragment.adContainer, false);
        // Each load that gets this far appends one more row to the container.
        fragment.adContainer.addView(fragment.adItemRow);

        // Add adChoices icon
        RelativeLayout adChoicesContainer = fragment.adItemRow.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(fragment.getContext(), fragment.bannerAd, fragment.adContainer);
        // Cleared first so repeated fills never stack several options icons.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = fragment.adItemRow.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = fragment.adItemRow.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = fragment.adItemRow.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIcon = fragment.adItemRow.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = fragment.adItemRow.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(fragment.bannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space reserved when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                fragment.bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(fragment.bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(fragment.bannerAd.getAdSocialContext());
        sponsoredLabel.setText(fragment.bannerAd.getSponsoredTranslation());

        // Add the clickable elements.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button are registered as clickable; the icon goes in as the media
        // view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        fragment.bannerAd.registerViewForInteraction(
                fragment.adItemRow,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * On failure the whole container is hidden, so no empty space is left below the grid.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

        // Ad failed to load, hide the ad view
        fragment.adContainer.setVisibility(View.GONE);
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
