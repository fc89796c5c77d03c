/*
 * Handles the close of an AdMob interstitial: it requests a fresh ad on the same object, launches
 * the stored intent, then finishes the activity that showed the ad.
 */
package app.ads.listeners;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class ActivityRestartAdListener extends AdListener {

    public final InterstitialAd ad;
    public final Activity activity;
    public final Intent intent;

    public ActivityRestartAdListener(InterstitialAd ad, Activity activity, Intent intent) {
        this.ad = ad;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        ad.loadAd(new AdRequest.Builder().build());
        activity.startActivity(intent);
        // Finishing after the launch keeps this screen off the back stack.
        activity.finish();
    }
}
