/*
 * Shows the saved-videos screen. onCreate lists the saved-videos folder on the calling thread,
 * wraps each file path in a MediaFile and passes the list to VideoAdapter in a two-column grid. A
 * Facebook native banner is then requested with SavedVideosAdListener and destroyed in onDestroy.
 * The whole list is built before the adapter is set, so the grid has every entry from the start.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.adapters.VideoAdapter;
import app.callbacks.SavedVideosAdListener;
import app.model.MediaFile;
import status.saver.app.core.main.utils.StatusPaths;

import androidx.appcompat.app.AppCompatActivity;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.util.ArrayList;

public class RdaSavedVideosActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public Toolbar toolbar;

    public NativeAdLayout adLayout;
    public LinearLayout bannerContainer;
    public NativeBannerAd nativeBannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_videos);
        toolbar = findViewById(R.id.toolbar);
        setTitle("Saved Videos");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.saved_videos_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);

        // Assigned before the banner request, so it is already set for the listener, which holds
        // this activity.
        adLayout = findViewById(R.id.native_banner_ad_container);

        // Stays empty when the folder can't be listed, so the adapter still gets a list, just an
        // empty one.
        ArrayList<MediaFile> savedVideos = new ArrayList<>();
        final File savedVideoFolder = new File(StatusPaths.savedVideosPath);
        final File[] savedVideoList = savedVideoFolder.listFiles();

        // Skip when the folder could not be listed
        if (savedVideoList != null) {
            Log.d("TAG", "Total Videos: " + savedVideoList.length);

            int savedVideoListLength = savedVideoList.length;
            // listFiles does not guarantee any order, so the grid shows files in whatever order
            // the listing returns.
            for (int i = 0; i < savedVideoListLength; i++) {
                MediaFile mediaFile;
                // String concatenation turns the File into its path through toString(), which is
                // the folder path joined with the file name.
                String videoPath = savedVideoList[i] + "";
                mediaFile = new MediaFile(videoPath);
                savedVideos.add(mediaFile);
                Log.d("TAG", videoPath);
            }
        }
        //Show Video adapter
        VideoAdapter videoAdapter = new VideoAdapter(this, savedVideos);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.notifyDataSetChanged();

        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        SavedVideosAdListener nativeBannerAdListener = new SavedVideosAdListener(this);
        // The listener is attached through a load config built from this same ad, and loading
        // starts at once.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeBannerAdListener).build());

    }

    @Override
    public void onDestroy() {
        // The banner goes with the screen.
        nativeBannerAd.destroy();
        // The banner is destroyed before the superclass teardown runs.
        super.onDestroy();
    }
}
