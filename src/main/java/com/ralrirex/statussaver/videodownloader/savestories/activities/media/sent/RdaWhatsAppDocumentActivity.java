/*
 * Shows the files of one document folder as a vertical list and then requests a native banner ad.
 * The folder is chosen from AppHelper's status type, matched against a sent key and a received
 * key. Every entry the folder lists, subfolders included, becomes a MediaFile with its name and
 * path. These go to GenericMediaAdapter with a document icon and label. Only the listing sits
 * inside the try; the ad setup runs afterwards in every case.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.sent.SentDocumentAdListener;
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

public class RdaWhatsAppDocumentActivity extends AppCompatActivity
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
        setContentView(R.layout.activity_whats_app_document);

        recyclerView = findViewById(R.id.doc_recyclerView);
        // Vertical, not reversed: entries appear top to bottom in raw listFiles order, with no
        // sorting applied.
        recyclerView.setLayoutManager(new LinearLayoutManager(RdaWhatsAppDocumentActivity.this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setHasFixedSize(true);

        adLayout = findViewById(R.id.native_banner_ad_container);
        try
        {
            sentKey = "WhatsAppSENTStatus";
            receivedKey = "WhatsAppReceivedStatus";
            // getStatusType is called again in the else-if, so a value that changes between calls
            // could match neither branch. With no match, folderPath stays null on a fresh instance
            // and the File constructor below throws into the catch.
            if (AppHelper.getStatusType(RdaWhatsAppDocumentActivity.this).equals(sentKey))
            {
                folderPath = StatusPaths.sentDocument;
            }
            else if (AppHelper.getStatusType(RdaWhatsAppDocumentActivity.this).equals(receivedKey))
            {
                folderPath = StatusPaths.receivedDocument;
            }
            ArrayList<MediaFile> mediaList=new ArrayList<>();
            File file = new File(folderPath);
            // Without the folder no adapter is attached and the list shows nothing. listFiles
            // returns null for a path it cannot read as a directory, and that case still gets an
            // empty adapter.
            if (file.exists())
            {
                File[] list = file.listFiles();
                if (list != null)
                {
                    Log.d("TAG","Total Document: "+list.length);
                    for (File f : list)
                    {
                        // File.toString returns the path, so this holds the full path, while the
                        // name argument below is only the last segment.
                        String filePath=""+f;
                        mediaList.add(new MediaFile(f.getName(),filePath));
                        Log.d("TAG",filePath);
                    }
                }
                // The icon and label are passed per screen, so the shared adapter can render this
                // list as documents.
                RecyclerView.Adapter adapter = new GenericMediaAdapter(RdaWhatsAppDocumentActivity.this, mediaList,R.drawable.document,"Document");
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        bannerAd = new NativeBannerAd(RdaWhatsAppDocumentActivity.this, getString(R.string.fb_native_banner));

        // The listener gets this activity so its callbacks can reach the screen. The load starts
        // at once and completes asynchronously through that listener.
        bannerAd = new NativeBannerAd(RdaWhatsAppDocumentActivity.this, getString(R.string.fb_native_banner));
        SentDocumentAdListener bannerAdListener = new SentDocumentAdListener(RdaWhatsAppDocumentActivity.this);
        NativeAdBase.NativeLoadAdConfig loadAdConfig = bannerAd.buildLoadAdConfig().withAdListener(bannerAdListener).build();
        bannerAd.loadAd(loadAdConfig);
    }
}
