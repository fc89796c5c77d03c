/*
 * Sets up a two-column grid for status pictures, starts a native banner ad load, then picks a
 * folder and passes its file listing to PicturesLoadTask. Ad loading happens first and outside the
 * try, so an exception there ends onCreate before any listing. The folder comes from AppHelper's
 * status type: one of two fixed storage paths, or a fallback under StatusPaths.basePath. The list
 * itself is built by the task, which receives this activity.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities.status;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.PicturesAdListener;
import app.status.PicturesLoadTask;
import app.status.adapters.ImageAdapter;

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

public class RdaPicturesActivity extends AppCompatActivity
{
    public RecyclerView recyclerView;
    public String statusKey;
    public String businessKey;
    public NativeBannerAd bannerAd;
    public LinearLayout adView;
    public NativeAdLayout adLayout;
    public List<MediaFile> mediaList;
    public String folderPath;
    public ImageAdapter imageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictures);

        recyclerView = findViewById(R.id.picture_recyclerView);
        // Two columns: ten pictures fill five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(RdaPicturesActivity.this,2));
        recyclerView.setHasFixedSize(true);

        adLayout = findViewById(R.id.native_banner_ad_container);

        bannerAd = new NativeBannerAd(RdaPicturesActivity.this, getString(R.string.fb_native_banner));

        bannerAd = new NativeBannerAd(RdaPicturesActivity.this, getString(R.string.fb_native_banner));
        // Runs before the listing, so the ad request does not wait for the task.
        PicturesAdListener bannerAdListener = new PicturesAdListener(RdaPicturesActivity.this);
        NativeAdBase.NativeLoadAdConfig loadAdConfig = bannerAd.buildLoadAdConfig().withAdListener(bannerAdListener).build();
        bannerAd.loadAd(loadAdConfig);
        try
        {
            statusKey = "WhatsAppStatus";
            businessKey = "BusinessAppStatus";
            // Every status type leads to some path: an unmatched type falls back to basePath plus
            // "Images/", so folderPath is set before new File.
            if (AppHelper.getStatusType(RdaPicturesActivity.this).equals(statusKey))
            {
                folderPath = "/storage/emulated/0/WhatsApp/Media/.Statuses/";
            }
            else if (AppHelper.getStatusType(RdaPicturesActivity.this).equals(businessKey))
            {
                folderPath = "/storage/emulated/0/WhatsApp Business/Media/.Statuses/";
            }
            else
            {
                folderPath = StatusPaths.basePath + "Images/";
            }

            // A fresh empty list replaces any earlier one each time onCreate runs, before the task
            // is started.
            mediaList=new ArrayList<>();
            File file = new File(folderPath);
            if (file.exists())
            {
                File[] list = file.listFiles();
                if (list != null)
                {
                    // The raw listing is passed unfiltered, so any excluding of hidden files or
                    // subfolders is up to the task. Nothing starts when the folder is missing or
                    // listFiles returns null.
                    new PicturesLoadTask(RdaPicturesActivity.this,list,new String[]{""}).execute();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
