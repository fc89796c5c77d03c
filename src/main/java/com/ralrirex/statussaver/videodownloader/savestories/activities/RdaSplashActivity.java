package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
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

import b.b.k.g_2;
import b.b.k.h_2;
import b.v.u;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.karumi.dexter.Dexter;

import d.d.b.b.a.d_2;
import d.d.b.b.a.e_2;
import d.d.b.b.a.j_2;
import d.d.b.b.a.q;
import d.d.b.b.a.r;
import d.d.b.b.a.t.c_2;
import d.d.b.b.f.a.ci2;
import d.d.b.b.f.a.d2;
import d.d.b.b.f.a.fk;
import d.d.b.b.f.a.ih2;
import d.d.b.b.f.a.lh2;
import d.d.b.b.f.a.m4;
import d.d.b.b.f.a.pg2;
import d.d.b.b.f.a.rh2;
import d.d.b.b.f.a.ta;
import d.d.b.b.f.a.x4;

import java.util.Locale;

/**
 * Splash screen that preloads two interstitials and a native ad. After a fixed delay it shows a
 * start button that leads to the main or privacy screen, or asks for storage permissions first.
 */
public class RdaSplashActivity extends h_2 {

    public ProgressBar progressBar;
    public Button startButton;
    public TextView fetchTextView;
    public int storagePermission;
    public InterstitialAd fbInterstitial;
    public j_2 adMobInterstitial;
    public d.d.b.b.a.t.j_2 nativeAd;

    public Button refreshButton;
    public CheckBox muteCheckBox;
    public TextView videoStatusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Read once at creation; 0 is PackageManager.PERMISSION_GRANTED, the value the start
        // button tests.
        storagePermission = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Loading starts here so the ad has the splash delay to arrive; the start button only uses
        // it when isAdLoaded() is true.
        fbInterstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        fbInterstitial.loadAd();
        adMobInterstitial = new j_2(this);
        adMobInterstitial.a(getString(R.string.admob_interstitial));
        adMobInterstitial.a(new e_2.a_2().a());
        progressBar = findViewById(R.id.splash_progressBar);
        startButton = findViewById(R.id.button_start);
        fetchTextView = findViewById(R.id.textView_fetch);
        u.a(this, new SplashListener(this));
        refreshButton = findViewById(R.id.btn_refresh);
        muteCheckBox = findViewById(R.id.cb_start_muted);
        videoStatusText = findViewById(R.id.tv_video_status);
        refreshButton.setOnClickListener(new SplashClickListener(this));

        loadNativeAd();

