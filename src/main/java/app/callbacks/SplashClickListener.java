/*
 * Click listener holding the splash activity it was built with. The view argument is unused, and
 * each click hands that stored activity to a static refresh method.
 */
package app.callbacks;

import android.view.View;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSplashActivity;

public class SplashClickListener implements View.OnClickListener {
    public final RdaSplashActivity activity;

    public SplashClickListener(RdaSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the activity's static refreshNativeAd, whichever view was clicked.
        RdaSplashActivity.refreshNativeAd(activity);
    }
}
