/*
 * Shows the image files of one folder in a two-column grid and then requests a native banner ad.
 * AppHelper's status type, compared with a sent key and a received key, selects the folder. Each
 * entry except three fixed names is wrapped as a path-only MediaFile. The resulting list goes to
 * ImageAdapter. Listing failures are printed and swallowed, and the ad load after the try runs
 * regardless.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.sent.SentImagesAdListener;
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

public class RdaWhatsAppImagesActivity extends AppCompatActivity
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
        setContentView(R.layout.activity_whats_app_images);

        recyclerView = findViewById(R.id.whatsApp_imagesRecyclerView);
        // Two columns, so eight images fill four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(RdaWhatsAppImagesActivity.this,2));
        recyclerView.setHasFixedSize(true);

        adLayout = findViewById(R.id.native_banner_ad_container);
        try
        {
            sentKey = "WhatsAppSENTStatus";
            receivedKey = "WhatsAppReceivedStatus";
            // Both branches call getStatusType separately. If neither key matches, folderPath is
            // still null on a fresh instance, new File throws, and the catch leaves the grid
            // without an adapter.
            if (AppHelper.getStatusType(RdaWhatsAppImagesActivity.this).equals(sentKey))
            {
                folderPath = StatusPaths.sentImages;
            }
            else if (AppHelper.getStatusType(RdaWhatsAppImagesActivity.this).equals(receivedKey))
            {
                folderPath = StatusPaths.receivedImages;
            }
            ArrayList<MediaFile> mediaList=new ArrayList<>();
            File file = new File(folderPath);
            // The adapter is attached only when the folder exists; a null listing still yields an
            // adapter with no items.
            if (file.exists())
            {
                File[] list = file.listFiles();
                if (list != null)
                {
                    Log.d("TAG","Total Images: "+list.length);
                    for (File f : list)
                    {
                        String filePath=""+f;
                        // Matching is exact and case-sensitive. ".nomedia", "Sent" and "Private"
                        // are skipped and only logged, but "sent" or "Sent.jpg" would be added as
                        // images.
                        if(f.getName().equals(".nomedia") || f.getName().equals("Sent") || f.getName().equals("Private"))
                        {
                            Log.d("TAG",""+f.getName());
                        }
                        else
                        {
                            // Unlike the audio and document screens, only the path is stored, with
                            // no separate name.
                            mediaList.add(new MediaFile(filePath));
                            Log.d("TAG",filePath);
                        }
                    }
                }
                // ImageAdapter takes the list first and the context second, the reverse of
                // VideoAdapter's order.
                RecyclerView.Adapter adapter = new ImageAdapter(mediaList,RdaWhatsAppImagesActivity.this);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        bannerAd = new NativeBannerAd(RdaWhatsAppImagesActivity.this, getString(R.string.fb_native_banner));

        bannerAd = new NativeBannerAd(RdaWhatsAppImagesActivity.this, getString(R.string.fb_native_banner));
        // The listener is built with this activity; loadAd returns at once and results arrive
        // through the listener's callbacks.
        SentImagesAdListener bannerAdListener = new SentImagesAdListener(RdaWhatsAppImagesActivity.this);
        NativeAdBase.NativeLoadAdConfig loadAdConfig = bannerAd.buildLoadAdConfig().withAdListener(bannerAdListener).build();
        bannerAd.loadAd(loadAdConfig);
    }
}
