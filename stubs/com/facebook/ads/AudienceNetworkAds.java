// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here):
// initialisation does nothing here; it holds the test switch that makes later ad loads fail.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    static boolean loadsFail;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }

    /** Test hook: when set, every later loadAd reports onError with a "No fill" AdError instead of an ad. */
    public static void setLoadsFailForTesting(boolean fail) {
        loadsFail = fail;
    }
}
