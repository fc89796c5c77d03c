/*
 * Listens to a com.facebook.ads interstitial, and each of its six callbacks writes a log line
 * under the tag FBAds. Only dismissal does more: it launches the stored intent, asks the same
 * interstitial to load again and finishes the activity. Errors, loads, clicks and impressions are
 * only logged, so a failed load never triggers navigation by itself.
 */
package app.ads.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ads.util.MiscUtils;

public final class InterstitialAdHandler implements InterstitialAdListener {

    public final Activity activity;
    public final Intent intent;
    public final InterstitialAd interstitialAd;

    public InterstitialAdHandler(Activity activity, Intent intent, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.intent = intent;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e("FBAds", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e("FBAds", "Interstitial ad dismissed.");
        activity.startActivity(intent);
        // Reloading reuses the instance held here, so whoever shows it next gets the newly
        // requested ad.
        interstitialAd.loadAd();
        activity.finish();
    }

    /**
     * Only the error message is logged; the error code on adError is not read.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.e("FBAds", MiscUtils.newStringBuilder("Interstitial ad failed to load: ")
                .append(adError.getErrorMessage())
                .toString()
        );
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("FBAds", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("FBAds", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("FBAds", "Interstitial ad impression logged!");
    }
}
