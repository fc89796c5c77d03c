package com.ralrirex.statussaver.videodownloader.savestories.activities.info;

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

import ads.util.MiscUtils;
import app.ui.info.AppUsageClickListener;
import app.ui.info.AppUsageDataListener;
import app.ui.info.AppUsageVideoCallback;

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

/**
 * Screen that shows a native ad in a placeholder with a refresh button, and preloads two
 * interstitials it never shows.
 */
public class RdaAppUsageActivity extends AppCompatActivity {

    public UnifiedNativeAd nativeAd;
    public InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    public TextView videoStatusText;
    public Button refreshButton;
    public CheckBox startMutedCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_usage);

        // Starts the Mobile Ads SDK; AppUsageDataListener ignores the completion callback.
        MobileAds.initialize(this, new AppUsageDataListener(this));

        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(getString(R.string.admob_interstitial));
        admobInterstitial.loadAd(new AdRequest.Builder().build());

        // These lookups must come before loadNativeAd, which touches refreshButton and
        // startMutedCheckBox right away.
        refreshButton = findViewById(R.id.btn_refresh);
        startMutedCheckBox = findViewById(R.id.cb_start_muted);
        videoStatusText = findViewById(R.id.tv_video_status);
        refreshButton.setOnClickListener(new AppUsageClickListener(this));
        // Must run after refreshButton is assigned, since loadNativeAd disables it at once;
        // calling it earlier throws a NullPointerException.
        loadNativeAd();
        facebookInterstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        facebookInterstitial.loadAd();
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        MiscUtils.bindMediaHeadlineBodyCta(adView, (MediaView) adView.findViewById(R.id.ad_media),R.id.ad_headline,R.id.ad_body,R.id.ad_call_to_action);


        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.


        MiscUtils.bindIconPriceRatingStore(adView, R.id.ad_app_icon,R.id.ad_price,R.id.ad_stars,R.id.ad_store);

        // bindTitle writes the headline into the view that bindAdvertiserView returns and hands
        // back the body, so a missing body hides the body view.
        if (MiscUtils.bindTitle(nativeAd, (TextView) MiscUtils.bindAdvertiserView(adView, R.id.ad_advertiser)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) MiscUtils.showBodyView(adView, View.VISIBLE)).setText(nativeAd.getBody());
        }

        // Each optional asset that is null is hidden; INVISIBLE keeps its space in the layout,
        // while GONE for the icon collapses it.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) MiscUtils.showCallToAction(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            MiscUtils.bindIconAndVisibility((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(),adView,0);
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
            MiscUtils.bindRating(nativeAd, (RatingBar) adView.getStarRatingView(),adView,0);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            MiscUtils.bindAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(),adView,0);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController videoController = nativeAd.getVideoController();

        // Updates the UI to say whether or not this ad has a video asset.
        if (videoController.hasVideoContent()) {
            // The ratio is formatted with the device locale, so a ratio of 16:9 (1.78) can read
            // "1,78:1" in some locales.
            videoStatusText.setText(String.format(Locale.getDefault(),
                    "Video status: Ad contains a %.2f:1 video asset.",
                    videoController.getAspectRatio()));

            // Pass a video lifecycle callback to the VideoController.
            videoController.setVideoLifecycleCallbacks(new AppUsageVideoCallback(RdaAppUsageActivity.this));
        } else {
            videoStatusText.setText("Video status: Ad does not contain a video asset.");
            // Without video the refresh button is re-enabled here; with video it stays disabled
            // until the video callback acts.
            refreshButton.setEnabled(true);
        }
    }

    /**
     * Requests a new native ad and shows it in the placeholder once it is loaded.
     */
    public final void loadNativeAd() {
        // Disabled for the whole request; only a loaded ad without video, the video callback, or a
        // load failure turns it back on.
        refreshButton.setEnabled(false);

        String admobNativeAdID = getString(R.string.admob_native);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, admobNativeAdID);
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Destroy the previously shown ad before replacing it.
                UnifiedNativeAd oldUnifiedNativeAd = nativeAd;
                // The previous ad is destroyed before the field is overwritten, so the old
                // reference is released exactly once.
                if (oldUnifiedNativeAd != null) {
                    oldUnifiedNativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // The old view is cleared first so the placeholder never holds more than one ad
                // view.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        };

        try {
            // The always-false throw only keeps the RemoteException catch legal for the compiler.
            if (false) throw new RemoteException();
            adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadedListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }
        // VideoOptions - controls aspects of video playback in native ads.
        // The video starts muted if the check box is checked.

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // The mute choice is read once per request, so ticking the box affects only the next
        // refresh.
        videoOptionsBuilder.setStartMuted(startMutedCheckBox.isChecked());

        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);

        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }

        // Allow another refresh if the ad fails to load
        AdLoader adLoader = null;
        // Called with an error code when loading fails, so the user can try again.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                refreshButton.setEnabled(true);
            }
        };

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.withAdListener(adListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }
        try {
            if (false) throw new RemoteException();
            adLoader = adLoaderBuilder.build();
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to build AdLoader.", e);
        }

        adLoader.loadAd(new AdRequest.Builder().build());
        // Clears the old video status while the new ad loads.
        videoStatusText.setText("");
    }

    /**
     * Static entry point that lets outside listeners start a reload.
     */
    public static void refreshNativeAd(RdaAppUsageActivity appUsageActivity) {
        appUsageActivity.loadNativeAd();
    }


    public void onClick(View view) {
        try {
            // When WhatsApp is not installed the launch intent is null; startActivity then throws,
            // and the catch only logs it.
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the ad that is shown so it does not outlive the activity.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
