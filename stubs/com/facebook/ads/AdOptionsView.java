// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here):
// the AdChoices icon of a native ad; an empty LinearLayout here.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
