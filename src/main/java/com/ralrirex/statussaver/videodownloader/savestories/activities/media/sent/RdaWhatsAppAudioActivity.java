/*
 * Lists the files in one audio folder in a vertical list and then starts loading a native banner
 * ad. onCreate inflates the layout and sets up the RecyclerView. It picks the folder by comparing
 * AppHelper's status type with two fixed keys, wraps each folder entry in a MediaFile, and hands
 * the list to GenericMediaAdapter with an audio icon and label. Listing errors are caught and
 * printed, so the ad request after the try still runs.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.sent.SentAudioAdListener;
import app.status.adapters.GenericMediaAdapter;

import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import app.model.MediaFile;
import status.saver.app.core.main.utils.StatusPaths;

import java.io.File;
import java.util.ArrayList;

public class RdaWhatsAppAudioActivity extends AppCompatActivity
{
    public RecyclerView recyclerView;
    public String folderPath;
    public String sentKey,receivedKey;
    public NativeBannerAd bannerAd;
    public LinearLayout adView;
    public NativeAdLayout adLayout;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_app_audio);

        recyclerView = findViewById(R.id.audio_recyclerView);
        // Vertical and not reversed, so rows follow the order listFiles returns, which the
        // platform does not sort.
        recyclerView.setLayoutManager(new LinearLayoutManager(RdaWhatsAppAudioActivity.this,LinearLayoutManager.VERTICAL,false));
        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip a
        // full relayout on updates.
        recyclerView.setHasFixedSize(true);

        adLayout = findViewById(R.id.native_banner_ad_container);
        try
        {
            sentKey = "WhatsAppSENTStatus";
            receivedKey = "WhatsAppReceivedStatus";
            // Only these two keys choose a folder. For any other status type folderPath keeps its
            // current value, which is null on a fresh instance; new File(null) then throws, and
            // the catch leaves the list with no adapter.
            if (AppHelper.getStatusType(RdaWhatsAppAudioActivity.this).equals(sentKey))
            {
                folderPath = StatusPaths.sentAudio;
            }
            else if (AppHelper.getStatusType(RdaWhatsAppAudioActivity.this).equals(receivedKey))
            {
                folderPath = StatusPaths.receivedAudio;
            }
            ArrayList<MediaFile> mediaList=new ArrayList<>();
            File file = new File(folderPath);
            // A missing folder sets no adapter at all, while a folder whose listing returns null
            // still gets an adapter over an empty list.
            if (file.exists())
            {
                File[] list = file.listFiles();
                if (list != null)
                {
                    Log.d("TAG","Total Document: "+list.length);
                    for (File f : list)
                    {
                        // Concatenation uses File.toString, which returns the path: a folder "A/"
                        // holding "x.opus" gives "A/x.opus", while getName gives "x.opus".
                        String filePath=""+f;
                        mediaList.add(new MediaFile(f.getName(),filePath));
                        Log.d("TAG",filePath);
                    }
                }
                RecyclerView.Adapter adapter = new GenericMediaAdapter(RdaWhatsAppAudioActivity.this, mediaList,R.drawable.audio_icon,"Aduio");
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Sits outside the try, so the ad is requested whether or not the listing succeeded.
        bannerAd = new NativeBannerAd(RdaWhatsAppAudioActivity.this, getString(R.string.fb_native_banner));
        SentAudioAdListener bannerAdListener = new SentAudioAdListener(RdaWhatsAppAudioActivity.this);
        NativeAdBase.NativeLoadAdConfig loadAdConfig = bannerAd.buildLoadAdConfig().withAdListener(bannerAdListener).build();
        bannerAd.loadAd(loadAdConfig);
    }
}
