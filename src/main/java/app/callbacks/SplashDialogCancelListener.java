/*
 * Dialog button handler that only cancels the dialog it was clicked in. The splash activity
 * reference and the button index are both left unused.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSplashActivity;

public class SplashDialogCancelListener implements DialogInterface.OnClickListener {
    public final RdaSplashActivity activity;

    public SplashDialogCancelListener(RdaSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
