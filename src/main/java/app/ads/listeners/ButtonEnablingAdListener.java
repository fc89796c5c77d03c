/*
 * Turns the held button back on when an ad fails to load, whatever the error code; no other ad
 * event is overridden.
 */
package app.ads.listeners;

import android.widget.Button;

import com.google.android.gms.ads.AdListener;

public final class ButtonEnablingAdListener extends AdListener {

    public final Button button;

    public ButtonEnablingAdListener(Button button) {
        this.button = button;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        button.setEnabled(true);
    }
}
