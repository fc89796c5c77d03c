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
 * Renders the native banner ad for VideoStatusFragment by writing the inflated views back into the
 * fragment's public fields.
 */
public class VideoAdListener implements NativeAdListener {
    /** The fragment's root view, captured when the listener was created. */
    public final View view;
    public final VideoStatusFragment fragment;

    public VideoAdListener(VideoStatusFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * Runs only for the ad the fragment currently holds; callbacks from a replaced ad are ignored.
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
        // Appends a row; the container is not cleared before this, so each load adds another row.
        fragment.adContainer.addView(fragment.adItemRow);

        // Add adChoices icon
        RelativeLayout adChoicesContainer = fragment.adItemRow.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(fragment.getContext(), fragment.bannerAd, fragment.adContainer);
        // Cleared first so there is only ever one options icon in the row.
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
        // INVISIBLE keeps the row layout stable when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                fragment.bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(fragment.bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(fragment.bannerAd.getAdSocialContext());
        sponsoredLabel.setText(fragment.bannerAd.getSponsoredTranslation());

        // Add the clickable elements.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button are clickable; the icon is passed as the media view.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        fragment.bannerAd.registerViewForInteraction(
                fragment.adItemRow,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * On failure the container is hidden so no empty ad area is left under the grid.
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
