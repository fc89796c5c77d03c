/*
 * Shows the saved-images screen: a toolbar, a two-column grid and a Facebook native banner. It
 * lists the files in the saved-images folder. When the listing succeeds, it passes the array and
 * this activity to SavedImagesLoader and starts it with execute(). The banner request reports to
 * SavedImagesAdListener, which also holds this activity.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SavedImagesAdListener;
import app.callbacks.SavedImagesLoader;
import app.model.MediaFile;
import status.saver.app.core.main.utils.StatusPaths;

import androidx.appcompat.app.AppCompatActivity;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RdaSavedImagesActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Set to a new empty list in onCreate, and this class never adds entries to it.
     */
    public List<MediaFile> savedImages;

    public NativeBannerAd nativeBannerAd;
    public LinearLayout adView;
    public NativeAdLayout adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_images);

        toolbar = findViewById(R.id.toolbar);
        setTitle("Saved Images");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.saved_images_recyclerView);
        // Two columns. setHasFixedSize tells RecyclerView that changes to its items do not change
        // its own size, so it can skip a full relayout.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);

        // Assigned before the banner is requested, so it is already set if the listener, which
        // holds this activity, reads it.
        adLayout = findViewById(R.id.native_banner_ad_container);

        savedImages = new ArrayList<>();
        File savedImagesFolder = new File(StatusPaths.savedImagesPath);
        // When the folder is missing or can't be listed nothing is loaded and savedImages stays
        // empty.
        final File[] images = savedImagesFolder.listFiles();
        if (images != null) {
            // This only logs the count. An empty folder logs 0 and still starts the loader, with
            // an empty array.
            Log.d("TAG", "Size: " + images.length);

            // Load the saved images in the background
            String[] params = {""};
            new SavedImagesLoader(this, images, params).execute();
        }

        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        SavedImagesAdListener nativeBannerAdListener = new SavedImagesAdListener(this);
        // The listener is attached through a load config built from this same ad, and the request
        // starts right away.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeBannerAdListener).build());
    }
}
