/*
 * Builds the ad_unified view for each loaded unified native ad, lets AppHelper populate it with
 * the button and text view, and places it in fl_adplaceholder.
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

public final class UnifiedAdPlaceholderListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final Activity activity;
    public final Button button;
    public final TextView textView;

    public UnifiedAdPlaceholderListener(Activity activity, Button button, TextView textView) {
        this.activity = activity;
        this.button = button;
        this.textView = textView;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        // With a null parent the root's layout_ attributes are ignored; the frame supplies default
        // parameters when the view is added.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);

        AppHelper.populateNativeAdView(nativeAd, adView, button, textView);

        // A missing frame means the populated view is dropped; otherwise old children are removed
        // so only the new ad remains.
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }
    }

}
