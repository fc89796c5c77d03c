/*
 * Checks the main screen's buttons: each stores a status type, and for some a folder, in MyPref
 * through AppHelper, then opens its screen once the AdMob interstitial has closed. It also covers
 * the storage-permission gate on the status button, the info shortcuts and the exit dialog. setUp
 * clears MyPref so stored types start empty in every test.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.ralrirex.statussaver.videodownloader.savestories.activities.info.RdaInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import b.v.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MyPref", 0);

    @Before
    public void setUp() {
        // Cleared synchronously so getStatusType starts at its empty default.
        prefs.edit().clear().commit();
    }

    private RdaMainActivity startMain() {
        RdaMainActivity main = Robolectric.buildActivity(RdaMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the button, lets the loaded interstitial close, and returns the screen that opened. */
    private String open(RdaMainActivity main, int buttonId) {
        assertTrue(main.interstitialAd.isLoaded());
        main.findViewById(buttonId).performClick();
        // Asserting null here also shows that no earlier start is still queued, so the read after
        // idle belongs to this tap.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // Idle lets the interstitial close; its listener then starts the screen, and the ad is
        // loaded again for the next call.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private AlertDialog latestDialog(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void buttonsStoreTheSourceAndOpenTheirScreens() {
        // Both storage permissions are granted first, so the status buttons skip the permission
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RdaMainActivity main = startMain();
        assertEquals("Status Saver", main.getSupportActionBar().getTitle().toString());

        assertEquals(RdaPicturesVideosActivity.class.getName(), open(main, R.id.button_whatsapp_live_status));
        assertEquals("WhatsAppStatus", AppHelper.getStatusType(main));
        // The WhatsApp status button stores its type and the hidden .Statuses folder of WhatsApp.
        assertEquals("/storage/emulated/0/WhatsApp/Media/.Statuses/", prefs.getString("StatusPath", null));

        assertEquals(RdaPicturesVideosActivity.class.getName(), open(main, R.id.button_whatsapp_Business_live_status));
        assertEquals("BusinessAppStatus", AppHelper.getStatusType(main));
        assertEquals("/storage/emulated/0/WhatsApp Business/Media/.Statuses/", prefs.getString("StatusPath", null));

        assertEquals(RdaDirectChatActivity.class.getName(), open(main, R.id.button_direct_chat));
        // The direct chat button writes the WhatsApp folder back over the Business one stored by
        // the previous tap.
        assertEquals("/storage/emulated/0/WhatsApp/Media/.Statuses/", prefs.getString("StatusPath", null));

        // The two media buttons open the same screen, and as asserted here they differ only in the
        // stored type.
        assertEquals(RdaMediaActivity.class.getName(), open(main, R.id.button_received_media));
        assertEquals("WhatsAppReceivedStatus", AppHelper.getStatusType(main));

        assertEquals(RdaMediaActivity.class.getName(), open(main, R.id.button_sent_media));
        assertEquals("WhatsAppSENTStatus", AppHelper.getStatusType(main));

        assertEquals(RdaSavedStatusActivity.class.getName(), open(main, R.id.button_save_status));
        assertEquals("WhatsAppSavedStatus", AppHelper.getStatusType(main));
    }

    @Test
    public void whatsAppStatusWithoutPermissionShowsDialogWithSettings() {
        RdaMainActivity main = startMain();
        main.findViewById(R.id.button_whatsapp_live_status).performClick();
        // Without the permission nothing is stored, so the type keeps the empty default.
        assertEquals("", AppHelper.getStatusType(main));
        AlertDialog dialog = latestDialog("Need Permissions");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Settings opens for result with the app's package URI and request code 101.
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.intent.getData());
        assertEquals(101, settings.requestCode);

        // Granted on the settings page: the next tap opens the status screen.
        shadowOf(main).clearNextStartedActivities();
        // Granting only write access is enough for the next tap to pass the gate.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(RdaPicturesVideosActivity.class.getName(), open(main, R.id.button_whatsapp_live_status));
    }

    @Test
    public void infoIconAndMenuItemOpenInfo() {
        RdaMainActivity main = startMain();
        // The info icon starts info at once, with no interstitial and no idle.
        main.findViewById(R.id.info_imageView).performClick();
        assertEquals(RdaInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The menu item's start is recorded only after idling.
        shadowOf(main).clickMenuItem(R.id.info);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RdaInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsExitDialogWithRateAndExit() {
        RdaMainActivity main = startMain();
        main.onBackPressed();
        AlertDialog dialog = latestDialog("Exit App");
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The neutral button is the rate choice, which views the store page for this package.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), rate.getData());

        main.onBackPressed();
        // Positive is the exit choice and finishes the activity.
        latestDialog("Exit App").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
