package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaDirectChatActivity;

import d.d.b.b.a.w.b_2;
import d.d.b.b.a.w.c_2;

public class AdsInitListener implements c_2 {
    public final RdaDirectChatActivity activity;

    public AdsInitListener(RdaDirectChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 event) {

    }
}
