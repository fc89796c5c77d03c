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

import androidx.appcompat.app.AppCompatActivity;
import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent.RdaWhatsAppAudioActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent.RdaWhatsAppDocumentActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent.RdaWhatsAppImagesActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent.RdaWhatsAppVideosActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.util.MiscUtils;
import app.callbacks.MediaActivityCallback;
import app.callbacks.MediaClickListener;
import app.callbacks.MediaPlaybackListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Locale;

/**
 * Hub screen for sent media. It shows a native ad that can be refreshed, and it may run
 * AppHelper.showInterstitialThenStart with the intent before a media list opens. refreshButton
 * stays disabled while a native ad request is running.
 */
public class RdaMediaActivity extends AppCompatActivity {
  public UnifiedNativeAd nativeAd;
  public Button refreshButton;
  public CheckBox startMutedCheckBox;
  public TextView videoStatusText;
  public com.google.android.gms.ads.InterstitialAd interstitialAd;
  public InterstitialAd fbInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);

        // initialize interstitial ad
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        MobileAds.initialize(this, new MediaActivityCallback(this));

        // These lookups must come before loadNativeAd below, which uses refreshButton,
        // startMutedCheckBox and videoStatusText straight away.
        refreshButton = findViewById(R.id.btn_refresh);
        startMutedCheckBox = findViewById(R.id.cb_start_muted);
        videoStatusText = findViewById(R.id.tv_video_status);

        refreshButton.setOnClickListener(new MediaClickListener(this));

        loadNativeAd();

        // Initialize and load the fb interstitial ad
        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        fbInterstitialAd.loadAd();
    }

    /**
     * Requests a new native ad and shows it in the ad placeholder once it is loaded.
     */
    public final void loadNativeAd() {
        // Disabled for the whole request, so taps cannot start overlapping loads. This method
        // re-enables it only in the no-video branch and in the failure callback.
        refreshButton.setEnabled(false);

        String admobNative = getString(R.string.admob_native);
        AdLoader adLoader = null;
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, admobNative);
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The old ad gets the same destroy() call that onDestroy makes. Once the field is
                // overwritten, nothing in this class can reach it.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                // Inflated with no parent. It is attached to the placeholder only at the end,
                // after every asset view is set.
                UnifiedNativeAdView adView =
                        (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                MiscUtils.bindMediaHeadlineBodyCta(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
                MiscUtils.bindIconPriceRatingStore(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

                // This method sets the text,logo, advertiser, visibility, etc.
                if (MiscUtils.bindTitle(nativeAd,
                        (TextView) MiscUtils.bindAdvertiserView(adView, R.id.ad_advertiser)) ==
                        null)
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                else {
                    ((TextView) MiscUtils.showBodyView(adView, View.VISIBLE))
                            .setText(nativeAd.getBody());
                }

                // A missing text asset is made INVISIBLE, so its slot keeps its space and the
                // layout does not shift.
                if (nativeAd.getCallToAction() == null)
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                else {
                    ((Button) MiscUtils.showCallToAction(adView, View.VISIBLE))
                            .setText(nativeAd.getCallToAction());
                }

                // A missing icon uses GONE instead, so its space collapses.
                if (nativeAd.getIcon() == null)
                    adView.getIconView().setVisibility(View.GONE);
                else {
                    MiscUtils.bindIconAndVisibility(((ImageView) adView.getIconView()), nativeAd
                            .getIcon().getDrawable(), adView, View.VISIBLE);
                }

                if (nativeAd.getPrice() == null)
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                else {
                    ((TextView) MiscUtils.showPrice(adView, View.VISIBLE))
                            .setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null)
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                else {
                    ((TextView) MiscUtils.showStore(adView, View.VISIBLE))
                            .setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null)
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                else {
                    MiscUtils.bindRating(nativeAd, ((RatingBar) adView.getStarRatingView()), adView, View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null)
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                else {
                    MiscUtils.bindAdvertiser(nativeAd, ((TextView) adView.getAdvertiserView()), adView, View.VISIBLE);
                }


                adView.setNativeAd(nativeAd);

                // Get the video controller for the ad. One will always be provided, even if the ad doesn't
                // have a video asset.
                VideoController videoController = nativeAd.getVideoController();

                // Updates the UI to say whether or not this ad has a video asset.
                if (videoController.hasVideoContent()) {
                    // %.2f rounds to two decimals and uses the default locale's separator. For
                    // example, 1.7777 shows as "1.78:1", or "1,78:1" under a German locale.
                    videoStatusText.setText(
                            String.format(Locale.getDefault(),
                                    "Video status: Ad contains a %.2f:1 video asset.",
                                    videoController.getAspectRatio()));

                    // Pass a video lifecycle callback to the video controller.
                    videoController.setVideoLifecycleCallbacks(new MediaPlaybackListener(RdaMediaActivity.this));
                } else {
                    videoStatusText.setText("Video status: Ad does not contain a video asset.");
                    // Re-enabled only when there is no video. With a video asset, this method
                    // leaves the button disabled.
                    refreshButton.setEnabled(true);
                }
                // The placeholder holds only the newest ad view. Clearing it first keeps repeated
                // refreshes from stacking ads.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The loaded listener, the options and the failure listener are all set on
            // loaderBuilder before it is built further down.
            loaderBuilder.forUnifiedNativeAd(adLoadedListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Read on every request, so toggling the checkbox affects the next refresh, not the ad
        // already on screen.
        videoOptionsBuilder.setStartMuted(startMutedCheckBox.isChecked());
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();

        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.withNativeAdOptions(adOptions);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }

        AdListener adListener =
                new AdListener() {
                    // called when the ad failed to load
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Failure path: lets the user retry. errorCode is not used.
                        refreshButton.setEnabled(true);
                    }
                };

        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.withAdListener(adListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }

        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = loaderBuilder.build();
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to build AdLoader.", e);
        }

        // Load the Native ad.
        adLoader.loadAd(new AdRequest.Builder().build());

        // Runs right after the request is issued. The loaded-ad callback writes the status text
        // again whenever it runs.
        videoStatusText.setText("");
    }

    @Override
    public void onDestroy() {
        // The same destroy() call the load callback makes on a replaced ad. It is skipped when no ad
        // has loaded yet.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        fbInterstitialAd.destroy();
        super.onDestroy();
    }

    public void onClick(View view) {
        Intent intent;
        // Each media case does one of two things. If interstitialAd.isLoaded() is true, it passes the
        // intent to AppHelper.showInterstitialThenStart and returns. Otherwise it breaks to
        // startActivity below. Any other id returns without navigating.
        switch (view.getId()) {
            case R.id.btn_media_audio:
                intent = new Intent(this, RdaWhatsAppAudioActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                //  Show the interstitial ad first if it is loaded
            if (interstitialAd.isLoaded()) {
                AppHelper.showInterstitialThenStart(this, interstitialAd,
                        intent);
              return;
            }
                break;

          case R.id.btn_media_images:
            intent = new Intent(this, RdaWhatsAppImagesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            //  Show the interstitial ad first if it is loaded
            if (interstitialAd.isLoaded()) {
                AppHelper.showInterstitialThenStart(this, interstitialAd,
                        intent);
              return;
            }
            break;

            case R.id.btn_media_videos:
              intent = new Intent(this, RdaWhatsAppVideosActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            //  Show the interstitial ad first if it is loaded
            if (interstitialAd.isLoaded()) {
                AppHelper.showInterstitialThenStart(this, interstitialAd,
                        intent);
              return;
            }
                break;

            case   R.id.btn_media_document:
              intent = new Intent(this,
                      RdaWhatsAppDocumentActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            //  Show the interstitial ad first if it is loaded
            if (interstitialAd.isLoaded()) {
                AppHelper.showInterstitialThenStart(this, interstitialAd,
                        intent);
              return;
            }
                break;

            default:
                return;
        }

        // Reached only through a break, when interstitialAd.isLoaded() was false.
        startActivity(intent);
    }

    /**
     * Precondition: onCreate has already run on this activity, because loadNativeAd dereferences
     * its button, checkbox and status text.
     */
    public static void refreshNativeAd(RdaMediaActivity mediaActivity) {
        mediaActivity.loadNativeAd();
    }
}
