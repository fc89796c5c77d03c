/*
 * Completion callback for ad SDK initialization that does nothing when called. It stores the
 * direct chat activity it was built with, but never reads it here.
 */
package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaDirectChatActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdsInitListener implements OnInitializationCompleteListener {
    public final RdaDirectChatActivity activity;

    public AdsInitListener(RdaDirectChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus event) {

    }
}
