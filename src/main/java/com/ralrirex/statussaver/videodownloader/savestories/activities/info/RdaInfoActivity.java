/*
 * Shows an information screen that preloads an AdMob and a Facebook interstitial, starts the
 * Mobile Ads SDK and fills a placeholder with a native ad. loadNativeAd disables the refresh
 * button and builds an AdLoader. Its loaded listener destroys the previously held ad, stores the
 * new one in nativeAd, inflates a fresh ad view, populates it and swaps it into the placeholder.
 * onClick dispatches on the tapped view's id to launch another app, open a web page, or open
 * RdaAppUsageActivity, showing the AdMob interstitial first when one is ready. onDestroy releases
 * the held native ad and the Facebook interstitial.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities.info;

import android.content.Intent;
import android.net.Uri;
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
import app.ui.info.InfoClickListener;
import app.ui.info.InfoDataListener;
import app.ui.info.InfoVideoCallback;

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

public class RdaInfoActivity extends AppCompatActivity {

    /**
     * The one native ad currently on screen; null until the first load succeeds, replaced by each
     * later load and destroyed in onDestroy.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Disabled at the start of every request and re-enabled on load failure or when the loaded ad
     * has no video; for video ads this class leaves re-enabling to the callback given to the video
     * controller.
     */
    public Button refreshButton;
    /**
     * Read only while a request is being built, so toggling it affects the next load, not the ad
     * already shown.
     */
    public CheckBox startMutedCheckBox;
    public TextView videoStatusText;
    /**
     * Created and loaded in onCreate and destroyed in onDestroy; nothing else in this class uses
     * it.
     */
    public InterstitialAd facebookInterstitial;
    /**
     * Loaded in onCreate so it may be ready by the time the user taps the usage button in onClick.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(getString(R.string.admob_interstitial));
        admobInterstitial.loadAd(new AdRequest.Builder().build());

        // Initialization status is delivered to an InfoDataListener built with this activity.
        MobileAds.initialize(this, new InfoDataListener(this));

        // These views must be looked up before loadNativeAd runs, because it reads refreshButton,
        // startMutedCheckBox and videoStatusText straight away.
        refreshButton = findViewById(R.id.btn_refresh);
        startMutedCheckBox = findViewById(R.id.cb_start_muted);
        videoStatusText = findViewById(R.id.tv_video_status);
        refreshButton.setOnClickListener(new InfoClickListener(this));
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
        // Set the media view and the headline, body and call-to-action views.
        MiscUtils.bindMediaHeadlineBodyCta(adView, (MediaView) adView.findViewById(R.id.ad_media),R.id.ad_headline,R.id.ad_body,R.id.ad_call_to_action);


        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.

        MiscUtils.bindIconPriceRatingStore(adView, R.id.ad_app_icon,R.id.ad_price,R.id.ad_stars,R.id.ad_store);

        // bindTitle sets the headline and returns the body, so a missing body hides the body view.
        if (MiscUtils.bindTitle(nativeAd, (TextView) MiscUtils.bindAdvertiserView(adView, R.id.ad_advertiser)) == null) {
            // INVISIBLE keeps the body's space in the layout, so the other views don't shift.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)MiscUtils.showBodyView(adView, View.VISIBLE)).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button)MiscUtils.showCallToAction(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // GONE, unlike the other missing assets, collapses the icon's space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            MiscUtils.bindIconAndVisibility((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(),adView,0);
        }


        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)MiscUtils.showPrice(adView, View.VISIBLE)).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)MiscUtils.showStore(adView, View.VISIBLE)).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            // Reached only when the ad supplies a star rating.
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
            // %.2f rounds the ratio to two decimals in the default locale; a ratio of 1.7777 shows
            // as "1.78:1", or "1,78:1" in a locale with a comma decimal separator.
            videoStatusText.setText(String.format(Locale.getDefault(),
                    "Video status: Ad contains a %.2f:1 video asset.",
                    videoController.getAspectRatio()));

            // Pass a video lifecycle callback to the VideoController.
            videoController.setVideoLifecycleCallbacks(new InfoVideoCallback(RdaInfoActivity.this));
        } else {
            videoStatusText.setText("Video status: Ad does not contain a video asset.");
            // With no video there is nothing more to wait for, so refreshing is allowed at once.
            refreshButton.setEnabled(true);
        }
    }

    /**
     * Requests a new native ad and shows it in the placeholder once it is loaded.
     */
    public final void loadNativeAd() {
        // Blocks further refresh taps while this request is in flight.
        refreshButton.setEnabled(false);

        String admobNativeAdID = getString(R.string.admob_native);
        // The builder gathers the loaded listener, the options and the failure listener before
        // build creates the loader.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, admobNativeAdID);
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Destroy the previously shown ad before replacing it.
                UnifiedNativeAd oldUnifiedNativeAd = nativeAd;
                // Null on the first load, so there is nothing to release.
                if (oldUnifiedNativeAd != null) {
                    oldUnifiedNativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);
                // A new view is inflated for every ad, with no parent, and attached only after it
                // is populated.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Clearing first keeps exactly one ad view in the placeholder.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        };

        try {
            // The constant-false branch never runs; it only gives the try body a way to throw the
            // checked RemoteException so Java accepts the catch.
            if (false) throw new RemoteException();
            adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadedListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }
        // VideoOptions - controls aspects of video playback in native ads.
        // The video starts muted if the check box is checked.

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // The checkbox state is taken at request time.
        videoOptionsBuilder.setStartMuted(startMutedCheckBox.isChecked());

        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);

        NativeAdOptions nativeAdOptions= nativeAdOptionsBuilder.build();

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }

        // Allow another refresh if the ad fails to load
        AdLoader adLoader = null;
        // On failure only the button is re-enabled; the placeholder keeps whatever ad it showed
        // before.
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

        // The request is asynchronous; results arrive later through the listeners attached above.
        adLoader.loadAd(new AdRequest.Builder().build());
        // Cleared here and filled again when a loaded ad is populated.
        videoStatusText.setText("");
    }

    /**
     * Static entry point that lets code outside the activity trigger a new native ad request.
     */
    public static void refreshNativeAd(RdaInfoActivity infoActivity) {
        infoActivity.loadNativeAd();
    }

    public void onClick(View view) {


        // Ids matching none of the three buttons fall through and do nothing.
        int id = view.getId();
        if (id == R.id.btn_check_status) {

            try {
                // Launch intent for a fixed package name; any exception from starting it is caught
                // and printed, so the screen stays open.
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.btn_privacy_policy) {
            try {
                String url = "http://privacy.example/";
                // ACTION_VIEW lets the system choose an app that handles the web address; failures
                // are caught and printed.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(id == R.id.btn_use_Of_app)

        {
            Intent appUsage = new Intent(this, RdaAppUsageActivity.class);
            appUsage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // With a ready interstitial, navigation waits until the ad is closed; otherwise the
            // usage screen opens at once.
            if (admobInterstitial.isLoaded()) {
                admobInterstitial.show();
                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Requesting a new ad on close lets a later tap show another interstitial.
                        admobInterstitial.loadAd(new AdRequest.Builder().build());
                        startActivity(new Intent(RdaInfoActivity.this, RdaAppUsageActivity.class));
                    }
                });
            } else startActivity(new Intent(this, RdaAppUsageActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the current ads with the activity.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // No null check is needed because onCreate always creates this interstitial.
        facebookInterstitial.destroy();
        super.onDestroy();
    }
}
