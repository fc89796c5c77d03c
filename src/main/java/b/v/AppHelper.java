package b.v;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads.listeners.ContextRestartAdListener;
import app.ads.listeners.InterstitialAdHandler;
import app.ads.listeners.UnifiedAdViewPopulator;
import app.ads.listeners.VideoEndTextCallback;

/**
 * The app's own helpers: the chosen status type and folder, the privacy flag, showing an
 * interstitial before opening a screen, and filling a native ad view. The values are kept in the
 * same "MyPref" file that the privacy screen writes.
 */
public class AppHelper {

    /**
     * apply() writes in the background, but a later read in the same process already sees the new
     * value.
     */
    public static void setStatusType(Context context, String type) {
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("StatusType", type).apply();
    }

    /**
     * Returns "" when no type was stored yet, so callers can call equals on the result.
     */
    public static String getStatusType(Context context) {
        return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("StatusType", "");
    }

    public static void setStatusPath(Context context, String path) {
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("StatusPath", path).apply();
    }

    /**
     * True once the privacy box was ticked.
     */
    public static boolean isPrivacyAccepted(Context context) {
        // False when the key was never written, so an untouched install counts as not accepted.
        return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("Privacy", false);
    }

    /**
     * Shows the loaded interstitial; when it closes, the ad reloads and the intent starts.
     */
    public static void showInterstitialThenStart(Activity activity, com.google.android.gms.ads.InterstitialAd ad, Intent intent) {
        // The listener is set before show() so that the close event, which starts the intent, is
        // not missed.
        ad.setAdListener(new ContextRestartAdListener(ad, activity, intent));
        ad.show();
    }

    /**
     * Shows the loaded interstitial; when it is dismissed, the intent starts and this activity
     * finishes.
     */
    public static void showInterstitialThenStart(Activity activity, com.facebook.ads.InterstitialAd ad, Intent intent) {
        // Same order for the Audience Network ad: listener first, then show().
        ad.setAdListener(new InterstitialAdHandler(activity, intent, ad));
        ad.show();
    }

    /**
     * Fills adView from nativeAd; with video, the button is enabled when playback ends.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, Button button, TextView textView) {
        // The callback keeps its own button and text references to update them when the video
        // ends.
        UnifiedAdViewPopulator.populate(nativeAd, adView, button, textView, new VideoEndTextCallback(button, textView));
    }
}
