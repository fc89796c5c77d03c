package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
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
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import app.callbacks.AdsInitListener;
import app.callbacks.DirectChatRefreshClickListener;
import app.callbacks.DirectChatVideoCallback;
import ads.util.MiscUtils;

import java.util.Locale;

/**
 * Screen that opens a WhatsApp chat for a number entered with a country code picker, with a native
 * ad below it that can be reloaded on request.
 */
public class RdaDirectChatActivity extends AppCompatActivity {

    public CountryCodePicker countryCodePicker;
    public EditText phoneNumberEditText;
    /**
     * The native ad to show in the activity.
     */
    public UnifiedNativeAd nativeAd;

    /**
     * The refresh button.
     */
    public Button refreshButton;

    /**
     * The check box that sets whether video ads start muted.
     */
    public CheckBox startMutedCheckBox;

    /**
     * A place to display the current status of the ad.
     */
    public TextView videoStatusText;

    /**
     * Loads a native ad and shows it in the ad placeholder.
     */
    public final void loadNativeAd() {

        // Disable the button until the ad is loaded.
        refreshButton.setEnabled(false);

        String adUnitId = getString(R.string.admob_native_splash);

        AdLoader adLoader = null;

        // Every listener and option below is attached to this builder before the loader is built
        // from it. A loader built earlier would not carry them.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);

        // Runs each time an ad arrives, including after a reload. The previous ad is destroyed and
        // replaced, so at most one ad is held at a time.
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onNativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // You must call destroy on old ads when you are done with them,
                // otherwise you will have a memory leak.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                // Keep a reference so that onDestroy, or the next load, can destroy this ad.
                nativeAd = unifiedNativeAd;
                FrameLayout frameLayout =
                        (FrameLayout) findViewById(R.id.fl_adplaceholder);

                // A new ad view is inflated for each ad rather than reused. The placeholder is
                // cleared before it is added, so only the latest ad is shown.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                // Register the asset views of the ad layout.
                MiscUtils.bindMediaHeadlineBodyCta(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body,
                        R.id.ad_call_to_action);
                MiscUtils.bindIconPriceRatingStore(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

                // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                // check before trying to display them.
                if (MiscUtils.bindTitle(unifiedNativeAd, (TextView) MiscUtils.bindAdvertiserView(adView, R.id.ad_advertiser)) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) MiscUtils.showBodyView(adView, View.VISIBLE)).setText(unifiedNativeAd.getBody());
                }

                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((Button) MiscUtils.showCallToAction(adView, View.VISIBLE)).setText(unifiedNativeAd.getCallToAction());
                }

                if (unifiedNativeAd.getIcon() == null) {
                    // GONE rather than INVISIBLE: without an icon, the icon's space is removed
                    // from the layout.
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    MiscUtils.bindIconAndVisibility((ImageView) adView.getIconView(), unifiedNativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
                }

                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) MiscUtils.showPrice(adView, View.VISIBLE)).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) MiscUtils.showStore(adView, View.VISIBLE)).setText(unifiedNativeAd.getStore());
                }

                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    MiscUtils.bindRating(unifiedNativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
                }

                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    MiscUtils.bindAdvertiser(unifiedNativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
                }

                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                adView.setNativeAd(unifiedNativeAd);

                // Get the video controller for the ad. One will always be provided, even if the ad doesn't
                // have a video asset.
                VideoController vc = unifiedNativeAd.getVideoController();

                // Updates the UI to say whether or not this ad has a video asset.
                if (vc.hasVideoContent()) {
                    // The ratio is shown to two decimals. A 16:9 video gives "1.78:1", and the
                    // digits follow the device locale.
                    videoStatusText.setText(String.format(Locale.getDefault(),
                            "Video status: Ad contains a %.2f:1 video asset.", vc.getAspectRatio()));

                    // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
                    // VideoController will call methods on this object when events occur in the video
                    // lifecycle.
                    vc.setVideoLifecycleCallbacks(new DirectChatVideoCallback(RdaDirectChatActivity.this));
                } else {
                    videoStatusText.setText("Video status: Ad does not contain a video asset.");
                    // Without video there is no playback to wait for, so reloading is allowed at
                    // once.
                    refreshButton.setEnabled(true);
                }

                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };

        try {
            if (false) throw new RemoteException();
            // A RemoteException is only logged, so loading continues even if a listener could not
            // be attached.
            adLoaderBuilder.forUnifiedNativeAd(onNativeAdLoadedListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }

        // Set ad loader options.
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();

        // The mute choice is read once per load. Changing the checkbox takes effect on the next
        // refresh.
        optionsBuilder.setStartMuted(startMutedCheckBox.isChecked());
        // Verifies and inserts the options to the ad loader builder.
        VideoOptions videoOptions = optionsBuilder.build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }

            // Re-enables the button that was disabled at the start of this method. Without it, a
            // failed load would leave the user no way to retry.
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Let the user try again.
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
            // The loader is built from the configured builder only after every listener and option
            // has been set.
            adLoader = adLoaderBuilder.build();
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to build AdLoader.", e);
        }
        adLoader.loadAd(new AdRequest.Builder().build());
        // Clears the previous ad's video status while the new request is pending.
        videoStatusText.setText("");
    }

    /**
     * Opens a WhatsApp chat with the entered number. The number is used only when the picker
     * reports it as valid for the selected country.
     */
    public void onClick(View view) {
        if (countryCodePicker.isValid()) {
            Log.d("TAG", "" + countryCodePicker.getNumber());
            String phoneNumber = countryCodePicker.getNumber();
            // "smsto:" with ACTION_SENDTO addresses a conversation with that number. The package
            // restriction limits the handlers to WhatsApp.
            final Uri uri = Uri.parse("smsto:" + phoneNumber);
            final Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.setPackage("com.whatsapp");
            // Wrapped in a chooser with an empty title.
            startActivity(Intent.createChooser(intent, ""));

        } else {
            Toast.makeText(RdaDirectChatActivity.this,
                    "Invalid Number", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_direct_chat);

        countryCodePicker = findViewById(R.id.ccp);
        phoneNumberEditText = findViewById(R.id.phone_number_edt);

        // Links the phone field to the picker, so getNumber and isValid check the typed text
        // together with the chosen country code.
        countryCodePicker.setRegisteredPhoneNumberTextView(phoneNumberEditText);
        if (countryCodePicker.isHintEnabled()) {
            countryCodePicker.setNumberHint();
        }

        // Runs before the ad views are looked up. The views must be found before loadNativeAd,
        // because it uses refreshButton, startMutedCheckBox and videoStatusText at once.
        MobileAds.initialize(this, new AdsInitListener(this));
        refreshButton = findViewById(R.id.btn_refresh);
        startMutedCheckBox = findViewById(R.id.cb_start_muted);
        videoStatusText = findViewById(R.id.tv_video_status);
        refreshButton.setOnClickListener(new DirectChatRefreshClickListener(this));
        // The first ad load happens on creation. Later loads come from the refresh button.
        loadNativeAd();
    }

    /**
     * Reloads the native ad.
     */
    public static void reloadAd(RdaDirectChatActivity activity) {
        activity.loadNativeAd();
    }

    @Override
    public void onDestroy() {
        // Destroy the native ad to prevent memory leaks.
        if (nativeAd != null) {
            // Releases the ad that is currently held. Earlier ads were already destroyed when they
            // were replaced.
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
