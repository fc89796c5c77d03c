package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaAudioViewActivity;

public class AudioPlaybackListener extends d.d.b.b.a.q.a_2 {
    public final RdaAudioViewActivity activity;

    public AudioPlaybackListener(RdaAudioViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Runs when a() is called. It re-enables refresh and shows a fixed ended message.
        activity.refreshButton.setEnabled(true);
        activity.statusView.setText("Video status: Video playback has ended.");
    }
}
