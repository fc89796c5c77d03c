/*
 * Exercises the video viewer activity and its FullscreenVideoView: playback through the shadow
 * media player, the speed popup, full-screen toggling, download and share, a download whose source
 * was deleted, orientation changes from the orientation listener, and the hidden download button
 * under the saved type. setUp writes a small file with a fixed name into the status folder and
 * registers it with the shadow player. Every test then opens the viewer through open, which stores
 * the status type and passes the file path as the path extra. tearDown deletes the copy and the
 * saved folders before the helper removes the source.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.orientation.FullscreenOrientationListener;
import b.v.AppHelper;
import bg.devlabs.fullscreenvideoview.FullscreenVideoView;
import status.saver.app.core.main.utils.StatusPaths;

@RunWith(RobolectricTestRunner.class)
public class VideoViewerTest {

    private final MediaTestFiles files = new MediaTestFiles();
    private final File video = new File(StatusListsTest.STATUSES + "viewer_test.mp4");
    /**
     * The download is expected to keep the source name, so the copy's path is known in advance:
     * the same name under savedVideosPath.
     */
    private final File saved = new File(StatusPaths.savedVideosPath + video.getName());

    @Before
    public void setUp() throws Exception {
        // files.file creates the file and records it for cleanup, and the stream then writes into
        // it.
        try (FileOutputStream out = new FileOutputStream(files.file(video.getPath()))) {
            // Non-empty content, so the length check after download compares real bytes rather
            // than two empty files.
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // Registers media info for this exact path so the shadow player can prepare it; the viewer
        // must use the same path as its data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    @After
    public void tearDown() {
        // The copy and the folders the download made, then the status file.
        saved.delete();
        new File(StatusPaths.savedVideosPath).delete();
        // basePath is removed only once it is empty; a folder that still holds files is left in
        // place.
        new File(StatusPaths.basePath).delete();
        files.deleteAll();
    }

    /**
     * Stores the type before building the viewer, because the download button's visibility is
     * expected to follow it; buildActivity fills in the intent's component from the class.
     */
    private RdaVideoViewerActivity open(String source) {
        AppHelper.setStatusType(RuntimeEnvironment.getApplication(), source);
        return Robolectric.buildActivity(RdaVideoViewerActivity.class,
                new Intent().putExtra("path", video.getPath())).setup().get();
    }

    @Test
    public void playsWithSpeedMenuAndFullScreen() {
        RdaVideoViewerActivity viewer = open("WhatsAppStatus");
        FullscreenVideoView videoView = viewer.videoView;
        // The player is prepared right after setup; playback starts only once main-looper time
        // passes, as the next check shows.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(videoView.mediaPlayer).getState());
        assertEquals(DataSource.toDataSource(video.getPath()), shadowOf(videoView.mediaPlayer).getDataSource());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(videoView.mediaPlayer).getState());

        // The shadow player keeps no playback params, so a recording player takes the speed.
        List<Float> speeds = new ArrayList<>();
        MediaPlayer player = videoView.mediaPlayer;
        // The replacement overrides only setPlaybackParams and records the speed instead of
        // applying it; it is released and the original player restored afterwards, so the
        // full-screen steps use the prepared player.
        videoView.mediaPlayer = new MediaPlayer() {
            @Override
            public void setPlaybackParams(PlaybackParams params) {
                speeds.add(params.getSpeed());
            }
        };
        videoView.speedLabel.performClick();
        // findList searches the popup's whole view tree, because the list can sit inside wrapper
        // views.
        ListView menu = findList(shadowOf(viewer.getApplication()).getLatestPopupWindow().getContentView());
        // Position 4 of the speed menu holds 1.25x, and the click passes that same position and
        // its id.
        assertEquals("1.25x", menu.getAdapter().getItem(4).toString());
        menu.performItemClick(null, 4, menu.getAdapter().getItemId(4));
        // Exactly one setPlaybackParams call, with 1.25, so the chosen speed is applied once.
        assertEquals(List.of(1.25f), speeds);
        assertEquals("1.25x", videoView.speedLabel.getText().toString());
        // Choosing a speed also hides the controls.
        assertEquals(View.GONE, videoView.controls.getVisibility());
        videoView.mediaPlayer.release();
        videoView.mediaPlayer = player;

        // The first click enters full screen; idling lets the orientation request and the action
        // bar change take effect.
        videoView.fullscreenButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, viewer.getRequestedOrientation());
        assertFalse(viewer.getSupportActionBar().isShowing());
        // The second click leaves full screen, returning to portrait with the action bar shown.
        videoView.fullscreenButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, viewer.getRequestedOrientation());
        assertTrue(viewer.getSupportActionBar().isShowing());
    }

    @Test
    public void downloadsAndShares() {
        RdaVideoViewerActivity viewer = open("WhatsAppStatus");
        assertEquals(View.VISIBLE, viewer.downloadButton.getVisibility());
        viewer.downloadButton.performClick();
        assertTrue(saved.isFile());
        // The same length as the source shows that the content was copied, not just an empty file
        // created.
        assertEquals(video.length(), saved.length());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());

        viewer.shareButton.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        MediaTestFiles.assertServedToAnotherApp(send, send.getParcelableExtra(Intent.EXTRA_STREAM), video.getName());
    }

    @Test
    public void downloadOfAVideoThatIsGoneIsNotConfirmed() {
        RdaVideoViewerActivity viewer = open("WhatsAppStatus");
        // Deleted after the viewer opened, so only the click finds the source missing.
        video.delete();
        viewer.downloadButton.performClick();
        assertFalse(saved.exists());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void fullScreenTurnsWithTheDeviceAndIgnoresAFlatOne() {
        // Auto-rotate is turned on before the viewer opens, because the orientation checks below
        // depend on it.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "accelerometer_rotation", 1);
        RdaVideoViewerActivity viewer = open("WhatsAppStatus");
        FullscreenOrientationListener listener = viewer.videoView.orientationListener;
        // Called directly instead of waiting for sensor events; 90 degrees is a device turned
        // sideways, so landscape is requested.
        listener.onOrientationChanged(90);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, viewer.getRequestedOrientation());
        // Laid flat, the device reports no orientation, which is not upright.
        listener.onOrientationChanged(OrientationEventListener.ORIENTATION_UNKNOWN);
        // ORIENTATION_UNKNOWN, which is -1, leaves the earlier landscape request in place.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, viewer.getRequestedOrientation());
        // 3 degrees is close to the natural upright position, so portrait is requested again.
        listener.onOrientationChanged(3);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, viewer.getRequestedOrientation());
    }

    @Test
    public void savedVideoHasNoDownload() {
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        assertEquals(View.INVISIBLE, open("WhatsAppSavedStatus").downloadButton.getVisibility());
    }

    /**
     * Depth-first search for the first ListView in a view tree: it returns the view itself if that
     * is a ListView, and null when none is found, including for a leaf that is not a group.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }
}
