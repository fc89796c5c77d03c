package app.statussaver.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import app.status.adapters.GenericMediaAdapter;
import app.model.MediaFile;
import status.saver.app.core.main.utils.StatusPaths;

import java.io.File;
import java.util.ArrayList;

/**
 * Fragment that lists the files in one audio folder and shows a native banner ad under them; the
 * folder depends on the value AppHelper.getStatusType(getContext()) returns.
 */
public class AudioStatusFragment extends Fragment {
    public String folderPath;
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
        // Inflated with attachToRoot false, so the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_whatsapp_audio, container, false);

        //Initialize recycler view
        recyclerView = view.findViewById(R.id.audio_recyclerView);
        // A vertical one-column list, unlike the two-column grids in the image and video
        // fragments.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        adContainer = view.findViewById(R.id.native_banner_ad_container);

        // These two type values are compared to AppHelper.getStatusType(getContext()); any other value
        // leaves folderPath unset.
        sentType = "WhatsAppSENTStatus";
        receivedType = "WhatsAppReceivedStatus";
        if (AppHelper.getStatusType(getContext()).equals(sentType)) {
            folderPath = StatusPaths.sentAudio;
        } else if (AppHelper.getStatusType(getContext()).equals(receivedType)) {
            folderPath = StatusPaths.receivedAudio;
        }

        //get WhatsApp audio from the chosen sent or received folder
        ArrayList<MediaFile> allAudio = new ArrayList<>();
        // If neither branch matched, folderPath is still null here and the File constructor
        // throws.
        File targetDir = new File(folderPath);
        // listFiles returns null when the path is missing or not a directory, and an empty array
        // when the folder is empty.
        File[] files = targetDir.listFiles();
        if (files != null) {
            Log.d("TAG", "Total Document: " + files.length);
            //add audio files to list
            for (File file : files) {
                // Concatenation with an empty string gives the same text as file.toString(), the
                // full path.
                String path = "" + file;
                allAudio.add(new MediaFile(file.getName(), path));
                Log.d("TAG", path);
            }
        }
        //now pass list to adapter
        RecyclerView.Adapter adapter = new GenericMediaAdapter(getContext(), allAudio, R.drawable.audio_icon, "Aduio");
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Instantiate a NativeBannerAd object.
        bannerAd = new NativeBannerAd(getContext(), getString(R.string.fb_native_banner));

        // This second NativeBannerAd replaces the first one, which is never loaded; the listener
        // only accepts the ad held in bannerAd.
        bannerAd = new NativeBannerAd(getContext(), getString(R.string.fb_native_banner));

        NativeAdListener audioAdListener = new AudioAdListener(this, view);
        // The listener checks identity against bannerAd, so bannerAd must be assigned before this
        // load starts.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(audioAdListener).build());
        return view;
    }

    @Override
    public void onDestroyView() {
        // The banner goes with the view it fills; a new view loads a new one.
        bannerAd.destroy();
        super.onDestroyView();
    }
}
