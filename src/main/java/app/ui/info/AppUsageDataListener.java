package app.ui.info;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ralrirex.statussaver.videodownloader.savestories.activities.info.RdaAppUsageActivity;

/**
 * Mobile Ads initialization callback that does nothing; the status passed in is ignored.
 */
public class AppUsageDataListener implements OnInitializationCompleteListener {

    public final RdaAppUsageActivity activity;

    public AppUsageDataListener(RdaAppUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {}
}
