// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here):
// told when MobileAds.initialize has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
