/*
 * Plays the video whose file path arrives in the "path" intent extra full-screen, starting it one
 * second after creation through VideoViewerStartPlaybackTask. Share and download buttons hand off
 * to VideoViewerClickListener and VideoViewerDownloadClickListener; the download button is hidden
 * for three status types that AppHelper.getStatusType reports. downloadVideo copies the file into
 * StatusPaths.savedVideosPath, registers it with the media scanner, shows the Facebook
 * interstitial if loaded and confirms with a toast. showNativeBannerAd fills a Facebook native
 * banner row into native_banner_ad_container, and onDestroy releases the interstitial and banner.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.VideoViewerAdEventListener;
import app.callbacks.VideoViewerAdListener;
import app.callbacks.VideoViewerClickListener;
import app.callbacks.VideoViewerDownloadClickListener;
import app.callbacks.VideoViewerStartPlaybackTask;
import status.saver.app.core.main.utils.StatusPaths;

import androidx.appcompat.app.AppCompatActivity;
import b.v.AppHelper;

import bg.devlabs.fullscreenvideoview.FullscreenVideoView;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import com.google.android.gms.ads.AdRequest;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class RdaVideoViewerActivity extends AppCompatActivity{

    public FullscreenVideoView videoView;
    public ImageView downloadButton,shareButton;

    public InterstitialAd fbInterstitial;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeAdView;
    public NativeBannerAd nativeBannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_viewer);


            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(getString(R.string.admob_interstitial));
            adMobInterstitial.loadAd(new AdRequest.Builder().build());

        videoView = findViewById(R.id.fullscreenVideoView);
        downloadButton = findViewById(R.id.download_video);
        shareButton = findViewById(R.id.video_share);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);

        // The save button is hidden for the three WhatsApp source names and shown otherwise. The
        // match is exact and case-sensitive, and AppHelper.getStatusType(this) must not return null.
        if (AppHelper.getStatusType(this).equals("WhatsAppSavedStatus") ||
                AppHelper.getStatusType(this).equals("WhatsAppReceivedStatus") ||
                AppHelper.getStatusType(this).equals("WhatsAppSENTStatus")) {
            downloadButton.setVisibility(View.INVISIBLE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
        }

        // A missing "path" extra gives null, and new File(null) throws NullPointerException.
        String videoPath = getIntent().getStringExtra("path");

        File file = new File(videoPath);
        videoView.setupMediaPlayer(file.getPath());

        // The no-argument Handler uses the looper of the thread running onCreate, the main thread,
        // and runs the playback task after 1000 ms.
        new Handler().postDelayed(new VideoViewerStartPlaybackTask(this), 1000);

        // VideoViewerDownloadClickListener is attached to the download button and
        // VideoViewerClickListener to share.
        downloadButton.setOnClickListener(new VideoViewerDownloadClickListener(this));
        shareButton.setOnClickListener(new VideoViewerClickListener(this));


        // downloadVideo shows this interstitial only when isAdLoaded() reports true.
        fbInterstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(new VideoViewerAdEventListener(this))
                        .build());

        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));

        nativeBannerAd =
                new NativeBannerAd(
                        RdaVideoViewerActivity.this,
                        getString(R.string.fb_native_banner));

        nativeBannerAd.loadAd(
                nativeBannerAd
                        .buildLoadAdConfig()
                        .withAdListener(new VideoViewerAdListener(this))
                .build());

    }

    @Override
    public void onDestroy() {
        // The ads go with the screen.
        fbInterstitial.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Sends the uri as EXTRA_STREAM with type video/mp4 through a chooser, granting the receiving
     * app read access to that uri.
     */
    public static void shareVideo(RdaVideoViewerActivity context,Uri uri){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share Video Using"));


    }

    /**
     * Reads the same "path" extra that onCreate played, so both work on the same source file.
     */
    public static void downloadVideo(RdaVideoViewerActivity context){

         String videoPath = context.getIntent().getStringExtra("path");

        // Uri.parse keeps the input text, so for a plain file path uri.toString() is that path
        // again and file points at the source video.
        Uri uri = Uri.parse(videoPath);

        File file = new File(uri.toString());

        String videoFileName = file.getName();

        File videoFolder = new File(StatusPaths.savedVideosPath);

        boolean isFolderCreated = true;
        // An existing folder leaves isFolderCreated true. If mkdirs() fails, no copy, ad or toast
        // follows.
        if (!videoFolder.exists()) {
            isFolderCreated = videoFolder.mkdirs();
            Log.d("TAG", "Video Folder Created");
        }
        if (isFolderCreated) {
            try {
                // Copies under the source file's own name into the folder, replacing a file of
                // that name; a missing source or write error throws IOException and skips the
                // scan, ad and toast.
                FileUtils.copyFileToDirectory(file, videoFolder);
                // The scan registers the copy, the folder plus the source file name: a source
                // ".../abc.mp4" is recorded as StatusPaths.savedVideosPath + "abc.mp4".
                MediaScannerConnection.scanFile(context, new String[]{videoFolder.toString() + "/" + videoFileName}, new String[]{"video/mp4"}, null);
                // Confirmed only once the copy is made.
                if (context.fbInterstitial.isAdLoaded()) {
                    context.fbInterstitial.show();
                }
                Toast.makeText(context, "Downloaded", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // On failure only the stack trace is printed; the user sees no message.
                e.printStackTrace();
            }
        }
    }


    /**
     * Inflates fb_native_item_row into native_banner_ad_container, fills its title, social
     * context, call-to-action and sponsored label from the ad, and registers the row for clicks.
     */
    public static void showNativeBannerAd(RdaVideoViewerActivity context, NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();
        context.nativeAdContainer = context.findViewById(R.id.native_banner_ad_container);
        context.nativeAdView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fb_native_item_row, context.nativeAdContainer, false);
        context.nativeAdContainer.addView(context.nativeAdView);
        RelativeLayout adChoicesContainer = context.nativeAdView.findViewById(R.id.ad_choices_container);
        // The AdOptionsView goes first, at index 0, into a cleared ad_choices_container.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, context.nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = context.nativeAdView.findViewById(R.id.native_ad_title);
        TextView sponsoredLabel = context.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdSocialContext = context.nativeAdView.findViewById(R.id.native_ad_social_context);
        MediaView nativeAdIconView = context.nativeAdView.findViewById(R.id.native_icon_view);

        Button nativeAdCallToAction = context.nativeAdView.findViewById(R.id.native_ad_call_to_action);
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call-to-action.
        int callToActionVisibility = nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE;
        nativeAdCallToAction.setVisibility(callToActionVisibility);

        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());

        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are passed as clickable; the icon view is
        // passed separately as the ad icon.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(
                context.nativeAdView, nativeAdIconView, clickableViews);
    }

}
