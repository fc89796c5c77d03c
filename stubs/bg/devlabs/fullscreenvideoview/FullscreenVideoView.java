/*
 * A small working replacement for the FullscreenVideoView library (bg.devlabs.fullscreenvideoview), which no
 * registry serves, written from its callers in this app: RdaVideoViewerActivity, VideoViewerStartPlaybackTask,
 * app.speed (SpeedMenu, SpeedItemClickListener, PlaybackMarker), app.orientation (FullscreenOrientationListener)
 * and app.controller (PlayerControls). It plays the file with android.media.MediaPlayer.
 */
package bg.devlabs.fullscreenvideoview;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.controller.PlayerControls;
import app.orientation.FullscreenOrientationListener;
import app.speed.PlaybackMarker;
import app.speed.SpeedItemClickListener;
import app.speed.SpeedMenu;

import java.io.IOException;
import java.util.Locale;

/**
 * A video surface with a controller bar (play/pause, seek bar, speed label, full-screen button) that shows on
 * touch and hides itself after a few seconds.
 */
public class FullscreenVideoView extends FrameLayout implements PlayerControls, PlaybackMarker, SurfaceHolder.Callback {

    /** The player: null before setupMediaPlayer, after a failed setup and after release(). */
    public MediaPlayer mediaPlayer;
    /** Shows the playback speed, "1.00x" at first; a click opens SpeedMenu. */
    public final TextView speedLabel;
    public final ImageButton playPauseButton, fullscreenButton;
    public final SeekBar seekBar;
    public final LinearLayout controls;
    public final FullscreenOrientationListener orientationListener;

    private final SurfaceView surface;
    private boolean surfaceReady;
    private int normalWidth, normalHeight;

    private final Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                postDelayed(this, 500);
            }
        }
    };

    public FullscreenVideoView(Context context) {
        this(context, null);
    }

    public FullscreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        controls = new LinearLayout(context);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        controls.setBackgroundColor(0x88000000);
        playPauseButton = new ImageButton(context);
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        playPauseButton.setBackgroundColor(Color.TRANSPARENT);
        playPauseButton.setOnClickListener(v -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) pause(); else start();
        });
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                removeCallbacks(hideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                show();
            }
        });
        speedLabel = new TextView(context);
        speedLabel.setTextColor(Color.WHITE);
        speedLabel.setPadding(24, 24, 24, 24);
        speedLabel.setText(String.format(Locale.getDefault(), "%.2f", 1.0f) + "x");
        speedLabel.setOnClickListener(v -> {
            // The controls stay up while the menu is open; picking a speed hides them.
            removeCallbacks(hideControls);
            SpeedMenu speedMenu = new SpeedMenu(getContext(), speedLabel);
            speedMenu.setOnMenuItemClickListener(new SpeedItemClickListener(speedMenu, this));
            speedMenu.show();
        });
        fullscreenButton = new ImageButton(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setBackgroundColor(Color.TRANSPARENT);
        fullscreenButton.setOnClickListener(v -> toggleFullscreen());
        controls.addView(playPauseButton);
        controls.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        controls.addView(speedLabel);
        controls.addView(fullscreenButton);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        orientationListener = new FullscreenOrientationListener(context, this);
    }

    /** Opens the file and prepares it, so that the player can start at once. */
    public void setupMediaPlayer(String path) {
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> requestLayout());
            mediaPlayer.setOnCompletionListener(mp -> pause());
            if (surfaceReady) mediaPlayer.setDisplay(surface.getHolder());
            mediaPlayer.prepare();
            seekBar.setMax(mediaPlayer.getDuration());
        } catch (IOException | RuntimeException e) {
            Log.e("FullscreenVideoView", "Cannot play " + path, e);
            release();
        }
    }

    /** The playing state, after mediaPlayer.start(): pause icon, moving seek bar, controls shown. */
    public void showPlaying() {
        playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        removeCallbacks(updateProgress);
        post(updateProgress);
        show();
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            showPlaying();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        removeCallbacks(updateProgress);
    }

    @Override
    public void seekTo(long position) {
        if (mediaPlayer != null) mediaPlayer.seekTo((int) position);
    }

    @Override
    public void release() {
        removeCallbacks(updateProgress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void show() {
        controls.setVisibility(VISIBLE);
        removeCallbacks(hideControls);
        postDelayed(hideControls, 3000);
    }

    @Override
    public void hide() {
        removeCallbacks(hideControls);
        controls.setVisibility(GONE);
    }

    /** Landscape (landscapeMode) with the system bars and the action bar hidden, or back (portraitMode). */
    private void toggleFullscreen() {
        FullscreenOrientationListener listener = orientationListener;
        listener.fullscreen = !listener.fullscreen;
        listener.setOrientation(listener.fullscreen ? listener.landscapeMode.code : listener.portraitMode.code);
        listener.toggleSystemUi();
        listener.setActionBarVisible(!listener.fullscreen);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (listener.fullscreen) {
            normalWidth = params.width;
            normalHeight = params.height;
            params.width = params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = normalWidth;
            params.height = normalHeight;
        }
        setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) show();
        return true;
    }

    /** Fits the surface to the video's aspect ratio inside the view. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mediaPlayer == null || mediaPlayer.getVideoWidth() <= 0 || mediaPlayer.getVideoHeight() <= 0) return;
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        if (width * mediaPlayer.getVideoHeight() > height * mediaPlayer.getVideoWidth()) {
            width = height * mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight();
        } else {
            height = width * mediaPlayer.getVideoHeight() / mediaPlayer.getVideoWidth();
        }
        surface.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (orientationListener.canDetectOrientation()) orientationListener.enable();
    }

    /** The activity's onDestroy leaves the player alone: playback stops here. */
    @Override
    protected void onDetachedFromWindow() {
        orientationListener.disable();
        removeCallbacks(hideControls);
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        pause();
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }
}
