package app.ui.info;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ralrirex.statussaver.videodownloader.savestories.activities.info.RdaInfoActivity;

/**
 * Mobile Ads initialization callback with an empty body; the status has no effect.
 */
public class InfoDataListener implements OnInitializationCompleteListener {

    public final RdaInfoActivity activity;

    public InfoDataListener(RdaInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {}
}
