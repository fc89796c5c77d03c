/*
 * Plays the audio whose URI string comes in the "path" intent extra, with a seek bar and a time
 * label, and shows a native ad below them. A press on the play button prepares and starts the
 * player, then starts a new Thread on this activity's run, which moves the seek bar forward once a
 * second. A press while playing stops, releases and nulls the player, and the next press starts
 * again from the beginning with a new player. mediaPlayer is shared between the main thread and
 * that thread. loadNativeAd runs from onCreate and from refreshAd.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.callbacks.AudioClickListener;
import app.callbacks.AudioPlaybackListener;
import app.callbacks.AudioViewListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Locale;

/**
 * Plays an audio file with a seek bar and shows a native ad below it.
 */
public class RdaAudioViewActivity extends AppCompatActivity implements Runnable {

    public FloatingActionButton playButton;
    public SeekBar seekBar;

    /**
     * Starts out idle, so the first press can set a data source on it; releasePlayer later sets it
     * to null.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * A press that stops playback sets this to true, and the end of that same click clears it, so
     * it only skips the start block during that one press.
     */
    public boolean paused = false;

    public Button refreshButton;

    public CheckBox muteCheckBox;

    public UnifiedNativeAd nativeAd;

    public TextView statusView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_view);

        playButton = findViewById(R.id.button);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        releasePlayer();
                        seekBar.setProgress(0);
                        paused = true;
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                        }
                        playButton.setImageDrawable(ContextCompat.getDrawable(
                                RdaAudioViewActivity.this,
                                android.R.drawable.ic_media_play
                        ));
                    }
                    if (!paused) {
                        // The field is null after a stop press or a seek bar reset, because both
                        // go through releasePlayer.
                        if (mediaPlayer == null) {
                            mediaPlayer = new MediaPlayer();
                        }
                        playButton.setImageDrawable(ContextCompat.getDrawable(
                                RdaAudioViewActivity.this,
                                android.R.drawable.ic_media_pause
                        ));

                        Uri audioUri;
                        // If the extra is missing, getStringExtra returns null, and the exception
                        // that follows is caught and printed below, so nothing plays.
                        audioUri = Uri.parse(getIntent().getStringExtra("path"));
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setDataSource(getApplicationContext(), audioUri);
                        // prepare() blocks until the player is ready, so the duration is known on
                        // the next line; the bar's max is in milliseconds, matching
                        // getCurrentPosition in run.
                        mediaPlayer.prepare();
                        mediaPlayer.setLooping(false);
                        seekBar.setMax(mediaPlayer.getDuration());
                        Log.d("TAG", "Duration " + mediaPlayer.getDuration());
                        mediaPlayer.start();
                        // Each start launches its own progress thread, which runs until playback
                        // stops or reaches the duration read when the thread began.
                        new Thread(RdaAudioViewActivity.this).start();
                    }
                    paused = false;

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        TextView textView = findViewById(R.id.textView);
        seekBar = findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, boolean fromUser) {
                textView.setVisibility(View.VISIBLE);
                // Milliseconds are rounded up to whole seconds: 4200 shows "0:05", 12000 shows
                // "0:12" and 75000 shows "1:15".
                int seconds = (int) Math.ceil(progress / 1000f);
                // Only the seconds get a leading zero; minutes keep growing with no hours field,
                // so 3725000 ms shows "62:05".
                if (seconds % 60 < 10)
                    textView.setText(seconds / 60 + ":0" + seconds % 60);
                else
                    textView.setText(seconds / 60 + ":" + seconds % 60);

                //Handle seekbar thumb position
                double percent = progress / (double) seekBar.getMax();
                int offset = seekBar.getThumbOffset();
                int seekWidth = seekBar.getWidth();
                // Worked example: max 60000, progress 30000, width 1000, thumb offset 20 and label
                // width 40 give val 480, and x = seekBar x + 20 + 480 - 10 - 10, so the label's
                // left edge lands at seekBar x + 480.
                int val = (int) Math.round(percent * (seekWidth - 2 * offset));
                int labelWidth = textView.getWidth();
                textView.setX(seekBar.getX() + offset
                        + val
                        - Math.round(percent * offset)
                        - Math.round(percent * labelWidth / 2));

                //Handle main media player and its ui
                if (progress > 0 && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    releasePlayer();
                    playButton.setImageDrawable(ContextCompat.getDrawable(
                            RdaAudioViewActivity.this,
                            android.R.drawable.ic_media_play
                    ));
                    seekBar.setProgress(0);
                }
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
                textView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // Seeks only while playing; a drag on a stopped bar is undone by the reset in
                // onProgressChanged instead.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
            }
        });

        MobileAds.initialize(
                this,
                new AudioViewListener(this)
        );

        // Set up the native ad controls.
        refreshButton = findViewById(R.id.btn_refresh);
        muteCheckBox = findViewById(R.id.cb_start_muted);
        statusView = findViewById(R.id.tv_video_status);

        refreshButton.setOnClickListener(new AudioClickListener(this));

        // Must come after the three lookups above, because loadNativeAd reads all three fields.
        loadNativeAd();

    }

    /**
     * The other null checks depend on the field being set to null after release: onClick then
     * makes a fresh player, and run's loop stops. If stop or release throws, the exception is
     * printed and the field keeps the old player.
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Refreshes the displayed ad.
     */
    public static void refreshAd(RdaAudioViewActivity audioViewActivity) {
        // Delegates to loadNativeAd, so each call sends a fresh request and disables refreshButton
        // again.
        audioViewActivity.loadNativeAd();
    }

    /**
     * Loads a new native ad and shows it in the ad placeholder.
     */
    public final void loadNativeAd() {
        // Disable the refresh button until the newly loaded ad loads.
        refreshButton.setEnabled(false);

        // The button is enabled again by onAdFailedToLoad or by a loaded ad that has no video; for
        // an ad with video, nothing in this method enables it.
        String adUnitId = getString(R.string.admob_native);
        AdLoader adLoader = null;
        // Listeners and options must be attached to adLoaderBuilder before build() makes the
        // loader below.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener =
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // Destroy the previous ad before replacing it.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        // Keeping the new ad lets the next load or onDestroy destroy it, and since
                        // each load destroys the previous ad, only one is held at a time.
                        nativeAd = ad;
                        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                        // The view is inflated without a parent, so the XML root's layout
                        // parameters are dropped, and addView gives it the FrameLayout's defaults.
                        UnifiedNativeAdView adView =
                                (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);

                        populateUnifiedNativeAdView(ad, adView);
                        // Clearing first leaves exactly one ad view in the placeholder, however
                        // many times the ad is refreshed.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);

                        VideoController vc = ad.getVideoController();

                        // Updates the UI to say whether or not this ad has a video asset.
                        if (vc.hasVideoContent()) {
                            // For an aspect ratio of 1.7778 this reads "Ad contains a 1.78:1 video
                            // asset." in a locale that uses a decimal point.
                            statusView.setText(String.format(Locale.getDefault(),
                                    "Video status: Ad contains a %.2f:1 video asset.",
                                    vc.getAspectRatio()));

                            // Register callbacks for the video lifecycle events.
                            vc.setVideoLifecycleCallbacks(new AudioPlaybackListener(RdaAudioViewActivity.this));
                        } else {
                            statusView.setText("Video status: Ad does not contain a video asset.");
                            refreshButton.setEnabled(true);
                        }
                    }

                };

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.forUnifiedNativeAd(adLoadedListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // The check box is read on every load, so toggling it before a refresh decides whether the
        // next ad's video starts muted.
        videoOptionsBuilder.setStartMuted(muteCheckBox.isChecked());
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Enables the button again so a failed request can be retried.
                refreshButton.setEnabled(true);
            }
        };

        try {
            if (false) throw new RemoteException();
            adLoaderBuilder.withAdListener(adListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }

        try {
            if (false) throw new RemoteException();
            adLoader = adLoaderBuilder.build();
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to build AdLoader.", e);
        }

        adLoader.loadAd(new AdRequest.Builder().build());
        // When this runs on the main thread, no load callback can run before it returns, so
        // clearing the status here comes before any text the loaded listener sets.
        statusView.setText("");
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // Set up the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each asset view is looked up in ad_unified and must have the type it is cast to below
        // (TextView, Button, ImageView or RatingBar), or a ClassCastException follows.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is shown without a null check.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The remaining assets are hidden when missing.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE so its space collapses; the other missing assets use
            // INVISIBLE and keep their space in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the populated view with the native ad.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy and the player is released after it;
        // releasing sets mediaPlayer to null, which ends any progress thread still looping.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void run() {
        try {
            int currentPos = mediaPlayer.getCurrentPosition();
            int totalDuration = mediaPlayer.getDuration();

            // The bar updates at most once a second, so the bar and the time label lag playback by
            // up to a second; totalDuration is read once, before the loop starts.
            while (mediaPlayer != null && mediaPlayer.isPlaying() && currentPos < totalDuration) {
                try {
                    Thread.sleep(1000);
                    currentPos = mediaPlayer.getCurrentPosition();
                } catch (Exception e) {
                    // Any exception from the sleep or from the position read, including an
                    // interrupt, ends the thread without touching the seek bar.
                    return;
                }
                seekBar.setProgress(currentPos);
            }
        } catch (IllegalStateException | NullPointerException e) {
            // The main thread released or nulled the player between this thread's reads of it.
        }
    }
}
