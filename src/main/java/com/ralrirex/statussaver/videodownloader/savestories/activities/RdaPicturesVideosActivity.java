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

import b.b.k.h_2;
import b.v.u;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.ralrirex.statussaver.videodownloader.savestories.activities.status.RdaPicturesActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.status.RdaVideosActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ads.util.MiscUtils;
import app.callbacks.PicturesVideosCallback;
import app.callbacks.PicturesVideosClickListener;
import app.callbacks.PicturesVideosPlaybackListener;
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
 * Hub screen for statuses, with a picture button and a video button. It shows a refreshable native
 * ad. refreshButton stays disabled while a native ad request is running.
 */
public class RdaPicturesVideosActivity extends h_2 {
 public j_2 nativeAd;
  public Button refreshButton;
  public CheckBox startMutedCheckBox;
  public TextView videoStatusText;
    public d.d.b.b.a.j_2 interstitialAd;

  public InterstitialAd fbInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictures_videos);

        // initialize interstitial ad
        interstitialAd = new d.d.b.b.a.j_2(this);
        interstitialAd.a(getString(R.string.admob_interstitial));
        interstitialAd.a(new e_2.a_2().a());
        b.v.u.a(this, new PicturesVideosCallback(this));

        // These lookups must come before loadNativeAd below, which uses all three views straight
        // away.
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
        // Disabled for the whole request, so taps cannot start overlapping loads. This method
        // re-enables it only when the ad has no video or when loading fails.
        refreshButton.setEnabled(false);

        String admobNative = getString(R.string.admob_native);
        u.a((Object) this, (Object) "context cannot be null");
        ih2 adClient = rh2.j.b;
        ta adapterCreator = new ta();
        d_2 adLoader = null;
        ci2 loaderBuilder = (ci2) new lh2(adClient, this, admobNative, adapterCreator).a(this, false);
        j_2.a_2 adLoadedListener = new j_2.a_2() {
            @Override
            public void a(j_2 unifiedNativeAd) {
                // The previous ad gets the same a() call that onDestroy makes, because the field
                // is its only reference in this class.
                if (nativeAd != null) {
                    nativeAd.a();
                }
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                // Inflated without a parent, and added to the placeholder only after all assets
                // are set.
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
                            .setText(nativeAd.c());
                }

                // A missing text asset is made INVISIBLE, so its slot keeps its space and the card
                // does not shift.
                if (nativeAd.d() == null)
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                else {
                    ((Button) MiscUtils.showCallToAction(adView, View.VISIBLE))
                            .setText(nativeAd.d());
                }

                // The icon is the one asset that collapses (GONE) when missing.
                if (((m4) nativeAd).c == null)
                    adView.getIconView().setVisibility(View.GONE);
                else {
                    MiscUtils.bindIconAndVisibility(((ImageView) adView.getIconView()), ((m4)
                            nativeAd).c.b, adView, View.VISIBLE);
                }

                if (nativeAd.f() == null)
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                else {
                    ((TextView) MiscUtils.showPrice(adView, View.VISIBLE))
                            .setText(nativeAd.f());
                }

                if (nativeAd.h() == null)
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                else {
                    ((TextView) MiscUtils.showStore(adView, View.VISIBLE))
                            .setText(nativeAd.h());
                }

                if (nativeAd.g() == null)
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                else {
                    MiscUtils.bindRating(nativeAd, ((RatingBar) adView.getStarRatingView()), adView, View.VISIBLE);
                }

                if (nativeAd.b() == null)
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                else {
                    MiscUtils.bindAdvertiser(nativeAd, ((TextView) adView.getAdvertiserView()), adView, View.VISIBLE);
                }


                adView.setNativeAd(nativeAd);

                // Get the video controller for the ad. One will always be provided, even if the ad doesn't
                // have a video asset.
                q mVideoController = nativeAd.i();

                // Updates the UI to say whether or not this ad has a video asset.
                if (mVideoController.b()) {
                    // The ratio is rounded to two decimals with the default locale's separator.
                    // For example, 1.3333 becomes "1.33:1", or "1,33:1" in a German locale.
                    videoStatusText.setText(
                            String.format(Locale.getDefault(),
                                    "Video status: Ad contains a %.2f:1 video asset.",
                                    mVideoController.a()));

                    // Pass a video lifecycle callback to the video controller.
                    mVideoController.a(new PicturesVideosPlaybackListener(RdaPicturesVideosActivity.this));
                } else {
                    videoStatusText.setText("Video status: Ad does not contain a video asset.");
                    // Reached only when there is no video. In the video branch, the button is left
                    // disabled by this method.
                    refreshButton.setEnabled(true);
                }
                // Only the newest ad view stays in the placeholder. Without clearing, each refresh
                // would add another.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // All listeners and options go onto loaderBuilder before the build further down.
            loaderBuilder.a(new x4(adLoadedListener));
        } catch (RemoteException e) {
            fk.d("Failed to add google native ad listener", e);
        }

        r.a_2 videoOptionsBuilder = new r.a_2();
        // Checkbox state is read per request. A change applies to the next refresh, not to the ad
        // already shown.
        videoOptionsBuilder.a = startMutedCheckBox.isChecked();
        r videoOptions = videoOptionsBuilder.a();

        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c_2 adOptions = adOptionsBuilder.a();

        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.a(new d2(adOptions));
        } catch (RemoteException e) {
            fk.d("Failed to specify native ad options", e);
        }

        d.d.b.b.a.c_2 adListener =
                new d.d.b.b.a.c_2() {
                    // called when the ad failed to load
                    @Override
                    public void a(int errorCode) {
                        // Failure path: makes a retry possible. errorCode is ignored.
                        refreshButton.setEnabled(true);
                    }
                };

        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.b(new pg2(adListener));
        } catch (RemoteException e) {
            fk.d("Failed to set AdListener.", e);
        }

        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new d_2(this, loaderBuilder.w0());
        } catch (RemoteException e) {
            fk.c("Failed to build AdLoader.", e);
        }

        // Load the Native ad.
        adLoader.a(new e_2.a_2().a());

        // Runs after the request is issued. The loaded-ad callback sets the status text again
        // whenever it runs.
        videoStatusText.setText("");
    }

    @Override
    public void onDestroy() {
        // Skipped when no ad has loaded yet. Otherwise it gets the same a() call a replaced ad
        // gets.
        j_2 nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

    public void onClick(View view) {
        Intent intent;
        // For each button, either interstitialAd.a() is true and the intent goes to b.v.u.a with
        // an early return, or the case breaks to startActivity. Never both.
        switch (view.getId()) {
            // start RdaPicturesActivity
            case R.id.btn_status_images:
                intent = new Intent(this,RdaPicturesActivity.class);
                intent.addFlags(603979776);

                //  Show the interstitial ad first if it is loaded
          if (interstitialAd.a()) {
            b.v.u.a(this, interstitialAd,
                    intent);
            return;
          }
                break;

            // start RdaVideosActivity
            case R.id.btn_status_videos:
              intent = new Intent(this, RdaVideosActivity.class);
              intent.addFlags(603979776);

//Show the interstitial ad first if it is loaded
          if (interstitialAd.a()) {
            b.v.u.a(this, interstitialAd,
                    intent);
            return;
          }
                break;

            default:
                // Unknown ids are logged and ignored, so nothing is started.
                Log.e("TAG","No select any option");
              return;
        }

        // Reached only through a break, when interstitialAd.a() was false.
        startActivity(intent);
    }

    /**
     * Precondition: onCreate has already run on this activity, since loadNativeAd dereferences its
     * views.
     */
    public static void refreshNativeAd(RdaPicturesVideosActivity picturesVideosActivity) {
        picturesVideosActivity.loadNativeAd();
    }
}
