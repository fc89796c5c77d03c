package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;

import ads.util.MiscUtils;
import app.callbacks.PictureViewerAdEventListener;
import app.callbacks.PictureViewerAdListener;
import status.saver.app.core.main.utils.StatusPaths;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows one status image taken from the "path" extra, with download and share actions and Facebook
 * native banner ads.
 */
public class RdaPictureViewerActivity extends AppCompatActivity {

    public ImageView shareButton;
    public ImageView downloadButton;
    public ImageView pictureView;


    //  Google interstitial ad
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    //  Facebook interstitial ad
  public InterstitialAd fbInterstitialAd;



    // Facebook Native Banner Ads

    public NativeAdLayout bannerAdContainer;
    public LinearLayout bannerAdLayout;
    public NativeBannerAd nativeBannerAd;

    /**
     * Needs native_banner_ad_container in the current layout. Each call adds another row to that
     * container, and earlier rows are not removed here.
     */
    public static void populateBannerAd(RdaPictureViewerActivity activity, NativeBannerAd nativeBannerAd) {
        // Drops any earlier registration of this ad before it is registered again on the new row
        // at the end.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.bannerAdContainer = activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.bannerAdLayout = (LinearLayout) inflater.inflate(R.layout.fb_native_item_row, activity.bannerAdContainer, false);

        // inflate was called with attachToRoot false, so it returned the row itself. The cast and
        // this single explicit addView rely on that.
        activity.bannerAdContainer.addView(activity.bannerAdLayout);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = activity.bannerAdLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, activity.bannerAdContainer);
        // Cleared first, so the row holds exactly one options view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        TextView nativeAdTitle = activity.bannerAdLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.bannerAdLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.bannerAdLayout.findViewById(R.id.native_ad_sponsored_label);

        MediaView nativeAdIcon = activity.bannerAdLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = activity.bannerAdLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the CTA and Sponsored views visibility and texts.
        String sponsoredText;
        sponsoredText = MiscUtils.bindBannerAd(nativeAdCallToAction, !MiscUtils.bindCallToAction(nativeBannerAd, nativeAdCallToAction) ? View.INVISIBLE : View.VISIBLE, nativeBannerAd, nativeAdTitle, nativeAdSocialContext);

        ArrayList clickableViews = MiscUtils.setTextAndCollectViews(sponsoredLabel, sponsoredText, nativeAdTitle, nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(activity.bannerAdLayout, nativeAdIcon, clickableViews);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_download:
//start download and store in save status folder
                String path = getIntent().getStringExtra("path");

                // For a plain file path, Uri.parse(path).toString() gives back the same string. A
                // missing "path" extra makes Uri.parse throw here.
                File sourceFile = new File(Uri.parse(path).toString());
                String name = sourceFile.getName();

                File savedImagesFolder = new File(StatusPaths.savedImagesPath);

                boolean isFolderCreated = true;
                // mkdirs runs only when the folder is missing. An existing folder counts as
                // created.
                if (!savedImagesFolder.exists()) {
                    isFolderCreated = savedImagesFolder.mkdirs();
                    Log.d("TAG", "image Folder Created");
                }
                if (isFolderCreated) {

                    try {
                        // Copy the file into the saved images folder
                        FileUtils.copyFileToDirectory(
                                sourceFile,
                                savedImagesFolder
                        );

                        // Register the copied image in the media store by scanning it.
                        // Full path of the copy: folder plus file name. For example, folder
                        // /x/Saved and name a.jpg give /x/Saved/a.jpg. The MIME type is always
                        // image/jpeg, whatever the extension.
                        MediaScannerConnection.scanFile(this, new String[]{savedImagesFolder.toString() + "/" + name}, new String[]{"image/jpeg"}, null);

  //  Show the interstitial ad, or confirm the download, only once the copy is made
                        if (fbInterstitialAd.isAdLoaded()) {
                            fbInterstitialAd.show();
                        } else {
                            Toast.makeText(this,
                                    "Downloaded", Toast.LENGTH_SHORT
                            ).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                } else {
                    Log.d("TAG", "Not create folder yet");
                }

                break;
            case R.id.imageView_share:
                // Allow user to share this image in other apps
                path = getIntent().getStringExtra("path");

                // Other apps read the file through this app's FileProvider, by a content URI.
                Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path));

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The type is fixed to image/jpeg. Wrapping the intent in a chooser shows the app
                // picker every time.
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share Image Using"));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_viewer);

        this.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //  Add Google interstitial ads
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // end initialize interstitial ad

        pictureView = findViewById(R.id.view_image);
      downloadButton = findViewById(R.id.imageView_download);
        shareButton = findViewById(R.id.imageView_share);
        bannerAdContainer = findViewById(R.id.native_banner_ad_container);

        // Exact, case-sensitive match. Only these three values hide the download button, and any
        // other value shows it. b.v.AppHelper.getStatusType(this) must not return null here.
        if (b.v.AppHelper.getStatusType(this).equals("WhatsAppSavedStatus") || b.v.AppHelper.getStatusType(this).equals("WhatsAppReceivedStatus") || b.v.AppHelper.getStatusType(this).equals("WhatsAppSENTStatus")) {
            downloadButton.setVisibility(View.INVISIBLE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
        }

        String path = getIntent().getStringExtra("path");
        if (path != null) {
            Log.d("TAG", path);
            // decodeFile returns null for an unreadable or non-image file, which leaves the view
            // empty. With no extra, no image is set at all.
            Bitmap image = BitmapFactory.decodeFile(path);
            pictureView.setImageBitmap(image);
        }

// Facebook Native Banner Ads
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        NativeAdListener adEventListener = new PictureViewerAdEventListener(this);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(adEventListener).build());

//Facebook Banner & interstitial ads
        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        // Replaces the field again. From here on, nativeBannerAd refers to this banner, the one
        // loaded with PictureViewerAdListener.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        NativeAdListener adListener = new PictureViewerAdListener(this);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(adListener).build());
    }
}
