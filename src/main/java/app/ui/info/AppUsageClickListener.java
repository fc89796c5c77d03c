/*
 * Click handler that hands every click, whichever view was tapped, to the static refreshNativeAd
 * of the activity it was built with.
 */
package app.ui.info;

import android.view.View;

import com.ralrirex.statussaver.videodownloader.savestories.activities.info.RdaAppUsageActivity;

public class AppUsageClickListener implements View.OnClickListener {

    public final RdaAppUsageActivity activity;

    public AppUsageClickListener(RdaAppUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Refresh the displayed content with a new ad.
        RdaAppUsageActivity.refreshNativeAd(activity);
    }
}
