/*
 * Completion callback for ad SDK initialization on the audio view screen. Its body is empty, and
 * the activity it stores is not read anywhere in this class.
 */
package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaAudioViewActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AudioViewListener implements OnInitializationCompleteListener {
    public final RdaAudioViewActivity activity;

    public AudioViewListener(RdaAudioViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus event) {

    }
}
