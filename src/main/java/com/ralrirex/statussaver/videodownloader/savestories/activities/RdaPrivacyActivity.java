package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.ui.binding.PrivacyBaseBinding;
import app.callbacks.PrivacyCheckedListener;
import app.ads.listeners.ButtonEnablingFailListener;
import app.ads.listeners.UnifiedAdPlaceholderListener;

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

public class RdaPrivacyActivity extends h_2 {

    public InterstitialAd facebookInterstitial;
    public j_2 adMobInterstitial;

    public PrivacyBaseBinding binding;

    public Button refreshButton;
    public TextView statusView;
    public CheckBox mutedCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (PrivacyBaseBinding) e_2.a(this, R.layout.activity_privacy);
        binding.checkBox.setOnCheckedChangeListener(new PrivacyCheckedListener(this));

        refreshButton = findViewById(R.id.btn_refresh);
        mutedCheckBox = findViewById(R.id.cb_start_muted);
        statusView = findViewById(R.id.tv_video_status);

        // Stays disabled here; within this method only the two listeners handed refreshButton
        // below can enable it again.
        refreshButton.setEnabled(false);

        // Build the native ad loader
        String adUnitId = getString(R.string.admob_native_privacy);
        u.a((Object) this, (Object) "context cannot be null");
        ih2 clientProvider = rh2.j.b;
        ta adapterCreator = new ta();
        d_2 adLoader = null;
        // Throws NullPointerException, so no ad request is made when the client provider is
        // missing.
        if (clientProvider == null) {
            throw null;
        }
        ci2 loaderBuilder = (ci2) new lh2(clientProvider, this, adUnitId, adapterCreator).a(this, false);

        final UnifiedAdPlaceholderListener listener = new UnifiedAdPlaceholderListener(RdaPrivacyActivity.this, refreshButton, statusView);
        // Each RemoteException below is only logged and setup continues, so a failed step leaves
        // the loader without that listener or option.
        try {
            loaderBuilder.a(new x4(listener));
        } catch (RemoteException e) {
            fk.d("Failed to add google native ad listener", e);
        }

        r.a_2 videoOptionsBuilder = new r.a_2();
        // Read once at creation; toggling the checkbox later does not affect this request.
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

        ButtonEnablingFailListener failListener = new ButtonEnablingFailListener(refreshButton);
        try {
            loaderBuilder.b(new pg2(failListener));
        } catch (RemoteException e) {
            fk.d("Failed to set AdListener.", e);
        }

        try {
            adLoader = new d_2(this, loaderBuilder.w0());
        } catch (RemoteException e) {
            fk.c("Failed to build AdLoader.", e);
        }
        adLoader.a(new d.d.b.b.a.e_2.a_2().a());
        // Cleared after the request is sent; the placeholder listener also holds statusView.
        statusView.setText("");

        adMobInterstitial = new j_2(RdaPrivacyActivity.this);
        adMobInterstitial.a(getString(R.string.admob_interstitial_privacy));
        adMobInterstitial.a(new d.d.b.b.a.e_2.a_2().a());

        // Loaded alongside the AdMob interstitial; this Facebook unit id is shared with the
        // saved-status screen.
        facebookInterstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        facebookInterstitial.loadAd();
    }


}
