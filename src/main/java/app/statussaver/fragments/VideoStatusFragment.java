/*
 * Lists a sent or received videos folder in a two-column grid and loads a native banner ad below
 * it. onCreateView chooses the folder from AppHelper.getStatusType, drops the entries named
 * .nomedia, Sent and Private, wraps each other path in a MediaFile and passes the list to
 * VideoAdapter. VideoAdListener later fills the banner through this fragment's public bannerAd,
 * adContainer and adItemRow fields, and onDestroyView destroys the ad with the view.
 */
package app.statussaver.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import app.status.adapters.VideoAdapter;
import app.model.MediaFile;
import status.saver.app.core.main.utils.StatusPaths;

import java.io.File;
import java.util.ArrayList;

public class VideoStatusFragment extends Fragment {
    public RecyclerView recyclerView;
    public String sentType, receivedType;
    public NativeBannerAd bannerAd;
    public NativeAdLayout adContainer;
    public LinearLayout adItemRow;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_whatsapp_videos, container, false);

        //Initialize recycler view
        recyclerView = view.findViewById(R.id.WhatsApp_video_recyclerView);
        // Each row holds two cells; setHasFixedSize tells the RecyclerView that adapter changes do
        // not alter its own size.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setHasFixedSize(true);

        // This is assigned before the ad load starts, because VideoAdListener.onError hides
        // fragment.adContainer without finding it again.
        adContainer = view.findViewById(R.id.native_banner_ad_container);

        sentType = "WhatsAppSENTStatus";
        receivedType = "WhatsAppReceivedStatus";
        // Defaults to the sent folder, so an unmatched AppHelper.getStatusType(getContext()) value
        // still gives a usable path, unlike the other three fragments.
        String folderPath = StatusPaths.sentVideos;
        if (AppHelper.getStatusType(getContext()).equals(sentType)) {
            folderPath = StatusPaths.sentVideos;
        } else if (AppHelper.getStatusType(getContext()).equals(receivedType)) {
            folderPath = StatusPaths.receivedVideos;
        }

        //get WhatsApp videos from the chosen sent or received folder
        ArrayList<MediaFile> allVideos = new ArrayList<>();
        File targetDir = new File(folderPath);
        // This returns null if the path is missing or is not a directory; the list then stays
        // empty and the grid is blank.
        File[] files = targetDir.listFiles();
        if (files != null) {
            Log.d("TAG", "Total Videos: " + files.length);
            //filter videos and add to list
            for (File file : files) {
                String path = "" + file;

                // Example: for .nomedia, clip.mp4 and Private, only clip.mp4 is kept. The match is
                // exact, so a file named Sent.mp4 passes through.
                if (file.getName().equals(".nomedia") || file.getName().equals("Sent") || file.getName().equals("Private")) {
                    Log.d("TAG", "" + file.getName());
                } else {
                    MediaFile mediaFile = new MediaFile(path);
                    allVideos.add(mediaFile);
                    Log.d("TAG", "" + path);
                }

            }
        }
        //now pass list to adapter
        RecyclerView.Adapter adapter = new VideoAdapter(getContext(), allVideos);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Instantiate a NativeBannerAd object.
        bannerAd = new NativeBannerAd(getContext(), getString(R.string.fb_native_banner));

        bannerAd = new NativeBannerAd(getContext(), getString(R.string.fb_native_banner));

        NativeAdListener videoAdListener = new VideoAdListener(this, view);
        // Loading is asynchronous. VideoAdListener ignores a callback unless fragment.bannerAd is
        // still this object and the fragment still has a context.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(videoAdListener).build());
        return view;
    }

    @Override
    public void onDestroyView() {
        // The banner goes with the view it fills; a new view loads a new one.
        bannerAd.destroy();
        super.onDestroyView();
    }
}
