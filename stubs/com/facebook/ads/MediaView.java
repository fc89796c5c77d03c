// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here):
// the view where a native ad's icon or media goes; a plain FrameLayout here.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
