/*
 * Checks the direct chat screen. A chosen country code plus a number opens a chooser wrapping a
 * SENDTO intent for WhatsApp, while an empty or rejected number only shows a toast.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DirectChatTest {

    @Test
    public void countryAndNumberOpenWhatsAppChat() {
        RdaDirectChatActivity activity = Robolectric.buildActivity(RdaDirectChatActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout placeholder = activity.findViewById(R.id.fl_adplaceholder);
        // After idle, the native ad view fills the placeholder.
        assertTrue(placeholder.getChildAt(0) instanceof UnifiedNativeAdView);

        activity.findViewById(R.id.ccp).performClick();
        AlertDialog countries = ShadowAlertDialog.getLatestAlertDialog();
        // The country picker is an AlertDialog list; the item index is found by its label, and an
        // absent label would give -1.
        shadowOf(countries).clickOnItem(Arrays.asList(shadowOf(countries).getItems()).indexOf("India (+91)"));
        ((EditText) activity.findViewById(R.id.phone_number_edt)).setText("9876543210");
        activity.findViewById(R.id.btn_open_chat).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The WhatsApp intent is wrapped in a chooser and carried in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent chat = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, chat.getAction());
        // Country code 91 and 9876543210 are joined after a plus into one smsto number.
        assertEquals("smsto:+919876543210", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());
    }

    @Test
    public void invalidNumberShowsToastAndOpensNothing() {
        RdaDirectChatActivity activity = Robolectric.buildActivity(RdaDirectChatActivity.class).setup().get();
        // Covers an empty field and a five-digit number with the default country.
        // getNextStartedActivity removes what it returns, so null means nothing started for that
        // number.
        for (String number : new String[] {"", "65025"}) {
            ((EditText) activity.findViewById(R.id.phone_number_edt)).setText(number);
            activity.findViewById(R.id.btn_open_chat).performClick();
            assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
