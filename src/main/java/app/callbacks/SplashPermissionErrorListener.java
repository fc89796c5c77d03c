/*
 * Reports a Dexter permission request error to the user as a short toast with a fixed message on
 * the application context. The DexterError value itself is not shown or logged.
 */
package app.callbacks;

import android.widget.Toast;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSplashActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class SplashPermissionErrorListener implements PermissionRequestErrorListener {
    public final RdaSplashActivity activity;

    public SplashPermissionErrorListener(RdaSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DexterError error) {
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
