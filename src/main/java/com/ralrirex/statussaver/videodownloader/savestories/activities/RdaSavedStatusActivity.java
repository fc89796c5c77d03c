/*
 * Runs the saved-status screen. It loads an AdMob interstitial and a Facebook interstitial,
 * initializes Mobile Ads, and shows native ads in a placeholder frame. refreshAd builds each
 * native request. When an ad arrives, the load callback destroys the ad held before, stores the
 * new one in unifiedNativeAd, fills a newly inflated ad view and swaps it into the frame. The
 * refresh button is disabled while a request is pending. A load failure or an ad without video
 * enables it again; for a video ad this is left to the playback listener. onClick opens the
 * saved-images or saved-videos screen, going through the AdMob interstitial when it has loaded.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.callbacks.SavedStatusClickListener;
import app.callbacks.SavedStatusListener;
import app.callbacks.SavedStatusPlaybackListener;

import androidx.appcompat.app.AppCompatActivity;
import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Locale;

public class RdaSavedStatusActivity extends AppCompatActivity {

    /**
     * Checked in onClick: isLoaded() decides whether navigation goes through AppHelper or starts
     * the screen directly.
     */
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public InterstitialAd facebookInterstitial;
    public Button refreshButton;
    public CheckBox mutedCheckBox;
    public TextView statusView;
    /**
     * The native ad now on screen, or null until the first one loads. It is destroyed when
     * replaced and in onDestroy.
     */
    public UnifiedNativeAd unifiedNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_status);

        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.admob_interstitial));
        adMobInterstitial.loadAd(new AdRequest.Builder().build());

        // SavedStatusListener receives this activity and the initialization callback.
        MobileAds.initialize(this, new SavedStatusListener(this));
        refreshButton = findViewById(R.id.btn_refresh);
        mutedCheckBox = findViewById(R.id.cb_start_muted);
        statusView = findViewById(R.id.tv_video_status);

        refreshButton.setOnClickListener(new SavedStatusClickListener(this));
        // The first request must come after the three lookups above, because refreshAd reads the
        // button, the check box and the status view.
        refreshAd();

        facebookInterstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        facebookInterstitial.loadAd();
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from the given native ad.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Every asset view is registered on adView before setNativeAd below, so the SDK knows
        // which child shows which asset.
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Optional assets are hidden when the ad does not provide them
        if (nativeAd.getBody() == null) {
            // Missing text assets use INVISIBLE, which keeps their space in the layout. A missing
            // icon uses GONE below, which collapses its slot.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        // Updates the UI to say whether or not this ad has a video asset.
        if (vc.hasVideoContent()) {
            // %.2f rounds to two places, using the decimal separator of Locale.getDefault(). For
            // example, an aspect ratio of 1.7777778 with a dot separator gives "1.78:1".
            statusView.setText(String.format(Locale.getDefault(),
                    "Video status: Ad contains a %.2f:1 video asset.",
                    vc.getAspectRatio()));
            // The refresh button stays disabled here, and enabling it is left to
            // SavedStatusPlaybackListener, which holds this activity.
            vc.setVideoLifecycleCallbacks(new SavedStatusPlaybackListener(this));
        } else {
            statusView.setText("Video status: Ad does not contain a video asset.");
            // Without video nothing else ends this load cycle, so the button is enabled right
            // away.
            refreshButton.setEnabled(true);
        }
    }

    /**
     * Requests a new native ad and shows it in the placeholder once it has loaded.
     */
    public final void refreshAd() {
        // Stays disabled until one of the outcome paths enables it: load failure, an ad without
        // video, or the video listener.
        refreshButton.setEnabled(false);

        String adUnitId = getString(R.string.admob_native);
        AdLoader adLoader = null;
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, adUnitId);

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Release the previously shown ad before replacing it
                if (unifiedNativeAd != null) {
                    // Destroying the old ad before replacing the reference releases it. Without
                    // this step, every refresh would leave the previous ad undestroyed.
                    unifiedNativeAd.destroy();
                }
                unifiedNativeAd = nativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                // Inflated with a null parent, so each ad gets its own new view, which is attached
                // only by addView below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                RdaSavedStatusActivity.this.populateUnifiedNativeAdView(nativeAd, adView);

                // Clearing the frame first keeps at most one ad view in the placeholder.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };
        try {
            if (false) throw new RemoteException();
            loaderBuilder.forUnifiedNativeAd(adLoadedListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Read on every refresh, so toggling the box and then refreshing applies the new setting
        // to the next request.
        videoOptionsBuilder.setStartMuted(mutedCheckBox.isChecked());
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            if (false) throw new RemoteException();
            loaderBuilder.withNativeAdOptions(adOptions);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // errorCode is not inspected: every failure enables the button, so the user can
                // try again.
                refreshButton.setEnabled(true);
            }
        };
        try {
            if (false) throw new RemoteException();
            loaderBuilder.withAdListener(adListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }

        try {
            if (false) throw new RemoteException();
            adLoader = loaderBuilder.build();
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to build AdLoader.", e);
        }

        adLoader.loadAd(new AdRequest.Builder().build());

        // Cleared when the request is sent. populateUnifiedNativeAdView writes the new status once
        // an ad arrives.
        statusView.setText("");
    }

    @Override
    public void onDestroy() {
        // Null if no ad ever loaded. Otherwise this releases the ad shown last.
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Switches on the clicked view's id. Any other id matches no case and does nothing.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_saved_images:
                intent = new Intent(this, RdaSavedImagesActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an instance of the target that is
                // already in the task, removes the activities above it, and does not stack a
                // second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // If the interstitial has not loaded yet, navigation does not wait and the screen
                // opens directly.
                if (adMobInterstitial.isLoaded())
                {
                    AppHelper.showInterstitialThenStart(this, adMobInterstitial, intent);
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.btn_saved_videos:
                intent = new Intent(this, RdaSavedVideosActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (adMobInterstitial.isLoaded())
                {
                    AppHelper.showInterstitialThenStart(this, adMobInterstitial, intent);
                } else {
                    startActivity(intent);
                }
                break;
        }
    }
}
