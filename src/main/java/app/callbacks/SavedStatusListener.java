/*
 * Completion callback for ad SDK initialization on the saved-status screen. It keeps the activity
 * reference, but the callback body is empty and ignores the status.
 */
package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSavedStatusActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SavedStatusListener implements OnInitializationCompleteListener {
    public final RdaSavedStatusActivity activity;

    public SavedStatusListener(RdaSavedStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus event) {

    }
}
