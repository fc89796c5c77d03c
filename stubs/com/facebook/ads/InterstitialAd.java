// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here):
// a full-screen ad that loads on the main looper; show() on a loaded one reports
// onInterstitialDisplayed and then onInterstitialDismissed (posted, so a listener set right after
// show() hears them) and leaves it unloaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final boolean fail = AudienceNetworkAds.loadsFail;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = !fail;
                if (adListener == null) {
                    return;
                }
                if (fail) {
                    adListener.onError(InterstitialAd.this, new AdError(1001, "No fill"));
                } else {
                    adListener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public void destroy() {
        loaded = false;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Nothing appears here; the SDK displays the ad and reports dismissal only when the user
     * closes it.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onInterstitialDisplayed(InterstitialAd.this);
                    adListener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        return true;
    }
}
