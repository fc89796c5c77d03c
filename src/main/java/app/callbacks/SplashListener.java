/*
 * Completion callback for ad SDK initialization on the splash screen. Nothing happens when it
 * fires; the stored activity and the InitializationStatus argument are both unused.
 */
package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSplashActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SplashListener implements OnInitializationCompleteListener {
    public final RdaSplashActivity activity;

    public SplashListener(RdaSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus event) {

    }
}
