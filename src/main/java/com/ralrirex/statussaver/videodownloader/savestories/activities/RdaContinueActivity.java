/*
 * Sets up every ad for the screen during onCreate. The two native loaders look up the same
 * btn_refresh, cb_start_muted and tv_video_status views, so both listeners get one shared button
 * and one shared status view. Each loader follows the same order: disable the button, attach the
 * loaded listener, the video options and the ad listener, then build and load. After that the
 * continue step is scheduled, the interstitials start loading, and the binding's button gets its
 * click listener.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.ads.listeners.ButtonEnablingAdListener;
import app.ads.listeners.ButtonReenableAdListener;
import app.ads.listeners.NativeAdPlaceholderListener;
import app.ads.listeners.UnifiedAdViewPopulator;
import app.callbacks.ContinueClickListener;
import app.callbacks.ContinueRunnable;
import app.ui.binding.ContinueBaseBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

/**
 * Requests two native ads into the same views, schedules ContinueRunnable after 3000 ms, and
 * preloads an AdMob interstitial and a com.facebook.ads InterstitialAd.
 */
public class RdaContinueActivity extends AppCompatActivity {
    public ContinueBaseBinding binding;
    public InterstitialAd fbInterstitialAd;

    public com.google.android.gms.ads.InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout provides binding.button, and the other views are looked up with
        // findViewById.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_continue);

        Button refreshButton, refreshButton2;
        CheckBox muteCheckBox;
        TextView statusView;
        String adUnitId;
        AdLoader.Builder adLoaderBuilder;
        NativeAdOptions nativeAdOptions;
        ButtonEnablingAdListener adListener;
        AdLoader adLoader;


        refreshButton = this.findViewById(R.id.btn_refresh);
        muteCheckBox = this.findViewById(R.id.cb_start_muted);
        statusView = this.findViewById(R.id.tv_video_status);
        // Disabled before the request, then passed to both the loaded listener and
        // ButtonEnablingAdListener below.
        refreshButton.setEnabled(false);
        adUnitId = this.getString(R.string.admob_native);
        // Listeners and options must be attached before build() makes the loader.
        adLoaderBuilder = new AdLoader.Builder(this, adUnitId);

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.forUnifiedNativeAd(new NativeAdPlaceholderListener(this, refreshButton, statusView));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Read during onCreate, before the user can touch the box, so this uses the state set in
        // the layout.
        videoOptionsBuilder.setStartMuted(muteCheckBox.isChecked());
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptionsBuilder.build());
        nativeAdOptions = nativeAdOptionsBuilder.build();

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }

        adListener = new ButtonEnablingAdListener(refreshButton);

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.withAdListener(adListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }

        adLoader = null;

        try {
            if (false) throw new RemoteException();
            adLoader = adLoaderBuilder.build();
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to build AdLoader.", e);
        }

        adLoader.loadAd((new AdRequest.Builder()).build());
        // loadAd returns before any callback can run on this main thread, so clearing the status
        // here comes before anything the listeners write.
        statusView.setText("");


        // The same ids are looked up again, so refreshButton2 and statusView2 are the same views
        // used above, and this second request disables the button again.
        refreshButton2 = this.findViewById(R.id.btn_refresh);
        CheckBox muteCheckBox2 = this.findViewById(R.id.cb_start_muted);
        TextView statusView2 = this.findViewById(R.id.tv_video_status);
        refreshButton2.setEnabled(false);
        String adUnitId2 = this.getString(R.string.admob_native);
        AdLoader.Builder adLoaderBuilder2 = new AdLoader.Builder(this, adUnitId2);

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder2.forUnifiedNativeAd(new UnifiedAdViewPopulator(this, refreshButton2, statusView2));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder2 = new VideoOptions.Builder();
        videoOptionsBuilder2.setStartMuted(muteCheckBox2.isChecked());
        NativeAdOptions.Builder nativeAdOptionsBuilder2 = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder2.setVideoOptions(videoOptionsBuilder2.build());
        NativeAdOptions nativeAdOptions2 = nativeAdOptionsBuilder2.build();

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder2.withNativeAdOptions(nativeAdOptions2);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }

        ButtonReenableAdListener adListener2 = new ButtonReenableAdListener(refreshButton2);

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder2.withAdListener(adListener2);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }

        AdLoader adLoader2 = null;

        try {
            if (false) throw new RemoteException();
            adLoader2 = adLoaderBuilder2.build();
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to build AdLoader.", e);
        }

        adLoader2.loadAd((new AdRequest.Builder()).build());
        statusView2.setText("");


        // Handler() binds to this main thread's looper; ContinueRunnable runs 3000 ms after
        // onCreate, whether or not either ad has loaded.
        new Handler().postDelayed(new ContinueRunnable(this), 3000);

        // The interstitial load only starts here; nothing in this method shows it.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getString(R.string.admob_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        binding.button.setOnClickListener(
                new ContinueClickListener(this)
        );

        // Created with the fb_interstitial string and loaded straight away, after the continue
        // button's listener is set.
        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        fbInterstitialAd.loadAd();
    }
}
