package app.ui.info;

import com.ralrirex.statussaver.videodownloader.savestories.activities.info.RdaAppUsageActivity;

/**
 * Reward callback that does nothing; any reward passed in is ignored.
 */
public class AppUsageDataListener implements d.d.b.b.a.w.c_2 {

    public final RdaAppUsageActivity activity;

    public AppUsageDataListener(RdaAppUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.d.b.b.a.w.b_2 reward) {}
}
