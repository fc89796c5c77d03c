/*
 * Drives the audio screen through one play, seek and stop cycle on a file created in the
 * received-audio folder. MediaTestFiles makes the file, and tearDown deletes it. The player is
 * read from the activity's mediaPlayer field, which is null once playback stops.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import status.saver.app.core.main.utils.StatusPaths;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    private final MediaTestFiles files = new MediaTestFiles();

    @After
    public void tearDown() {
        files.deleteAll();
    }

    @Test
    public void playSeekAndStop() {
        String path = files.file(StatusPaths.receivedAudio + "player.mp3");
        // Registers a 90000 ms duration with no preparation delay for this path; ShadowMediaPlayer
        // needs media info for a data source before it can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(90000, 0));
        RdaAudioViewActivity player = Robolectric.buildActivity(RdaAudioViewActivity.class,
                new Intent().putExtra("path", path)).setup().get();
        FloatingActionButton button = player.findViewById(R.id.button);
        SeekBar seekBar = player.findViewById(R.id.seekbar);

        button.performClick();
        assertEquals(DataSource.toDataSource(path), shadowOf(player.mediaPlayer).getDataSource());
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(button.getDrawable()).getCreatedFromResId());
        // The seek bar's range is the duration in milliseconds.
        assertEquals(90000, seekBar.getMax());

        // Releasing the thumb while playing seeks there.
        seekBar.setProgress(12000);
        // setProgress from code fires no tracking callbacks, so the thumb release is simulated by
        // calling the listener directly.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12000, player.mediaPlayer.getCurrentPosition());
        TextView label = player.findViewById(R.id.textView);
        // 12000 ms is 12 s, shown as 0:12. The label follows the thumb even without a release, so
        // 75000 ms shows 1:15.
        assertEquals("0:12", label.getText().toString());
        seekBar.setProgress(75000);
        assertEquals("1:15", label.getText().toString());

        button.performClick();
        // The second tap stops and drops the player, switching the icon back to play and the bar
        // to zero.
        assertNull(player.mediaPlayer);
        assertEquals(android.R.drawable.ic_media_play, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(0, seekBar.getProgress());
    }
}