        startButton.setOnClickListener(v -> {

            if (storagePermission == 0) {

                Intent intent = new Intent(this, RdaMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // With an ad ready, the destination is decided first and handed over together with
                // the ad. The privacy screen replaces the main screen when u.b(this) is false.
                if (fbInterstitial.isAdLoaded()) {
                    if (!u.b(this)) {
                        intent = new Intent(this, RdaPrivacyActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    u.a(this, fbInterstitial, intent);
                } else {

                    // Without a loaded ad, navigation is immediate. Only the main-screen branch
                    // calls finish(); the privacy branch leaves this activity in place.
                    if (u.b(this)) {

                        Intent intent2 = new Intent(this, RdaMainActivity.class);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent2);
                        finish();
                    } else {

                        Intent intent1 = new Intent(this, RdaPrivacyActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent1);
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

            // Runs 5000 ms after creation whether or not any ad has loaded.
            progressBar.setVisibility(View.INVISIBLE);
            startButton.setVisibility(View.VISIBLE);
            fetchTextView.setVisibility(View.INVISIBLE);
        }, 5000);
    }

    /**
     * Requests a native ad for the placeholder. Refresh stays disabled while a request is in
     * flight. A failure re-enables it, and so does a success whose ad has no video. Ads with video
     * do not re-enable it here.
     */
    public final void loadNativeAd() {
        refreshButton.setEnabled(false);

        String admobNativeId = getString(R.string.admob_native_splash);

        u.a((Object) this, (Object) "context cannot be null");
        ih2 clientFactory = rh2.j.b;
        ta adapterCreator = new ta();
        d_2 adLoader = null;
        ci2 adLoaderBuilder = (ci2) new lh2(clientFactory, this, admobNativeId, adapterCreator).a(this, false);

        d.d.b.b.a.t.j_2.a_2 nativeAdLoadedListener = new d.d.b.b.a.t.j_2.a_2() {
            @Override
            public void a(d.d.b.b.a.t.j_2 unifiedNativeAd) {
                // destroy the previously shown ad before replacing it
                if (nativeAd != null) {
                    nativeAd.a();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);

                // Every asset view is registered before setNativeAd further down binds the ad to
                // the registered views.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.e());
                // Each optional asset hides its view when null. INVISIBLE keeps the layout space,
                // while the icon below uses GONE and collapses it.
                if (unifiedNativeAd.c() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.c());
                }
                if (unifiedNativeAd.d() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.d());
                }
                // The icon is read through the m4 cast, so an ad object of any other type throws
                // ClassCastException here.
                m4 nativeAdImpl = (m4) unifiedNativeAd;
                if (nativeAdImpl.c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.f() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.f());
                }
                if (unifiedNativeAd.h() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.h());
                }
                if (unifiedNativeAd.g() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.g().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.b() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.b());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(unifiedNativeAd);

                q videoController = unifiedNativeAd.i();
                // The ratio prints with two decimals and locale-specific formatting; a value of
                // 1.7777 shows as "1.78:1".
                if (videoController.b()) {
                    videoStatusText.setText(String.format(Locale.getDefault(),
                            "Video status: Ad contains a %.2f:1 video asset.", videoController.a()));
                    videoController.a(new SplashPlaybackListener(RdaSplashActivity.this));
                } else {
                    videoStatusText.setText("Video status: Ad does not contain a video asset.");
                    refreshButton.setEnabled(true);
                }
                // Clearing first keeps exactly one ad view in the placeholder after each refresh.
                adPlaceholder.removeAllViews();
                adPlaceholder.addView(adView);
            }
        };
        // Each builder step has its own try, so a RemoteException is logged and the later steps
        // still run.
        try {
            adLoaderBuilder.a(new x4(nativeAdLoadedListener));
        } catch (RemoteException e) {
            fk.d("Failed to add google native ad listener", e);
        }

        r.a_2 videoOptionsBuilder = new r.a_2();
        // The start-muted choice is read at request time; toggling the checkbox only affects the
        // next load.
        videoOptionsBuilder.a = muteCheckBox.isChecked();
        r videoOptions = videoOptionsBuilder.a();
        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c_2 adOptions = adOptionsBuilder.a();
        try {
            adLoaderBuilder.a(new d2(adOptions));
        } catch (RemoteException e) {
            fk.d("Failed to specify native ad options", e);
        }

        d.d.b.b.a.c_2 adListener = new d.d.b.b.a.c_2() {
            @Override
            public void a(int errorCode) {
                // Any load failure, whatever the code, lets the user retry with refresh.
                refreshButton.setEnabled(true);
            }
        };
        try {
            adLoaderBuilder.b(new pg2(adListener));
        } catch (RemoteException e) {
            fk.d("Failed to set AdListener.", e);
        }
        try {
            adLoader = new d_2(this, adLoaderBuilder.w0());
        } catch (RemoteException e) {
            fk.c("Failed to build AdLoader.", e);
        }

        adLoader.a(new e_2.a_2().a());

        // Cleared when the request starts; the loaded listener writes the final status.
        videoStatusText.setText("");
    }

    private static final String TAG = "TAG";

    /**
     * Opens this app's page in system settings; request code 101 is the one onActivityResult
     * matches.
     */
    public static void openAppSettings(RdaSplashActivity rdaSplashActivity) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", rdaSplashActivity.getPackageName(), null));
        rdaSplashActivity.startActivityForResult(intent, 101);
    }

    /**
     * Shown when permissions must be granted from settings. Both listeners receive the activity so
     * they can act on it.
     */
    public static void showPermissionDialog(RdaSplashActivity context) {

        // build the permission dialog
        g_2.a_2 builder = new g_2.a_2(context);

        builder.a.f = ("Need Permissions");

        builder.a.h = ("This app needs permission to use this feature. You can grant them in app settings.");

        builder.a.o = false;

        SplashDialogOkListener okListener = new SplashDialogOkListener(context);
        builder.a.i = ("GOTO SETTINGS");

        builder.a.j = (okListener);

        SplashDialogCancelListener cancelListener = new SplashDialogCancelListener(context);

        builder.a.k = ("Cancel");

        builder.a.l = (cancelListener);

        builder.b();
    }

    /**
     * Static entry point for callbacks that hold the activity; each call starts a fresh request
     * and disables refresh again.
     */
    public static void refreshNativeAd(RdaSplashActivity activity) {
        activity.loadNativeAd();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean ok;
        // Only the settings request is considered; anything else is logged as not granted. The
        // outcome is logged only; storagePermission is not updated.
        if (requestCode == 101) {
            ok = resultCode == Activity.RESULT_OK;
        } else {
            ok = false;
        }
        Log.d(TAG, ok ? "Give permission" : "Not give permission");
    }


    @Override
    public void onDestroy() {
        // Releases the last loaded native ad; nativeAd is null if none ever arrived.
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }
}
