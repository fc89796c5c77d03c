// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here):
// initialises the SDK by reporting completion to the listener on the main looper, and holds the
// test switch that makes later ad loads fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    static boolean loadsFail;

    private MobileAds() {
    }

    /**
     * Ignores the context; reports completion without any SDK set-up.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    /** Test hook: when set, every later loadAd reports onAdFailedToLoad(3) (no fill) instead of an ad. */
    public static void setLoadsFailForTesting(boolean fail) {
        loadsFail = fail;
    }
}
