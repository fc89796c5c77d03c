/*
 * Dialog button handler that passes the stored splash activity to its static openAppSettings
 * method, regardless of which dialog or button index raised the click.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSplashActivity;

public class SplashDialogOkListener implements DialogInterface.OnClickListener {
    public final RdaSplashActivity activity;

    public SplashDialogOkListener(RdaSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RdaSplashActivity.openAppSettings(activity);
    }
}
