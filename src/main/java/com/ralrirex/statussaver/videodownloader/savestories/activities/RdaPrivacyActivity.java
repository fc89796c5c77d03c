/*
 * Sets up the privacy screen: it binds the layout, attaches a listener to the bound check box, and
 * starts three ad loads in onCreate: an AdMob native ad, an AdMob interstitial and a Facebook
 * interstitial. The native request is put together step by step on one AdLoader.Builder and then
 * built and loaded. The refresh button starts disabled, and enabling it again is left to the
 * listener objects that are handed the button. The muted check box is read once, while the request
 * is being built, so changing it later has no effect on that request.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.ui.binding.PrivacyBaseBinding;
import app.callbacks.PrivacyCheckedListener;
import app.ads.listeners.ButtonEnablingFailListener;
import app.ads.listeners.UnifiedAdPlaceholderListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

public class RdaPrivacyActivity extends AppCompatActivity {

    /**
     * Both interstitials start loading in onCreate, but nothing in this class shows either one.
     */
    public InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    public PrivacyBaseBinding binding;

    public Button refreshButton;
    public TextView statusView;
    public CheckBox mutedCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy);
        // The listener is given this activity rather than single views.
        binding.checkBox.setOnCheckedChangeListener(new PrivacyCheckedListener(this));

        refreshButton = findViewById(R.id.btn_refresh);
        mutedCheckBox = findViewById(R.id.cb_start_muted);
        statusView = findViewById(R.id.tv_video_status);

        // Disabled before the native request starts. ButtonEnablingFailListener and
        // UnifiedAdPlaceholderListener both receive this button, so any later change to its state
        // comes from them.
        refreshButton.setEnabled(false);

        // Build the native ad loader
        String adUnitId = getString(R.string.admob_native_privacy);
        AdLoader adLoader = null;
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, adUnitId);

        final UnifiedAdPlaceholderListener listener = new UnifiedAdPlaceholderListener(RdaPrivacyActivity.this, refreshButton, statusView);
        try {
            // The condition is a constant false, so this throw never runs. It only gives the
            // checked RemoteException a possible source, which the catch clause below needs in
            // order to compile. The three blocks that follow use the same pattern.
            if (false) throw new RemoteException();
            loaderBuilder.forUnifiedNativeAd(listener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // The check box's state is taken at this moment and copied into the options.
        videoOptionsBuilder.setStartMuted(mutedCheckBox.isChecked());
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            if (false) throw new RemoteException();
            loaderBuilder.withNativeAdOptions(adOptions);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }

        ButtonEnablingFailListener failListener = new ButtonEnablingFailListener(refreshButton);
        try {
            if (false) throw new RemoteException();
            // Settings must be added before build() below, because the built loader only carries
            // what the builder held at that point.
            loaderBuilder.withAdListener(failListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }

        try {
            if (false) throw new RemoteException();
            adLoader = loaderBuilder.build();
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to build AdLoader.", e);
        }
        adLoader.loadAd(new AdRequest.Builder().build());
        // Cleared as soon as the request is sent. Any later status text comes from
        // UnifiedAdPlaceholderListener, which was given statusView.
        statusView.setText("");

        // A separate full-screen AdMob request with its own unit id. It does not depend on the
        // native loader above.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(RdaPrivacyActivity.this);
        adMobInterstitial.setAdUnitId(getString(R.string.admob_interstitial_privacy));
        adMobInterstitial.loadAd(new AdRequest.Builder().build());

        // Loaded alongside the AdMob interstitial, with the Facebook unit id that most screens use.
        facebookInterstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        facebookInterstitial.loadAd();
    }


}
