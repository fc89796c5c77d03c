/*
 * Fills an AdMob unified native ad view from a loaded ad and reports whether the ad carries video.
 * onUnifiedNativeAdLoaded inflates ad_unified, passes it to the static populate with a
 * VideoEndButtonCallback, then makes it the sole child of fl_adplaceholder_multiple. populate
 * shows or hides each optional asset, attaches the ad, and either hooks the video-end callback or
 * enables the refresh button at once. The refresh button therefore comes back on when there is no
 * video, or when playback ends.
 */
package app.ads.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Locale;

import ads.util.MiscUtils;

public final class UnifiedAdViewPopulator implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Activity activity;
    public final Button refreshButton;
    public final TextView statusText;

    public UnifiedAdViewPopulator(Activity activity, Button refreshButton, TextView statusText) {
        this.activity = activity;
        this.refreshButton = refreshButton;
        this.statusText = statusText;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout adFrame = activity.findViewById(R.id.fl_adplaceholder_multiple);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);

        populate(nativeAd, adView, refreshButton, statusText, new VideoEndButtonCallback(refreshButton, statusText));

        // Clearing first leaves exactly one ad view in the frame across reloads.
        adFrame.removeAllViews();
        adFrame.addView(adView);
    }

    /**
     * Fills adView from nativeAd and reports video status in statusText; AppHelper uses it too.
     */
    public static void populate(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, Button refreshButton,
                                TextView statusText, VideoController.VideoLifecycleCallbacks videoEndCallback) {
        MiscUtils.bindMediaHeadlineBodyCta(adView, (MediaView) adView.findViewById(R.id.ad_media),
                R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);

        MiscUtils.bindIconPriceRatingStore(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

        // The body view is shown and given getBody only when bindTitle returns non-null; otherwise
        // it is made INVISIBLE.
        if (MiscUtils.bindTitle(nativeAd, (TextView) MiscUtils.bindAdvertiserView(adView, R.id.ad_advertiser)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) MiscUtils.showBodyView(adView, View.VISIBLE)).setText(nativeAd.getBody());
        }

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) MiscUtils.showCallToAction(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }

        // The icon alone uses GONE, so a missing icon frees its layout space while the other
        // missing assets keep theirs through INVISIBLE.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            MiscUtils.bindIconAndVisibility((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) MiscUtils.showPrice(adView, View.VISIBLE)).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) MiscUtils.showStore(adView, View.VISIBLE)).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            MiscUtils.bindRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            MiscUtils.bindAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }

        // The ad is attached only after every asset view has been filled or hidden above.
        adView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        if (videoController.hasVideoContent()) {
            // An ad whose video aspect ratio is 1.7777 shows "Video status: Ad contains a 1.78:1
            // video asset.", with the decimal separator taken from the default locale.
            statusText.setText(String.format(
                    Locale.getDefault(),"Video status: Ad contains a %.2f:1 video asset.",
                    videoController.getAspectRatio())
            );
            // The refresh button is not touched here; the passed callback is what reacts to
            // playback ending.
            videoController.setVideoLifecycleCallbacks(videoEndCallback);
        } else {
            statusText.setText("Video status: Ad does not contain a video asset.");
            // Without video there is no end event to wait for, so the button is re-enabled
            // straight away.
            refreshButton.setEnabled(true);
        }
    }
}
