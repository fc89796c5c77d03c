// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here):
// holds the NativeAd.Image type of a native ad's icon (the plain ad has no icon).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
