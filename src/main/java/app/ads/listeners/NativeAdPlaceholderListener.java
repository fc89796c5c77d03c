/*
 * When an AdMob unified native ad arrives, inflates the ad_unified layout, has AppHelper fill it
 * along with the given button and text view, and swaps it into the fl_adplaceholder frame.
 */
package app.ads.listeners;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class NativeAdPlaceholderListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Activity activity;
    public final Button button;
    public final TextView textView;

    public NativeAdPlaceholderListener(Activity activity, Button button, TextView textView) {
        this.activity = activity;
        this.button = button;
        this.textView = textView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        // Inflated with no parent, so the root's layout_ attributes are dropped and addView later
        // gives it default frame parameters.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);

        AppHelper.populateNativeAdView(nativeAd, adView, button, textView);

        // If the current layout has no such frame, the filled view is discarded; clearing first
        // keeps a single ad on screen.
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }
    }

}
