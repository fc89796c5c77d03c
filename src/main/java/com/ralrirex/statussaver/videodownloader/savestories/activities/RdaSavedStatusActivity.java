package com.ralrirex.statussaver.videodownloader.savestories.activities;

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

import app.callbacks.SavedStatusClickListener;
import app.callbacks.SavedStatusListener;
import app.callbacks.SavedStatusPlaybackListener;

import b.b.k.h_2;
import b.v.u;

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
 * Entry screen for saved statuses: shows a refreshable AdMob native ad and opens the saved images
 * and videos screens, either through adMobInterstitial or directly.
 */
public class RdaSavedStatusActivity extends h_2 {

    public j_2 adMobInterstitial;
    public InterstitialAd facebookInterstitial;
    public Button refreshButton;
    public CheckBox mutedCheckBox;
    public TextView statusView;
    public d.d.b.b.a.t.j_2 unifiedNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_status);

        adMobInterstitial = new j_2(this);
        adMobInterstitial.a(getString(R.string.admob_interstitial));
        adMobInterstitial.a(new e_2.a_2().a());

        u.a(this, new SavedStatusListener(this));
        refreshButton = findViewById(R.id.btn_refresh);
        mutedCheckBox = findViewById(R.id.cb_start_muted);
        statusView = findViewById(R.id.tv_video_status);

        refreshButton.setOnClickListener(new SavedStatusClickListener(this));
        // refreshAd reads mutedCheckBox and the views found above, so it must run after these
        // findViewById calls.
        refreshAd();

        facebookInterstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        facebookInterstitial.loadAd();
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from the given native ad.
     */
    private void populateUnifiedNativeAdView(d.d.b.b.a.t.j_2 nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // Optional assets are hidden when the ad does not provide them
        if (nativeAd.c() == null) {
            // INVISIBLE keeps the slot's space so the layout does not shift; the icon below uses
            // GONE and collapses instead.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // The cast assumes the loaded ad is an m4; any other implementation throws
        // ClassCastException here.
        m4 nativeAdImpl = (m4) nativeAd;
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }

        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bound only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);

        q vc = nativeAd.i();

        // Updates the UI to say whether or not this ad has a video asset.
        if (vc.b()) {
            // For example, a ratio of 1.7777 is shown as "1.78:1"; the default locale may use a
            // comma as the decimal separator.
            statusView.setText(String.format(Locale.getDefault(),
                    "Video status: Ad contains a %.2f:1 video asset.",
                    vc.a()));
            vc.a(new SavedStatusPlaybackListener(this));
        } else {
            statusView.setText("Video status: Ad does not contain a video asset.");
            // With a video asset the button is not enabled here; that branch hands off to
            // SavedStatusPlaybackListener.
            refreshButton.setEnabled(true);
        }
    }

    /**
     * Requests a new native ad and shows it in the placeholder once it has loaded.
     */
    public final void refreshAd() {
        // Disabled for the whole request so it cannot be started twice; re-enabled by the no-video
        // branch above or the failure callback below.
        refreshButton.setEnabled(false);

        String adUnitId = getString(R.string.admob_native);
        u.a((Object) this, (Object) "context cannot be null");
        ih2 clientProvider = rh2.j.b;
        ta adapterCreator = new ta();
        d_2 adLoader = null;
        // Throws NullPointerException, leaving the refresh button disabled.
        if (clientProvider == null) {
            throw null;
        }
        ci2 loaderBuilder = (ci2) new lh2(clientProvider, this, adUnitId, adapterCreator).a(this, false);

        d.d.b.b.a.t.j_2.a_2 adLoadedListener = new d.d.b.b.a.t.j_2.a_2() {
            @Override
            public void a(d.d.b.b.a.t.j_2 nativeAd) {
                // Release the previously shown ad before replacing it
                if (unifiedNativeAd != null) {
                    unifiedNativeAd.a();
                }
                unifiedNativeAd = nativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                RdaSavedStatusActivity.this.populateUnifiedNativeAdView(nativeAd, adView);

                // Removing the previous ad view keeps exactly one ad in the placeholder.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };
        // Each RemoteException here is only logged and the build continues without that part.
        try {
            loaderBuilder.a(new x4(adLoadedListener));
        } catch (RemoteException e) {
            fk.d("Failed to add google native ad listener", e);
        }

        r.a_2 videoOptionsBuilder = new r.a_2();
        // Mute setting is taken at request time; a change applies from the next refresh.
        videoOptionsBuilder.a = mutedCheckBox.isChecked();
        r videoOptions = videoOptionsBuilder.a();

        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c_2 adOptions = adOptionsBuilder.a();
        try {
            loaderBuilder.a(new d2(adOptions));
        } catch (RemoteException e) {
            fk.d("Failed to specify native ad options", e);
        }

        d.d.b.b.a.c_2 adListener = new d.d.b.b.a.c_2() {
            @Override
            public void a(int errorCode) {
                // Any load failure re-enables the button so the user can retry; errorCode is
                // ignored.
                refreshButton.setEnabled(true);
            }
        };
        try {
            loaderBuilder.b(new pg2(adListener));
        } catch (RemoteException e) {
            fk.d("Failed to set AdListener.", e);
        }

        try {
            adLoader = new d_2(this, loaderBuilder.w0());
        } catch (RemoteException e) {
            fk.c("Failed to build AdLoader.", e);
        }

        adLoader.a(new e_2.a_2().a());

        statusView.setText("");
    }

    @Override
    public void onDestroy() {
        // Releases the current ad, as the loaded callback does for the previous one, before the
        // activity goes away.
        if (unifiedNativeAd != null) {
            unifiedNativeAd.a();
        }
        super.onDestroy();
    }

    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_saved_images:
                intent = new Intent(this, RdaSavedImagesActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task,
                // delivering the intent to onNewIntent, and finishes the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Both branches start the same intent; only the path through adMobInterstitial
                // differs.
                if (adMobInterstitial.a())
                {
                    u.a(this, adMobInterstitial, intent);
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.btn_saved_videos:
                intent = new Intent(this, RdaSavedVideosActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (adMobInterstitial.a())
                {
                    u.a(this, adMobInterstitial, intent);
                } else {
                    startActivity(intent);
                }
                break;
        }
    }
}
