/*
 * Enables the held button when an ad load fails and ignores the error code; other ad callbacks are
 * not overridden.
 */
package app.ads.listeners;

import android.widget.Button;

import com.google.android.gms.ads.AdListener;

public final class ButtonEnablingFailListener extends AdListener {

  public final Button button;

  public ButtonEnablingFailListener(Button button) {
    this.button = button;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    button.setEnabled(true);
  }
}
