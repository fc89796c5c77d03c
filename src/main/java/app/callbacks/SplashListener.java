package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaSplashActivity;

import d.d.b.b.a.w.b_2;
import d.d.b.b.a.w.c_2;

public class SplashListener implements c_2 {
    public final RdaSplashActivity activity;

    public SplashListener(RdaSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 event) {

    }
}
