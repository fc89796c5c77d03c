/*
 * Checks how three screens handle ads: the info screen's AdMob native ad with its refresh button,
 * the pictures list's Facebook native banner, and the media hub's interstitial in front of
 * navigation. Each test builds the activity, then calls idle so ad-load callbacks queued on the
 * main looper run before the assertions. Failure cases turn on the SDKs' load-failure switches,
 * which resetAdFailures turns off after every test.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ralrirex.statussaver.videodownloader.savestories.activities.info.RdaInfoActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent.RdaWhatsAppImagesActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent.RdaWhatsAppVideosActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.status.RdaPicturesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsOnScreensTest {

    /**
     * The switches are set through static calls, so without this reset a failing setting would
     * carry into the next test.
     */
    @After
    public void resetAdFailures() {
        MobileAds.setLoadsFailForTesting(false);
        AudienceNetworkAds.setLoadsFailForTesting(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts whatever view the id finds; a missing id or a non-text view throws instead of
     * returning a value.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Info screen: the native ad fills the placeholder, a refresh replaces it, a failed load re-enables refresh. */
    @Test
    public void nativeAdFillsRefreshesAndRecoversFromFailure() {
        RdaInfoActivity info = Robolectric.buildActivity(RdaInfoActivity.class).setup().get();
        ViewGroup placeholder = info.findViewById(R.id.fl_adplaceholder);
        View refresh = info.findViewById(R.id.btn_refresh);
        idle();
        // Exactly one child means the ad view was placed after the load callback ran.
        assertEquals(1, placeholder.getChildCount());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) placeholder.getChildAt(0);
        assertEquals("Test ad", text(adView, R.id.ad_headline));
        assertEquals("Test ad body", text(adView, R.id.ad_body));
        assertEquals("Install", text(adView, R.id.ad_call_to_action));
        assertEquals("Free", text(adView, R.id.ad_price));
        // The stand-in ad has no icon, so the icon view collapses.
        assertEquals(View.GONE, adView.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_body).getVisibility());
        assertEquals("Video status: Ad does not contain a video asset.", info.videoStatusText.getText().toString());
        assertTrue(refresh.isEnabled());

        UnifiedNativeAd firstAd = info.nativeAd;
        // The click disables refresh and clears the video status at once; the new load is only
        // delivered at the next idle.
        refresh.performClick();
        assertFalse(refresh.isEnabled());
        assertEquals("", info.videoStatusText.getText().toString());
        idle();
        assertEquals(1, placeholder.getChildCount());
        // Still one child but a different view: the old ad view was replaced, not stacked.
        assertNotSame(adView, placeholder.getChildAt(0));
        assertNotSame(firstAd, info.nativeAd);
        assertTrue(refresh.isEnabled());

        // From here loads fail; a failed refresh re-enables the button but leaves the previous
        // view and ad in place.
        MobileAds.setLoadsFailForTesting(true);
        View shown = placeholder.getChildAt(0);
        UnifiedNativeAd shownAd = info.nativeAd;
        refresh.performClick();
        assertFalse(refresh.isEnabled());
        idle();
        assertTrue(refresh.isEnabled());
        assertSame(shown, placeholder.getChildAt(0));
        assertSame(shownAd, info.nativeAd);
    }

    /** Status pictures list: the Facebook banner fills its container, or the container hides on error. */
    @Test
    public void facebookBannerFillsContainerOrHidesItOnError() {
        RdaPicturesActivity pictures = Robolectric.buildActivity(RdaPicturesActivity.class).setup().get();
        ViewGroup container = pictures.findViewById(R.id.native_banner_ad_container);
        idle();
        assertEquals(1, container.getChildCount());
        View row = container.getChildAt(0);
        // The filled row is the activity's adView field itself, placed as the container's only
        // child.
        assertSame(pictures.adView, row);
        assertEquals("Test advertiser", text(row, R.id.native_ad_title));
        assertEquals("Test ad", text(row, R.id.native_ad_social_context));
        assertEquals("Sponsored", text(row, R.id.native_ad_sponsored_label));
        assertEquals("Install", text(row, R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, row.findViewById(R.id.native_ad_call_to_action).getVisibility());
        // One child in the AdChoices container means the ad's choices view was attached.
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.ad_choices_container)).getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());

        AudienceNetworkAds.setLoadsFailForTesting(true);
        // A fresh activity is built so its first load runs with the failure switch on; the earlier
        // one is unaffected.
        RdaPicturesActivity failed = Robolectric.buildActivity(RdaPicturesActivity.class).setup().get();
        idle();
        ViewGroup failedContainer = failed.findViewById(R.id.native_banner_ad_container);
        assertEquals(View.GONE, failedContainer.getVisibility());
        assertEquals(0, failedContainer.getChildCount());
    }

    /** Media hub: a loaded interstitial shows first and the list opens on close; without one it opens at once. */
    @Test
    public void interstitialShowsBeforeNavigationOrIsSkippedWhenNotLoaded() {
        RdaMediaActivity hub = Robolectric.buildActivity(RdaMediaActivity.class).setup().get();
        // Idling here completes the first interstitial load.
        idle();
        assertTrue(hub.interstitialAd.isLoaded());
        hub.findViewById(R.id.btn_media_images).performClick();
        // Nothing starts while the interstitial is showing; peek leaves the recorded starts
        // unchanged.
        assertNull(shadowOf(hub).peekNextStartedActivity());
        // Idling lets the interstitial close, and its listener then starts the images list.
        idle();
        assertEquals(RdaWhatsAppImagesActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // The close listener requested the next interstitial, which loaded again.
        assertTrue(hub.interstitialAd.isLoaded());

        MobileAds.setLoadsFailForTesting(true);
        RdaMediaActivity noAd = Robolectric.buildActivity(RdaMediaActivity.class).setup().get();
        idle();
        // With the interstitial not loaded, the tap below starts the videos list at once, with no
        // idle in between.
        assertFalse(noAd.interstitialAd.isLoaded());
        noAd.findViewById(R.id.btn_media_videos).performClick();
        assertEquals(RdaWhatsAppVideosActivity.class.getName(),
                shadowOf(noAd).getNextStartedActivity().getComponent().getClassName());
    }
}
