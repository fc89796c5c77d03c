/*
 * When an AdMob interstitial closes, requests the next ad on the same object and starts the stored
 * intent from a plain Context.
 */
package app.ads.listeners;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class ContextRestartAdListener extends AdListener {

    public final InterstitialAd ad;
    public final Context context;
    public final Intent intent;

    public ContextRestartAdListener(InterstitialAd ad, Context context, Intent intent) {
        this.ad = ad;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        ad.loadAd(new AdRequest.Builder().build());
        // Nothing is finished here, so the screen that showed the ad stays on the back stack.
        context.startActivity(intent);
    }
}
