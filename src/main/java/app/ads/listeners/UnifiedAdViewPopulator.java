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

import d.d.b.b.f.a.m4;

import java.util.Locale;

import util.MiscUtils;

/**
 * Fills a fresh ad_unified view for fl_adplaceholder_multiple and reports video status in
 * statusText.
 */
public final class UnifiedAdViewPopulator implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Activity activity;
    public final Button mRefreshButton;
    public final TextView statusText;

    public UnifiedAdViewPopulator(Activity activity, Button refreshButton, TextView statusText) {
        this.activity = activity;
        this.mRefreshButton = refreshButton;
        this.statusText = statusText;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout adFrame = activity.findViewById(R.id.fl_adplaceholder_multiple);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);

        MiscUtils.setMediaAndTextViews(adView, (MediaView) adView.findViewById(R.id.ad_media),
                R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);

        MiscUtils.setOptionalViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

        // When the bound text comes back null the body view is hidden, not removed, so the layout
        // keeps its size.
        if (MiscUtils.bindText(nativeAd, (TextView) MiscUtils.findView(adView, R.id.ad_advertiser)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) MiscUtils.findBodyText(adView, 0)).setText(nativeAd.getBody());
        }

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) MiscUtils.findCallToActionButton(adView, 0)).setText(nativeAd.getCallToAction());
        }

        // The cast assumes the loaded ad is always an m4; any other type throws ClassCastException
        // here.
        m4 unifiedAppInstallAd = (m4) nativeAd;
        if (unifiedAppInstallAd.c == null) {
            // A missing icon collapses with GONE, unlike the other assets, which stay INVISIBLE.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            MiscUtils.loadImage((ImageView) adView.getIconView(), unifiedAppInstallAd.c.b, adView, 0);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) MiscUtils.findPriceText(adView, 0)).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) MiscUtils.findStoreText(adView, 0)).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            MiscUtils.setStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, 0);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            MiscUtils.setAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, 0);
        }

        // Assigning the ad after every asset view is set lets the view register all of them.
        adView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        // With video, the button waits until playback ends; without it, the button is enabled at
        // once.
        if (videoController.hasVideoContent()) {
            // For example, an aspect ratio of 1.7777 prints as "1.78:1".
            statusText.setText(String.format(
                    Locale.getDefault(),"Video status: Ad contains a %.2f:1 video asset.",
                    videoController.getAspectRatio())
            );
            videoController.setVideoLifecycleCallbacks(new VideoEndButtonCallback(mRefreshButton, statusText));
        } else {
            statusText.setText("Video status: Ad does not contain a video asset.");
            mRefreshButton.setEnabled(true);
        }

        // Unlike the placeholder listeners, adFrame is not null-checked, so the layout must
        // contain it.
        adFrame.removeAllViews();
        adFrame.addView(adView);
    }
}
