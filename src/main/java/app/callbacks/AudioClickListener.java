/*
 * Click handler that ignores which view was clicked and passes its stored audio view activity to
 * RdaAudioViewActivity's static refreshAd method.
 */
package app.callbacks;

import android.view.View;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaAudioViewActivity;

public class AudioClickListener implements View.OnClickListener {
    public final RdaAudioViewActivity activity;

    public AudioClickListener(RdaAudioViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RdaAudioViewActivity.refreshAd(activity);
    }
}
