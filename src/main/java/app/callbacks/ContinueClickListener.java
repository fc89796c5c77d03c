package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.ads.listeners.ActivityRestartAdListener;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaContinueActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMainActivity;

import com.google.android.gms.ads.InterstitialAd;

public class ContinueClickListener implements View.OnClickListener {
    public final RdaContinueActivity activity;

    public ContinueClickListener(RdaContinueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RdaMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // When interstitialAd.isLoaded() is true, show() runs and the listener receives the intent
        // to use later. Otherwise the main screen opens at once and this activity finishes.
        if (activity.interstitialAd.isLoaded()) {
            InterstitialAd interstitialAd = activity.interstitialAd;
            interstitialAd.show();
            interstitialAd.setAdListener(new ActivityRestartAdListener(interstitialAd,activity, intent));
        } else {
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
