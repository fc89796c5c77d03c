/*
 * Follows the launch chain from the splash through the storage permission request, the privacy
 * screen and the continue screen to the main screen, with the ads shown on the way. setUp clears
 * MyPref so the privacy flag never carries between tests, and tearDown turns the Facebook
 * load-failure switch back off. The permission tests go through Dexter: the splash starts
 * DexterActivity, which the helper builds and answers by hand because started activities are only
 * recorded.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.AudienceNetworkAds;
import com.karumi.dexter.DexterActivity;
import com.ralrirex.statussaver.videodownloader.savestories.util.StatusSaver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import app.ui.binding.PrivacyBinding;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private RdaSplashActivity splash;

    @Before
    public void setUp() {
        // commit writes synchronously, so the cleared file is in place before any activity reads
        // it.
        app.getSharedPreferences("MyPref", 0).edit().clear().commit();
    }

    @After
    public void tearDown() {
        AudienceNetworkAds.setLoadsFailForTesting(false);
    }

    private void startSplash() {
        splash = Robolectric.buildActivity(RdaSplashActivity.class).setup().get();
        // Five seconds covers the splash delay, after which the start button is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Starts the splash without permission, taps start and answers Dexter's system request. */
    private void answerPermissionRequest(int result) {
        startSplash();
        splash.startButton.performClick();
        Intent dexter = shadowOf(splash).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        // The recorded intent is built into a real DexterActivity so that its permission request
        // can be inspected and answered.
        DexterActivity dexterActivity = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexterActivity).getLastRequestedPermission();
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)), new HashSet<>(Arrays.asList(request.requestedPermissions)));
        // The system request itself is recorded as a started activity; it is answered below.
        assertEquals(request.requestCode, shadowOf(dexterActivity).getNextStartedActivityForResult().requestCode);
        // The same result goes to both permissions, so a denial means both are refused and a grant
        // means both are granted.
        dexterActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result, result});
        // Idling runs the callbacks that follow the answer, so by return the denied dialog or the
        // granted navigation has already happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dexterActivity.isFinishing());
    }

    @Test
    public void launchShowsAdAndStartButtonAfterFiveSeconds() {
        assertTrue(app instanceof StatusSaver);
        // The splash is built without idling, so the delay can be stepped in parts.
        splash = Robolectric.buildActivity(RdaSplashActivity.class).setup().get();
        assertEquals(View.INVISIBLE, splash.startButton.getVisibility());
        // At 4900 ms the button is still hidden while the native ad has already loaded. The extra
        // 100 ms reaches the 5000 ms mark, which reveals the button and hides the progress bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(View.INVISIBLE, splash.startButton.getVisibility());
        assertEquals("Video status: Ad does not contain a video asset.", splash.videoStatusText.getText().toString());
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertTrue(splash.refreshButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        assertEquals(View.INVISIBLE, splash.progressBar.getVisibility());
    }

    @Test
    public void refusedPermissionShowsDialogWhoseSettingsButtonOpensAppDetails() {
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Need Permissions", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button opens the app's details settings page for this package, with request
        // code 101.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.intent.getData());
        assertEquals(101, settings.requestCode);
    }

    @Test
    public void grantedPermissionOpensPrivacyThroughFacebookInterstitial() {
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        // The Facebook interstitial was shown and dismissed during the helper's idle, which
        // started privacy and finished the splash. The interstitial object still reports a loaded
        // ad afterwards.
        assertEquals(RdaPrivacyActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(splash.fbInterstitial.isAdLoaded());
    }

    @Test
    public void heldPermissionWithPrivacyChosenOpensMainWithoutAd() {
        // With both permissions held, the flag set and Facebook loads failing, the tap goes
        // straight to the main screen with no idle and no ad.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.getSharedPreferences("MyPref", 0).edit().putBoolean("Privacy", true).commit();
        AudienceNetworkAds.setLoadsFailForTesting(true);
        startSplash();
        splash.startButton.performClick();
        assertEquals(RdaMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tickingPrivacyStoresChoiceAndOpensContinue() {
        RdaPrivacyActivity privacy = Robolectric.buildActivity(RdaPrivacyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(privacy.binding instanceof PrivacyBinding);
        assertTrue(privacy.adMobInterstitial.isLoaded());
        // The tick stores the flag at once. The screen stays until the next idle lets the AdMob
        // interstitial run and open the continue screen.
        privacy.binding.checkBox.performClick();
        assertTrue(app.getSharedPreferences("MyPref", 0).getBoolean("Privacy", false));
        assertFalse(privacy.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RdaContinueActivity.class.getName(),
                shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void continueButtonShowsAfterThreeSecondsAndOpensMain() {
        RdaContinueActivity continueActivity = Robolectric.buildActivity(RdaContinueActivity.class).setup().get();
        // The button stays GONE until the three-second delay passes; then the progress bar is
        // hidden in its place.
        assertEquals(View.GONE, continueActivity.binding.button.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, continueActivity.binding.button.getVisibility());
        assertEquals(View.GONE, continueActivity.binding.progressBar.getVisibility());
        continueActivity.binding.button.performClick();
        // Opening main needs an idle after the tap before the start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RdaMainActivity.class.getName(),
                shadowOf(continueActivity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(continueActivity.isFinishing());
    }
}
