package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaAudioViewActivity;

import d.d.b.b.a.w.b_2;
import d.d.b.b.a.w.c_2;

public class AudioViewListener implements c_2 {
    public final RdaAudioViewActivity activity;

    public AudioViewListener(RdaAudioViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 event) {

    }
}
