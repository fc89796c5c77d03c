/*
 * Ad listener that overrides only the failed-load callback, so a successful load leaves the
 * button's enabled state untouched and the error code is ignored.
 */
package app.ads.listeners;

import android.widget.Button;

import com.google.android.gms.ads.AdListener;

public final class ButtonReenableAdListener extends AdListener {

    public final Button button;

    public ButtonReenableAdListener(Button button) {
        this.button = button;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Re-enable the button after ad failed to load.
        button.setEnabled(true);
    }
}
