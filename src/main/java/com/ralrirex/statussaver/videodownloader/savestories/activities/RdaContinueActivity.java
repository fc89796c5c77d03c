package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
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

import b.b.k.h_2;
import b.l.e_2;
import b.v.u;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.InterstitialAd;

import d.d.b.b.a.d_2;
import d.d.b.b.a.j_2;
import d.d.b.b.a.r;
import d.d.b.b.a.t.c_2;
import d.d.b.b.f.a.ci2;
import d.d.b.b.f.a.d2;
import d.d.b.b.f.a.fk;
import d.d.b.b.f.a.ih2;
import d.d.b.b.f.a.lh2;
import d.d.b.b.f.a.pg2;
import d.d.b.b.f.a.rh2;
import d.d.b.b.f.a.ta;
import d.d.b.b.f.a.x4;

/**
 * Requests two native ads into the same views, schedules ContinueRunnable after 3000 ms, and
 * preloads a j_2 interstitial and a com.facebook.ads InterstitialAd.
 */
public class RdaContinueActivity extends h_2 {
    public ContinueBaseBinding binding;
    public InterstitialAd fbInterstitialAd;

    public j_2 interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = e_2.a(this, R.layout.activity_continue);

        Button bt1, bt2;
        CheckBox muteCheckBox;
        TextView statusView;
        String adUnitId;
        ta adOptions;
        ih2 adManager;
        ci2 adLoaderClient;
        c_2 nativeAdOptions;
        ButtonEnablingAdListener adListener;
        d_2 adLoader;


        bt1 = (Button) this.findViewById(R.id.btn_refresh);
        muteCheckBox = (CheckBox) this.findViewById(R.id.cb_start_muted);
        statusView = (TextView) this.findViewById(R.id.tv_video_status);
        // Disabled before the request. Only the listeners registered below can enable it again.
        bt1.setEnabled(false);
        adUnitId = this.getString(R.string.admob_native);
        u.a((Object)this, (Object)"context cannot be null");
        adManager = rh2.j.b;
        adOptions = new ta();
        // Listeners and options must be attached before w0 builds the loader.
        adLoaderClient = (ci2)((lh2)new lh2(adManager, this, adUnitId, adOptions)).a(this, false);

        try {
            adLoaderClient.a(new x4(new NativeAdPlaceholderListener(this, bt1, statusView)));
        } catch (RemoteException e) {
            fk.d("Failed to add google native ad listener", e);
        }

        r.a_2 videoOptionsBuilder = new r.a_2();
        // Read once in onCreate, so later changes to the checkbox do not affect these requests.
        videoOptionsBuilder.a = muteCheckBox.isChecked();
        c_2.a_2 nativeAdOptionsBuilder = new c_2.a_2();
        nativeAdOptionsBuilder.e = videoOptionsBuilder.a();
        nativeAdOptions = nativeAdOptionsBuilder.a();

        try {
            adLoaderClient.a(new d2(nativeAdOptions));
        } catch (RemoteException e) {
            fk.d("Failed to specify native ad options", e);
        }

        adListener = new ButtonEnablingAdListener(bt1);

        try {
            adLoaderClient.b(new pg2(adListener));
        } catch (RemoteException e) {
            fk.d("Failed to set AdListener.", e);
        }

        adLoader = null;

        try {
            adLoader = new d_2(this, adLoaderClient.w0());
        } catch (RemoteException e) {
            fk.c("Failed to build AdLoader.", e);
        }

        adLoader.a((new d.d.b.b.a.e_2.a_2()).a());
        statusView.setText("");


        // These are the same ids as above, so both loaders drive one button, checkbox and status
        // view, and whichever callback runs last sets their state.
        bt2 = (Button)this.findViewById(R.id.btn_refresh);
        CheckBox muteCheckBox2 = (CheckBox)this.findViewById(R.id.cb_start_muted);
        TextView statusView2 = (TextView)this.findViewById(R.id.tv_video_status);
        bt2.setEnabled(false);
        String adUnitId2 = this.getString(R.string.admob_native);
        u.a((Object)this, (Object)"context cannot be null");
        ih2 adManager2 = rh2.j.b;
        ta adOptions2 = new ta();
        ci2 adLoaderClient2 = (ci2)((lh2)new lh2(adManager2, this, adUnitId2, adOptions2)).a(this, false);

        try {
            adLoaderClient2.a(new x4(new UnifiedAdViewPopulator(this, bt2, statusView2)));
        } catch (RemoteException e) {
            fk.d("Failed to add google native ad listener", e);
        }

        r.a_2 videoOptionsBuilder2 = new r.a_2();
        videoOptionsBuilder2.a = muteCheckBox2.isChecked();
        c_2.a_2 nativeAdOptionsBuilder2 = new c_2.a_2();
        nativeAdOptionsBuilder2.e = videoOptionsBuilder2.a();
        c_2 nativeAdOptions2 = nativeAdOptionsBuilder2.a();

        try {
            adLoaderClient2.a(new d2(nativeAdOptions2));
        } catch (RemoteException e) {
            fk.d("Failed to specify native ad options", e);
        }

        ButtonReenableAdListener adListener2 = new ButtonReenableAdListener(bt2);

        try {
            adLoaderClient2.b(new pg2(adListener2));
        } catch (RemoteException e) {
            fk.d("Failed to set AdListener.", e);
        }

        d_2 adLoader2 = null;

        try {
            adLoader2 = new d_2(this, adLoaderClient2.w0());
        } catch (RemoteException e) {
            fk.c("Failed to build AdLoader.", e);
        }

        adLoader2.a((new d.d.b.b.a.e_2.a_2()).a());
        statusView2.setText("");


        // A Handler created here posts to the main thread, so ContinueRunnable runs there 3000 ms
        // after onCreate.
        new Handler().postDelayed(new ContinueRunnable(this), 3000);

        // Loaded in onCreate, before any click on the continue button.
        interstitialAd = new j_2(this);
        interstitialAd.a(this.getString(R.string.admob_interstitial));
        d.d.b.b.a.e_2 adRequest = new d.d.b.b.a.e_2.a_2().a();
        interstitialAd.a(adRequest);

        binding.button.setOnClickListener(
                new ContinueClickListener(this)
        );

        // A second interstitial is also requested. No listener is attached to it here.
        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        fbInterstitialAd.loadAd();
    }
}
