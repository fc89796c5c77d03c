/*
 * Sets up a two-column grid for status videos, requests a native banner ad, then selects a folder
 * and passes its raw file listing to VideosLoadTask. The status keys are field initializers, so
 * they are set before onCreate compares them with AppHelper's status type. The ad load sits
 * outside the try, so exceptions there are not caught. Only folder selection and listing are
 * guarded.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities.status;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.VideosAdListener;
import app.status.VideosLoadTask;

import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import app.model.MediaFile;
import status.saver.app.core.main.utils.StatusPaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RdaVideosActivity extends AppCompatActivity
{
    public RecyclerView recyclerView;
    public List<MediaFile> mediaList;
    public String folderPath;
    /**
     * Initialised with the object, so the keys already hold these values when onCreate reads them.
     */
    public String statusKey = "WhatsAppStatus";
    public String businessKey = "BusinessAppStatus";
    public NativeBannerAd bannerAd;
    public LinearLayout adView;
    public NativeAdLayout adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        recyclerView = findViewById(R.id.video_recyclerView);
        // Two spans per row: seven videos need four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(RdaVideosActivity.this,2));
        recyclerView.setHasFixedSize(true);

        adLayout = findViewById(R.id.native_banner_ad_container);

        bannerAd = new NativeBannerAd(RdaVideosActivity.this, getString(R.string.fb_native_banner));

        bannerAd = new NativeBannerAd(RdaVideosActivity.this, getString(R.string.fb_native_banner));
        VideosAdListener bannerAdListener = new VideosAdListener(RdaVideosActivity.this);
        NativeAdBase.NativeLoadAdConfig loadAdConfig = bannerAd.buildLoadAdConfig().withAdListener(bannerAdListener).build();
        bannerAd.loadAd(loadAdConfig);
        try
        {
            // Two fixed paths are chosen by exact key match; anything else falls back to basePath
            // plus "Videos/", so folderPath always holds a value here.
            if (AppHelper.getStatusType(RdaVideosActivity.this).equals(statusKey))
            {
                folderPath = "/storage/emulated/0/WhatsApp/Media/.Statuses/";
            }
            else if (AppHelper.getStatusType(RdaVideosActivity.this).equals(businessKey))
            {
                folderPath = "/storage/emulated/0/WhatsApp Business/Media/.Statuses/";
            }
            else
            {
                folderPath = StatusPaths.basePath + "Videos/";
            }

            // Reset to an empty list on every onCreate, before the task runs.
            mediaList=new ArrayList<>();
            File file = new File(folderPath);
            if (file.exists())
            {
                File[] list = file.listFiles();
                if (list != null)
                {
                    // The task gets the activity, the unfiltered listing and a one-element array
                    // holding an empty string. It is started only when the folder exists and
                    // listFiles returned an array.
                    new VideosLoadTask(RdaVideosActivity.this,list,new String[]{""}).execute();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
