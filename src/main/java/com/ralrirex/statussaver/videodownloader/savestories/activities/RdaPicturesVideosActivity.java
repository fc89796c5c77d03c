/*
 * Shows a hub screen for picture and video statuses with a refreshable AdMob native ad and two
 * interstitials. onCreate requests the AdMob interstitial, starts Mobile Ads with
 * PicturesVideosCallback, finds the views, sets PicturesVideosClickListener on the refresh button,
 * calls loadNativeAd, and then loads the Facebook interstitial. loadNativeAd disables
 * refreshButton and builds an AdLoader whose load callback binds each new ad into the placeholder.
 * That callback shares the nativeAd field with onDestroy. onClick builds an intent for the chosen
 * status list and either passes it to AppHelper.showInterstitialThenStart or starts it directly.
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

import androidx.appcompat.app.AppCompatActivity;
import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.ralrirex.statussaver.videodownloader.savestories.activities.status.RdaPicturesActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.status.RdaVideosActivity;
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

import ads.util.MiscUtils;
import app.callbacks.PicturesVideosCallback;
import app.callbacks.PicturesVideosClickListener;
import app.callbacks.PicturesVideosPlaybackListener;

import java.util.Locale;

public class RdaPicturesVideosActivity extends AppCompatActivity {
 /**
  * The ad currently shown in the placeholder. It is null until the first load callback, then
  * replaced on each callback and destroyed in onDestroy.
  */
 public UnifiedNativeAd nativeAd;
  /**
   * Disabled at the start of every loadNativeAd call. In this class it is enabled again only when
   * a loaded ad has no video or the load fails.
   */
  public Button refreshButton;
  /**
   * Read once per loadNativeAd call, so toggling it only affects the next request.
   */
  public CheckBox startMutedCheckBox;
  public TextView videoStatusText;
    /**
     * Requested in onCreate. onClick checks isLoaded() on it to choose between the interstitial
     * path and a direct start.
     */
    public com.google.android.gms.ads.InterstitialAd interstitialAd;

  /**
   * Loaded in onCreate. In this class it is only released in onDestroy, never shown.
   */
  public InterstitialAd fbInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictures_videos);

        // initialize interstitial ad
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id has to be set before loadAd is called on the same object.
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        MobileAds.initialize(this, new PicturesVideosCallback(this));

        // These three lookups must come before loadNativeAd, which dereferences all three fields
        // right away.
        refreshButton = findViewById(R.id.btn_refresh);
        startMutedCheckBox = findViewById(R.id.cb_start_muted);
        videoStatusText = findViewById(R.id.tv_video_status);

        refreshButton.setOnClickListener(new PicturesVideosClickListener(this));

        loadNativeAd();


        // Initialize and load the fb interstitial ad
        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        fbInterstitialAd.loadAd();
    }

    /**
     * Requests a new native ad and shows it in the ad placeholder once it is loaded.
     */
    public final void loadNativeAd() {
        // Stays disabled until a callback below turns it back on.
        refreshButton.setEnabled(false);

        String admobNative = getString(R.string.admob_native);
        AdLoader adLoader = null;
        // Collects the load listener, the options and the AdListener, and builds the loader only
        // after all of them are added.
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, admobNative);
        // Called for each native ad that this loader delivers.
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The previous ad gets the same destroy() call that onDestroy makes, because the field
                // is its only reference in this class.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                // Inflated without a parent, so it joins the screen only when it is added to
                // frameLayout at the end.
                UnifiedNativeAdView adView =
                        (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified, null);
                // Asset views are registered on adView first, so the getXxxView() calls below
                // return them.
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

                // Each asset follows the same rule: if it is null, its view is hidden with
                // INVISIBLE so the layout keeps its space; otherwise the value is set and the view
                // is shown.
                if (nativeAd.getCallToAction() == null)
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                else {
                    ((Button) MiscUtils.showCallToAction(adView, View.VISIBLE))
                            .setText(nativeAd.getCallToAction());
                }

                // The icon uses GONE instead of INVISIBLE, so a missing icon frees its space.
                if (nativeAd.getIcon() == null)
                    adView.getIconView().setVisibility(View.GONE);
                else {
                    MiscUtils.bindIconAndVisibility(((ImageView) adView.getIconView()),
                            nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
                }

                // Price, store, rating and advertiser reuse the null-means-INVISIBLE rule.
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

                // A null rating hides the bar instead of showing zero stars.
                if (nativeAd.getStarRating() == null)
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                else {
                    MiscUtils.bindRating(nativeAd, ((RatingBar) adView.getStarRatingView()), adView, View.VISIBLE);
                }

                // Applied again after bindTitle above, so the final advertiser visibility comes
                // from this null check.
                if (nativeAd.getAdvertiser() == null)
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                else {
                    MiscUtils.bindAdvertiser(nativeAd, ((TextView) adView.getAdvertiserView()), adView, View.VISIBLE);
                }


                // Called after all asset views are bound, so the ad is attached to a fully filled
                // view.
                adView.setNativeAd(nativeAd);

                // Get the video controller for the ad. One will always be provided, even if the ad doesn't
                // have a video asset.
                VideoController videoController = nativeAd.getVideoController();

                // Updates the UI to say whether or not this ad has a video asset.
                if (videoController.hasVideoContent()) {
                    // For example, an aspect ratio of 1.7777 prints as "1.78:1" (two decimals,
                    // default locale).
                    videoStatusText.setText(
                            String.format(Locale.getDefault(),
                                    "Video status: Ad contains a %.2f:1 video asset.",
                                    videoController.getAspectRatio()));

                    // Pass a video lifecycle callback to the video controller.
                    videoController.setVideoLifecycleCallbacks(new PicturesVideosPlaybackListener(RdaPicturesVideosActivity.this));
                } else {
                    // In the video branch this class leaves refreshButton disabled; the playback
                    // listener receives the activity instead.
                    videoStatusText.setText("Video status: Ad does not contain a video asset.");
                    // A video-less ad has nothing left to wait for, so refreshing is allowed at
                    // once.
                    refreshButton.setEnabled(true);
                }
                // Clearing first keeps only the newest ad view in the placeholder.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.forUnifiedNativeAd(adLoadedListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // The checkbox state is read at request time, not when the video plays.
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
                        // Re-enabled so the user can retry after a failed request.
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
            // Built only after the listener, options and AdListener are added, because later
            // builder calls would not affect this loader.
            adLoader = loaderBuilder.build();
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to build AdLoader.", e);
        }

        // Load the Native ad.
        adLoader.loadAd(new AdRequest.Builder().build());

        // Cleared as soon as the request is sent; the load callback fills it in later.
        videoStatusText.setText("");
    }

    @Override
    public void onDestroy() {
        // Skipped when no ad has loaded yet. Otherwise it gets the same destroy() call a replaced ad
        // gets.
        if (nativeAd != null) {
            // Releases the ad still on screen. Ads replaced earlier were already destroyed by the
            // load callback.
            nativeAd.destroy();
        }
        // Assigned at the end of onCreate, so this call needs onCreate to have completed.
        fbInterstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Either path that reaches startActivity assigns intent first. The default case returns, which
     * keeps intent definitely assigned for the compiler.
     */
    public void onClick(View view) {
        Intent intent;
        // For each button, either interstitialAd.isLoaded() is true and the intent goes to
        // AppHelper.showInterstitialThenStart with an early return, or the case breaks to
        // startActivity. Never both.
        switch (view.getId()) {
            // start RdaPicturesActivity
            case R.id.btn_status_images:
                intent = new Intent(this,RdaPicturesActivity.class);
                // With CLEAR_TOP plus SINGLE_TOP, an existing instance of the target in the task
                // is reused and given the intent, and activities above it are cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                //  Show the interstitial ad first if it is loaded
          if (interstitialAd.isLoaded()) {
            AppHelper.showInterstitialThenStart(this, interstitialAd,
                    intent);
            return;
          }
                break;

            // start RdaVideosActivity
            case R.id.btn_status_videos:
              intent = new Intent(this, RdaVideosActivity.class);
              // Uses the same flags as the images case, so both lists reuse an existing instance
              // the same way.
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

//Show the interstitial ad first if it is loaded
          if (interstitialAd.isLoaded()) {
            AppHelper.showInterstitialThenStart(this, interstitialAd,
                    intent);
            return;
          }
                break;

            default:
                // Ids other than the two status buttons only log; nothing is started.
                Log.e("TAG","No select any option");
              return;
        }

        // Reached only through a break, when interstitialAd.isLoaded() was false.
        startActivity(intent);
    }

    /**
     * Static entry point that takes the activity and calls loadNativeAd on it, including its
     * disable-then-reenable handling of refreshButton.
     */
    public static void refreshNativeAd(RdaPicturesVideosActivity picturesVideosActivity) {
        picturesVideosActivity.loadNativeAd();
    }
}
