/*
 * Runs the launch screen: it starts loading a Facebook and an AdMob interstitial plus an AdMob
 * native ad, and five seconds later swaps the progress bar for a start button. Pressing start when
 * the write-storage check from onCreate was granted opens the main or the privacy screen, through
 * AppHelper.showInterstitialThenStart when the Facebook interstitial is loaded; otherwise it asks
 * for read and write storage through Dexter. loadNativeAd keeps one native ad in nativeAd,
 * destroying the old one on replacement and in onDestroy, and disables the refresh button while a
 * request runs. openAppSettings uses request code 101, the code onActivityResult checks.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import app.callbacks.SplashClickListener;
import app.callbacks.SplashDialogCancelListener;
import app.callbacks.SplashDialogOkListener;
import app.callbacks.SplashListener;
import app.callbacks.SplashPermissionErrorListener;
import app.callbacks.SplashPermissionListener;
import app.callbacks.SplashPlaybackListener;

import androidx.appcompat.app.AlertDialog;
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
import com.karumi.dexter.Dexter;

import java.util.Locale;

public class RdaSplashActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public Button startButton;
    public TextView fetchTextView;
    /**
     * Result of checkCallingOrSelfPermission, compared against PackageManager.PERMISSION_GRANTED;
     * within this file it is assigned only in onCreate.
     */
    public int storagePermission;
    public InterstitialAd fbInterstitial;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * The native ad currently shown in fl_adplaceholder, or null before the first one arrives.
     */
    public UnifiedNativeAd nativeAd;

    public Button refreshButton;
    public CheckBox muteCheckBox;
    public TextView videoStatusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Read once at creation; the start button tests it against
        // PackageManager.PERMISSION_GRANTED.
        storagePermission = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both interstitial loads start before the views are looked up, so they run during the
        // five-second wait before the start button appears.
        fbInterstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        fbInterstitial.loadAd();
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.admob_interstitial));
        adMobInterstitial.loadAd(new AdRequest.Builder().build());
        progressBar = findViewById(R.id.splash_progressBar);
        startButton = findViewById(R.id.button_start);
        fetchTextView = findViewById(R.id.textView_fetch);
        MobileAds.initialize(this, new SplashListener(this));
        refreshButton = findViewById(R.id.btn_refresh);
        muteCheckBox = findViewById(R.id.cb_start_muted);
        videoStatusText = findViewById(R.id.tv_video_status);
        // SplashClickListener is attached here, after refreshButton is assigned, because
        // loadNativeAd disables and re-enables this same button.
        refreshButton.setOnClickListener(new SplashClickListener(this));

        // Must run after refreshButton, muteCheckBox and videoStatusText are assigned, since
        // loadNativeAd reads all three at once.
        loadNativeAd();

        startButton.setOnClickListener(v -> {

            // Only a grant seen in onCreate leads to navigation; any other value starts the Dexter
            // permission request instead.
            if (storagePermission == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(this, RdaMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // With an ad ready, the destination is decided first and handed over together with
                // the ad. The privacy screen replaces the main screen when
                // AppHelper.isPrivacyAccepted(this) is false.
                if (fbInterstitial.isAdLoaded()) {
                    if (!AppHelper.isPrivacyAccepted(this)) {
                        intent = new Intent(this, RdaPrivacyActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    AppHelper.showInterstitialThenStart(this, fbInterstitial, intent);
                } else {

                    // Without a loaded ad, navigation is immediate, and this activity finishes.
                    if (AppHelper.isPrivacyAccepted(this)) {

                        Intent mainIntent = new Intent(this, RdaMainActivity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mainIntent);
                        finish();
                    } else {

                        Intent privacyIntent = new Intent(this, RdaPrivacyActivity.class);
                        privacyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(privacyIntent);
                        finish();
                    }

                }

            } else {

                // request the storage permissions

                Dexter.withContext(this)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .withListener(new SplashPermissionListener( this))
                        .withErrorListener(new SplashPermissionErrorListener(this))
                        .onSameThread()
                        .check();
            }
        });

        // reveal the start button after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            // Runs 5000 ms after onCreate, whether or not any ad has loaded by then.
            progressBar.setVisibility(View.INVISIBLE);
            startButton.setVisibility(View.VISIBLE);
            fetchTextView.setVisibility(View.INVISIBLE);
        }, 5000);
    }

    /**
     * Builds an AdLoader for the native splash ad, with video muting taken from muteCheckBox, a
     * loaded-ad listener that renders into fl_adplaceholder, and a failure listener that unlocks
     * refreshButton.
     */
    public final void loadNativeAd() {
        // Stays disabled until the request fails or an ad without a video asset arrives; for an ad
        // with video this method does not re-enable it.
        refreshButton.setEnabled(false);

        String admobNativeId = getString(R.string.admob_native_splash);

        AdLoader adLoader = null;
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, admobNativeId);

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // destroy the previously shown ad before replacing it
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                // The ad_unified layout is inflated with a null parent; it gets its layout
                // parameters only when added to the placeholder below.
                FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);

                // Asset views must be registered on the UnifiedNativeAdView before the getters
                // below return them for filling.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                // A missing body, call-to-action, price, store, rating or advertiser becomes
                // INVISIBLE and keeps its space; a missing icon becomes GONE and frees its space.
                if (unifiedNativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                }
                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                }
                if (unifiedNativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }
                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }
                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // Attached only after every asset view is filled, so the ad is bound to the
                // finished view.
                adView.setNativeAd(unifiedNativeAd);

                VideoController videoController = unifiedNativeAd.getVideoController();
                if (videoController.hasVideoContent()) {
                    // The aspect ratio is formatted to two decimals in the device locale, e.g.
                    // 1.7777 gives "Video status: Ad contains a 1.78:1 video asset.", with a comma
                    // as separator in some locales.
                    videoStatusText.setText(String.format(Locale.getDefault(),
                            "Video status: Ad contains a %.2f:1 video asset.", videoController.getAspectRatio()));
                    videoController.setVideoLifecycleCallbacks(new SplashPlaybackListener(RdaSplashActivity.this));
                } else {
                    videoStatusText.setText("Video status: Ad does not contain a video asset.");
                    refreshButton.setEnabled(true);
                }
                // Clearing first keeps exactly one ad view in the placeholder after each loaded
                // ad.
                adPlaceholder.removeAllViews();
                adPlaceholder.addView(adView);
            }
        };
        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadedListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // The checkbox is read once per request; changing it affects only the next loadNativeAd
        // call.
        videoOptionsBuilder.setStartMuted(muteCheckBox.isChecked());
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.withNativeAdOptions(adOptions);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }

        // Only failure is handled, so a failed request unlocks refresh without touching the view
        // currently shown.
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

        // Cleared when the request is made; the loaded-ad listener writes the new status once an
        // ad arrives.
        videoStatusText.setText("");
    }

    private static final String TAG = "TAG";

    /**
     * Opens this app's details page in system settings; 101 is the request code onActivityResult
     * looks for.
     */
    public static void openAppSettings(RdaSplashActivity rdaSplashActivity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", rdaSplashActivity.getPackageName(), null));
        rdaSplashActivity.startActivityForResult(intent, 101);
    }

    /**
     * Explains that permissions are needed and offers a settings button and a cancel button,
     * handled by SplashDialogOkListener and SplashDialogCancelListener.
     */
    public static void showPermissionDialog(RdaSplashActivity context) {

        // build the permission dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("Need Permissions");

        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");

        // Non-cancelable, so back and outside taps do not close it; only one of the two buttons
        // does.
        builder.setCancelable(false);

        SplashDialogOkListener okListener = new SplashDialogOkListener(context);
        builder.setPositiveButton("GOTO SETTINGS", okListener);

        SplashDialogCancelListener cancelListener = new SplashDialogCancelListener(context);

        builder.setNegativeButton("Cancel", cancelListener);

        builder.show();
    }

    /**
     * Static entry point that lets code holding the activity start a new native ad request.
     */
    public static void refreshNativeAd(RdaSplashActivity activity) {
        activity.loadNativeAd();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean ok;
        // Only code 101 with RESULT_OK logs "Give permission"; any other code or result logs "Not
        // give permission".
        if (requestCode == 101) {
            ok = resultCode == Activity.RESULT_OK;
        } else {
            ok = false;
        }
        Log.d(TAG, ok ? "Give permission" : "Not give permission");
    }


    @Override
    public void onDestroy() {
        // Releases the last shown native ad before the activity goes away.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
