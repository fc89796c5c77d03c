/*
 * Click handler on the main screen that opens the info activity with a plain explicit intent. It
 * adds no flags and does not finish the main activity, unlike the permission and continue flows.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaMainActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.info.RdaInfoActivity;

public class InfoClickListener implements View.OnClickListener {
    public final RdaMainActivity activity;

    public InfoClickListener(RdaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RdaInfoActivity.class);
        activity.startActivity(intent);
    }
}
