/*
 * Click handler that ignores the clicked view and passes its stored direct chat activity to
 * RdaDirectChatActivity's static reloadAd method.
 */
package app.callbacks;

import android.view.View;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaDirectChatActivity;

public class DirectChatRefreshClickListener implements View.OnClickListener {
    public final RdaDirectChatActivity activity;

    public DirectChatRefreshClickListener(RdaDirectChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RdaDirectChatActivity.reloadAd(activity);
    }
}
