package app.callbacks;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaDirectChatActivity;

public class DirectChatVideoCallback extends d.d.b.b.a.q.a_2 {
    public final RdaDirectChatActivity activity;

    public DirectChatVideoCallback(RdaDirectChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Runs when a() is called. It re-enables refresh and shows a fixed ended message.
        activity.refreshButton.setEnabled(true);
        activity.videoStatusText.setText("Video status: Video playback has ended.");

    }
}
