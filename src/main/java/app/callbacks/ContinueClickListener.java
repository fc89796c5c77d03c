package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.ads.listeners.ActivityRestartAdListener;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaContinueActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMainActivity;

import d.d.b.b.a.j_2;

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
        // When interstitialAd.a() is true, b() runs and the listener receives the intent to use
        // later. Otherwise the main screen opens at once and this activity finishes.
        if (activity.interstitialAd.a()) {
            j_2 interstitialAd = activity.interstitialAd;
            interstitialAd.b();
            interstitialAd.a(new ActivityRestartAdListener(interstitialAd,activity, intent));
        } else {
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
