package app.speed;

import android.media.PlaybackParams;
import android.view.MenuItem;

import b.b.p.p0;

import bg.devlabs.fullscreenvideoview.VideoControllerView;

import c.a.a.e_2;
import c.a.a.p;
import app.speed.a_2;

import java.util.Locale;

/**
 * Applies the speed picked from SpeedMenu to the label and to the playback params, then calls
 * VideoControllerView.a.
 */
public class SpeedItemClickListener implements p0.b_2 {
    public final a_2 holder;
    public final SpeedMenu speedMenu;

    public SpeedItemClickListener(SpeedMenu speedMenu, a_2 holder) {
        this.speedMenu = speedMenu;
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The item id is used as the index into speeds, matching how SpeedMenu assigns ids: id 4
        // gives 1.25.
        float speed = speedMenu.speeds.get(item.getItemId());
        String speedLabelText = String.format(Locale.getDefault(), "%.2f", speed) + "x";

        p player = (p) ((e_2.a) holder).this$0.b;
        player.a.j.m.a.setText(speedLabelText);
        // When player.a.b is null, only the label changes.
        if (player.a.b != null) {
            PlaybackParams myPlayBackParams = new PlaybackParams();
            myPlayBackParams.setSpeed(speed);
            player.a.b.setPlaybackParams(myPlayBackParams);
        }
        VideoControllerView.a(player.a);
        return true;
    }
}
