// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here):
// an empty ad request; it carries nothing in this stand-in.
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code that AdListener.onAdFailedToLoad gets when a test made loads fail. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
