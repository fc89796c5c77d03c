package com.ralrirex.statussaver.videodownloader.savestories.activities.info;

import android.content.Intent;
import android.net.Uri;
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
import app.ui.info.InfoClickListener;
import app.ui.info.InfoDataListener;
import app.ui.info.InfoVideoCallback;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.d.b.b.a.d_2;
import d.d.b.b.a.e_2;
import d.d.b.b.a.q;
import d.d.b.b.a.r;
import d.d.b.b.a.t.c_2;
import d.d.b.b.a.t.j_2;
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
 * Info screen with the same native ad flow as the usage screen, plus buttons to open WhatsApp, a
 * privacy page, or the usage screen behind an interstitial.
 */
public class RdaInfoActivity extends h_2 {

    public j_2 nativeAd;
    public Button refreshButton;
    public CheckBox startMutedCheckBox;
    public TextView videoStatusText;
    public InterstitialAd facebookInterstitial;
    public d.d.b.b.a.j_2 admobInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // The interstitial starts loading right away so it may be ready before a click needs it.
        admobInterstitial = new d.d.b.b.a.j_2(this);
        admobInterstitial.a(getString(R.string.admob_interstitial));
        admobInterstitial.a(new e_2.a_2().a());

        u.a(this, new InfoDataListener(this));

        refreshButton = (Button) findViewById(R.id.btn_refresh);
        startMutedCheckBox = (CheckBox) findViewById(R.id.cb_start_muted);
        videoStatusText = (TextView) findViewById(R.id.tv_video_status);
        refreshButton.setOnClickListener(new InfoClickListener(this));
        // Must follow the view lookups; loadNativeAd uses refreshButton and startMutedCheckBox
        // straight away.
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
    private void populateUnifiedNativeAdView(j_2 nativeAd, UnifiedNativeAdView adView) {
        // Set the media view and the headline, body and call-to-action views.
        MiscUtils.a(adView, (MediaView) adView.findViewById(R.id.ad_media),R.id.ad_headline,R.id.ad_body,R.id.ad_call_to_action);


        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.

        MiscUtils.a(adView, R.id.ad_app_icon,R.id.ad_price,R.id.ad_stars,R.id.ad_store);

        // A null result from the advertiser helper hides the body view rather than the advertiser
        // view.
        if (MiscUtils.a(nativeAd, (TextView) MiscUtils.a(adView, R.id.ad_advertiser)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)MiscUtils.b(adView, 0)).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button)MiscUtils.c(adView, 0)).setText(nativeAd.d());
        }

        // Throws ClassCastException unless the SDK returned this concrete ad type.
        m4 admobNativeAdView = (m4) nativeAd;

        if (admobNativeAdView.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            MiscUtils.a((ImageView) adView.getIconView(), admobNativeAdView.c.b,adView,0);
        }


        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)MiscUtils.d(adView, 0)).setText(nativeAd.f());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)MiscUtils.e(adView, 0)).setText(nativeAd.h());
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
            // Formatted with the device locale, so the decimal separator can vary.
            videoStatusText.setText(String.format(Locale.getDefault(),
                    "Video status: Ad contains a %.2f:1 video asset.",
                    videoController.a()));

            // Pass a video lifecycle callback to the VideoController.
            videoController.a(new InfoVideoCallback(RdaInfoActivity.this));
        } else {
            videoStatusText.setText("Video status: Ad does not contain a video asset.");
            // For video ads the button stays disabled until the video callback acts.
            refreshButton.setEnabled(true);
        }
    }

    /**
     * Requests a new native ad and shows it in the placeholder once it is loaded.
     */
    public final void loadNativeAd() {
        // Blocks repeat refreshes until this request ends in a shown ad without video, a video
        // callback, or a failure.
        refreshButton.setEnabled(false);

        String admobNativeAdID = getString(R.string.admob_native);
        u.a((Object) this, (Object) "context cannot be null");
        ih2 loaderFactory = rh2.j.b;

        ta loaderHelper = new ta();
        ci2 adLoaderBuilder = (ci2) new lh2(loaderFactory, this, admobNativeAdID, loaderHelper).a(this, false);
        j_2.a_2 builder = new j_2.a_2() {
            @Override
            public void a(j_2 unifiedNativeAd) {
                // Destroy the previously shown ad before replacing it.
                j_2 oldUnifiedNativeAd = nativeAd;
                // The old ad is destroyed before being replaced, so each ad is released once.
                if (oldUnifiedNativeAd != null) {
                    oldUnifiedNativeAd.a();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Cleared first so only one ad view stays in the placeholder.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        };

        try {
            // The false guard only makes the checked-exception catch compile.
            if (false) throw new RemoteException();
            adLoaderBuilder.a(new x4(builder));
        } catch (RemoteException e) {
            fk.d("Failed to add google native ad listener", e);
        }
        // VideoOptions - controls aspects of video playback in native ads.
        // The video starts muted if the check box is checked.

        r.a_2 multiNativeAdOptions = new r.a_2();
        // Read per request; a change applies on the next refresh.
        multiNativeAdOptions.a = startMutedCheckBox.isChecked();

        r multiAdOptions = multiNativeAdOptions.a();
        c_2.a_2 builder2 = new c_2.a_2();
        builder2.e = multiAdOptions;

        c_2 adConfigurationForNative= builder2.a();

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.a(new d2(adConfigurationForNative));
        } catch (RemoteException e) {
            fk.d("Failed to specify native ad options", e);
        }

        // Allow another refresh if the ad fails to load
        d_2 adLoader = null;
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
            // On failure adLoader stays null and the load call below throws.
            adLoader = new d_2(this, adLoaderBuilder.w0());
        } catch (RemoteException e) {
            fk.c("Failed to build AdLoader.", e);
        }

        adLoader.a(new e_2.a_2().a());
        videoStatusText.setText("");
    }

    public static void refreshNativeAd(RdaInfoActivity infoActivity) {
        infoActivity.loadNativeAd();
    }

    public void onClick(View view) {


        int id = view.getId();
        // One handler serves several buttons, told apart by view id.
        if (id == R.id.btn_check_status) {

            try {
                // Null when WhatsApp is missing; the resulting exception is only logged.
                Intent i = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.btn_privacy_policy) {
            try {
                // The URL has no safe fallback; without a browser, startActivity throws and is
                // only logged.
                String url = "http://privacy.example/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(id == R.id.btn_use_Of_app)

        {
            Intent appUsage = new Intent(this, RdaAppUsageActivity.class);
            // These flags are set on appUsage, but both start calls below build fresh intents, so
            // the flags never take effect.
            appUsage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Show the interstitial only if it has loaded; otherwise go straight to the usage
            // screen.
            if (admobInterstitial.a()) {
                admobInterstitial.b();
                // The listener is attached after show() is called; its callback reloads the
                // interstitial for next time and then opens the usage screen.
                admobInterstitial.a(new d.d.b.b.a.c_2() {
                    @Override
                    public void a() {
                        admobInterstitial.a(new e_2.a_2().a());
                        startActivity(new Intent(RdaInfoActivity.this, RdaAppUsageActivity.class));
                    }
                });
            } else startActivity(new Intent(this, RdaAppUsageActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the current ad with the activity.
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }
}
