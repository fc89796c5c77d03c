// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here):
// the native ad's callbacks, adding media download.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
