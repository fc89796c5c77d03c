/*
 * Routes each click, ignoring the tapped view, to RdaInfoActivity.refreshNativeAd with the
 * activity given at construction.
 */
package app.ui.info;

import android.view.View;

import com.ralrirex.statussaver.videodownloader.savestories.activities.info.RdaInfoActivity;

public class InfoClickListener implements View.OnClickListener {

    public final RdaInfoActivity activity;

    public InfoClickListener(RdaInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RdaInfoActivity.refreshNativeAd(activity);
    }
}
