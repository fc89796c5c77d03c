// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here):
// the status handed to OnInitializationCompleteListener; it carries nothing here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
