package com.ralrirex.statussaver.videodownloader.savestories.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import b.b.k.h_2;
import b.v.u;

import app.core.common.util.MiscUtils;
import app.ui.info.AppUsageClickListener;
import app.ui.info.AppUsageDataListener;
import app.ui.info.AppUsageVideoCallback;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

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
 * Screen that shows a native ad in a placeholder with a refresh button, and preloads two
 * interstitials it never shows.
 */
public class RdaAppUsageActivity extends h_2 {

    public d.d.b.b.a.t.j_2 nativeAd;
    public InterstitialAd facebookInterstitial;
    public j_2 admobInterstitial;

    public TextView videoStatusText;
    public Button refreshButton;
    public CheckBox startMutedCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_usage);

        // Registers a data listener built from this activity; the listener's behaviour is not
        // visible here.
        u.a(this, new AppUsageDataListener(this));

        admobInterstitial = new j_2(this);
        admobInterstitial.a(getString(R.string.admob_interstitial));
        admobInterstitial.a(new e_2.a_2().a());

        // These lookups must come before loadNativeAd, which touches refreshButton and
        // startMutedCheckBox right away.
        refreshButton = (Button) findViewById(R.id.btn_refresh);
        startMutedCheckBox = (CheckBox) findViewById(R.id.cb_start_muted);
        videoStatusText = (TextView) findViewById(R.id.tv_video_status);
        refreshButton.setOnClickListener(new AppUsageClickListener(this));
        // Must run after refreshButton is assigned, since loadNativeAd disables it at once;
        // calling it earlier throws a NullPointerException.
        loadNativeAd();
        facebookInterstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        facebookInterstitial.loadAd();
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link d.d.b.b.a.t.j_2}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    private void populateUnifiedNativeAdView(d.d.b.b.a.t.j_2 nativeAd, UnifiedNativeAdView adView) {

        MiscUtils.a(adView, (MediaView) adView.findViewById(R.id.ad_media),R.id.ad_headline,R.id.ad_body,R.id.ad_call_to_action);


        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.


        MiscUtils.a(adView, R.id.ad_app_icon,R.id.ad_price,R.id.ad_stars,R.id.ad_store);

        // The value tested comes from a helper call on the advertiser view, yet a null result
        // hides the body view, so the null check and the hidden view are not about the same asset.
        if (MiscUtils.a(nativeAd, (TextView) MiscUtils.a(adView, R.id.ad_advertiser)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) MiscUtils.b(adView, 0)).setText(nativeAd.c());
        }

        // Each optional asset that is null is hidden; INVISIBLE keeps its space in the layout,
        // while GONE for the icon collapses it.
        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) MiscUtils.c(adView, 0)).setText(nativeAd.d());
        }

        // The cast holds only when the SDK hands back this concrete type; any other implementation
        // throws ClassCastException here.
        m4 admobNativeAdView = (m4) nativeAd;

        if (admobNativeAdView.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            MiscUtils.a((ImageView) adView.getIconView(), admobNativeAdView.c.b,adView,0);
        }

        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) MiscUtils.d(adView, 0)).setText(nativeAd.f());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) MiscUtils.e(adView, 0)).setText(nativeAd.h());
        }

        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            MiscUtils.a(nativeAd, (RatingBar) adView.getStarRatingView(),adView,0);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            MiscUtils.a(nativeAd, (TextView) adView.getAdvertiserView(),adView,0);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        q videoController = nativeAd.i();

        // Updates the UI to say whether or not this ad has a video asset.
        if (videoController.b()) {
            // The ratio is formatted with the device locale, so a ratio of 16:9 (1.78) can read
            // "1,78:1" in some locales.
            videoStatusText.setText(String.format(Locale.getDefault(),
                    "Video status: Ad contains a %.2f:1 video asset.",
                    videoController.a()));

            // Pass a video lifecycle callback to the VideoController.
            videoController.a(new AppUsageVideoCallback(RdaAppUsageActivity.this));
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
        u.a((Object) this, (Object) "context cannot be null");
        ih2 loaderFactory = rh2.j.b;

        ta loaderHelper = new ta();
        ci2 adLoaderBuilder = (ci2) new lh2(loaderFactory, this, admobNativeAdID, loaderHelper).a(this, false);
        d.d.b.b.a.t.j_2.a_2 builder = new d.d.b.b.a.t.j_2.a_2() {
            @Override
            public void a(d.d.b.b.a.t.j_2 unifiedNativeAd) {
                // Destroy the previously shown ad before replacing it.
                d.d.b.b.a.t.j_2 oldUnifiedNativeAd = nativeAd;
                // The previous ad is destroyed before the field is overwritten, so the old
                // reference is released exactly once.
                if (oldUnifiedNativeAd != null) {
                    oldUnifiedNativeAd.a();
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
            // The always-false throw only keeps the RemoteException catch legal for the compiler;
            // the catch can still run if the call itself throws it.
            if (false) throw new RemoteException();
            adLoaderBuilder.a(new x4(builder));
        } catch (RemoteException e) {
            fk.d("Failed to add google native ad listener", e);
        }
        // VideoOptions - controls aspects of video playback in native ads.
        // The video starts muted if the check box is checked.

        r.a_2 multiNativeAdOptions = new r.a_2();
        // The mute choice is read once per request, so ticking the box affects only the next
        // refresh.
        multiNativeAdOptions.a = startMutedCheckBox.isChecked();

        r multiAdOptions = multiNativeAdOptions.a();
        c_2.a_2 builder2 = new c_2.a_2();
        builder2.e = multiAdOptions;

        c_2 adConfigurationForNative = builder2.a();

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.a(new d2(adConfigurationForNative));
        } catch (RemoteException e) {
            fk.d("Failed to specify native ad options", e);
        }

        // Allow another refresh if the ad fails to load
        d_2 adLoader = null;
        // Called with an error code when loading fails, so the user can try again.
        d.d.b.b.a.c_2 adListenerAfterNativeAdCall = new d.d.b.b.a.c_2() {
            @Override
            public void a(int errorCode) {
                refreshButton.setEnabled(true);
            }
        };

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.b(new pg2(adListenerAfterNativeAdCall));
        } catch (RemoteException e) {
            fk.d("Failed to set AdListener.", e);
        }
        try {
            if (false) throw new RemoteException();
            // If this throws, adLoader stays null and the request below fails with a
            // NullPointerException.
            adLoader = new d_2(this, adLoaderBuilder.w0());
        } catch (RemoteException e) {
            fk.c("Failed to build AdLoader.", e);
        }

        adLoader.a(new e_2.a_2().a());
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
            Intent i = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the ad that is shown so it does not outlive the activity.
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }
}
