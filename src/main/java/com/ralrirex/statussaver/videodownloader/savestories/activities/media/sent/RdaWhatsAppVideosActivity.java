/*
 * Shows the video files of one folder in a two-column grid and then requests a native banner ad.
 * The folder defaults to the sent-videos path and is replaced only when AppHelper's status type
 * equals the received key. Folder entries, minus three fixed names, become path-only MediaFile
 * items for VideoAdapter. Only the listing is guarded by the try; the ad request follows in all
 * cases.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.sent.SentVideosAdListener;
import app.status.adapters.VideoAdapter;

import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import app.model.MediaFile;
import status.saver.app.core.main.utils.StatusPaths;

import java.io.File;
import java.util.ArrayList;

public class RdaWhatsAppVideosActivity extends AppCompatActivity
{
    public RecyclerView recyclerView;
    public String sentKey,receivedKey;
    public NativeBannerAd bannerAd;
    public LinearLayout adView;
    public NativeAdLayout adLayout;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_videos);

        recyclerView = findViewById(R.id.WhatsApp_video_recyclerView);
        // Two spans per row, so five videos take three rows, the last half filled.
        recyclerView.setLayoutManager(new GridLayoutManager(RdaWhatsAppVideosActivity.this,2));
        recyclerView.setHasFixedSize(true);

        adLayout = findViewById(R.id.native_banner_ad_container);
        try
        {
            sentKey = "WhatsAppSENTStatus";
            receivedKey = "WhatsAppReceivedStatus";
            // Unlike the sibling screens, the path is a local with a default. An unrecognised
            // status type lists the sent-videos folder instead of leaving the path null, so the
            // first branch only reassigns the same value.
            String folderPath = StatusPaths.sentVideos;
            if (AppHelper.getStatusType(RdaWhatsAppVideosActivity.this).equals(sentKey))
            {
                folderPath = StatusPaths.sentVideos;
            }
            else if (AppHelper.getStatusType(RdaWhatsAppVideosActivity.this).equals(receivedKey))
            {
                folderPath = StatusPaths.receivedVideos;
            }
            ArrayList<MediaFile> mediaList=new ArrayList<>();
            File file = new File(folderPath);
            // No adapter is set if the folder is absent. If listFiles returns null, for example
            // because the path is not a directory, an adapter is still set over an empty list.
            if (file.exists())
            {
                File[] list = file.listFiles();
                if (list != null)
                {
                    Log.d("TAG","Total Videos: "+list.length);
                    for (File f : list)
                    {
                        String filePath=""+f;
                        // These exact names are excluded by string equality only, so a differently
                        // cased "private" entry, or any other subfolder, passes through as a video
                        // item.
                        if(f.getName().equals(".nomedia") || f.getName().equals("Sent") || f.getName().equals("Private"))
                        {
                            Log.d("TAG",""+f.getName());
                        }
                        else
                        {
                            mediaList.add(new MediaFile(filePath));
                            Log.d("TAG",filePath);
                        }
                    }
                }
                // The argument order is context then list, the reverse of ImageAdapter, so
                // swapping adapters means reordering the arguments.
                RecyclerView.Adapter adapter = new VideoAdapter(RdaWhatsAppVideosActivity.this,mediaList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        bannerAd = new NativeBannerAd(RdaWhatsAppVideosActivity.this, getString(R.string.fb_native_banner));

        bannerAd = new NativeBannerAd(RdaWhatsAppVideosActivity.this, getString(R.string.fb_native_banner));
        // Outside the try, so a failed listing never stops the ad request; the listener receives
        // this activity for its callbacks.
        SentVideosAdListener bannerAdListener = new SentVideosAdListener(RdaWhatsAppVideosActivity.this);
        NativeAdBase.NativeLoadAdConfig loadAdConfig = bannerAd.buildLoadAdConfig().withAdListener(bannerAdListener).build();
        bannerAd.loadAd(loadAdConfig);
    }
}
