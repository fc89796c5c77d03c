package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSavedStatusActivity;

import d.d.b.b.a.w.b_2;
import d.d.b.b.a.w.c_2;

public class SavedStatusListener implements c_2 {
    public final RdaSavedStatusActivity activity;

    public SavedStatusListener(RdaSavedStatusActivity activity) {
        this.activity = activity;
    }

    /**
     * The body is empty, so the event has no effect.
     */
    @Override
    public void a(b_2 event) {

    }
}
