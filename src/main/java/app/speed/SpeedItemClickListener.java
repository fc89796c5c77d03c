package app.speed;

import android.media.PlaybackParams;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import bg.devlabs.fullscreenvideoview.FullscreenVideoView;

import java.util.Locale;

/**
 * Applies the speed picked from SpeedMenu to the label and to the playback params, then calls
 * FullscreenVideoView.hide.
 */
public class SpeedItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PlaybackMarker videoView;
    public final SpeedMenu speedMenu;

    public SpeedItemClickListener(SpeedMenu speedMenu, PlaybackMarker videoView) {
        this.speedMenu = speedMenu;
        this.videoView = videoView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The item id is used as the index into speeds, matching how SpeedMenu assigns ids: id 4
        // gives 1.25.
        float speed = speedMenu.speeds.get(item.getItemId());
        String speedLabelText = String.format(Locale.getDefault(), "%.2f", speed) + "x";

        FullscreenVideoView player = (FullscreenVideoView) videoView;
        player.speedLabel.setText(speedLabelText);
        // When player.mediaPlayer is null, only the label changes.
        if (player.mediaPlayer != null) {
            PlaybackParams playbackParams = new PlaybackParams();
            playbackParams.setSpeed(speed);
            player.mediaPlayer.setPlaybackParams(playbackParams);
        }
        player.hide();
        return true;
    }
}
