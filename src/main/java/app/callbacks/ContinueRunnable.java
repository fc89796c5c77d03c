/*
 * Swaps the continue screen's loading state for its action: it removes the progress bar from
 * layout with GONE, then makes the binding's button visible.
 */
package app.callbacks;

import android.view.View;

import com.ralrirex.statussaver.videodownloader.savestories.activities.RdaContinueActivity;

public class ContinueRunnable implements Runnable {
    public final RdaContinueActivity activity;

    public ContinueRunnable(RdaContinueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.button.setVisibility(View.VISIBLE);
    }
}
