/*
 * Click handler bound at construction to one saved-status activity. Each click refreshes that
 * activity's ad through an instance method rather than a static one.
 */
package app.callbacks;

import android.view.View;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSavedStatusActivity;

public class SavedStatusClickListener implements View.OnClickListener {
    public final RdaSavedStatusActivity activity;

    public SavedStatusClickListener(RdaSavedStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the activity's refreshAd, whichever view was clicked.
        activity.refreshAd();
    }
}
