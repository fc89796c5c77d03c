/*
 * Robolectric tests that click the info screen's buttons and read, through the activity's shadow,
 * which intents it started. The privacy button must open the policy URL with ACTION_VIEW, and the
 * use-of-app button must start RdaAppUsageActivity only after the main looper runs. The WhatsApp
 * buttons on the info and app-usage screens must start nothing until a com.whatsapp launcher
 * activity is registered in the shadow package manager, and then start that component.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void privacyPolicyOpensBrowserAndUseOfAppOpensAppUsage() {
        RdaInfoActivity info = Robolectric.buildActivity(RdaInfoActivity.class).setup().get();
        // Drains the main looper after setup, so work posted while the activity started is
        // finished before the buttons are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.btn_privacy_policy).performClick();
        Intent browser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://privacy.example/"), browser.getData());

        info.findViewById(R.id.btn_use_Of_app).performClick();
        // Nothing has started yet because the app-usage screen is launched from work posted to the
        // main looper, which only runs at the idle below.
        assertNull(shadowOf(info).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RdaAppUsageActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkStatusAndAppUsageOpenWhatsApp() {
        RdaInfoActivity info = Robolectric.buildActivity(RdaInfoActivity.class).setup().get();
        info.findViewById(R.id.btn_check_status).performClick();
        // The package manager knows no WhatsApp activity yet, so the click starts nothing.
        assertNull(shadowOf(info).getNextStartedActivity());

        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, launcher);
        info.findViewById(R.id.btn_check_status).performClick();
        assertEquals(whatsApp, shadowOf(info).getNextStartedActivity().getComponent());

        // The second activity sees the WhatsApp entry registered above because both use the same
        // application's package manager.
        RdaAppUsageActivity appUsage = Robolectric.buildActivity(RdaAppUsageActivity.class).setup().get();
        appUsage.findViewById(R.id.btn_open_whatsapp).performClick();
        assertEquals(whatsApp, shadowOf(appUsage).getNextStartedActivity().getComponent());
    }
}
