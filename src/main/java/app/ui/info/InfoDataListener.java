package app.ui.info;

import com.ralrirex.statussaver.videodownloader.savestories.activities.info.RdaInfoActivity;

/**
 * Reward callback with an empty body; rewards have no effect.
 */
public class InfoDataListener implements d.d.b.b.a.w.c_2 {

    public final RdaInfoActivity activity;

    public InfoDataListener(RdaInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.d.b.b.a.w.b_2 reward) {}
}
