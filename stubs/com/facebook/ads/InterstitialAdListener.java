// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here):
// the interstitial's callbacks, adding display and dismissal.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
