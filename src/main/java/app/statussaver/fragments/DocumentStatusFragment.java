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
 * Fragment that lists the files in one documents folder and shows a native banner ad under them;
 * the folder depends on the value AppHelper.getStatusType(getContext()) returns.
 */
public class DocumentStatusFragment extends Fragment {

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
        View view = inflater.inflate(R.layout.fragment_whatsapp_document, container, false);

        //Initialize recycler view
        recyclerView = view.findViewById(R.id.doc_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        adContainer = view.findViewById(R.id.native_banner_ad_container);

        sentType = "WhatsAppSENTStatus";
        receivedType = "WhatsAppReceivedStatus";
        // Only these two names set folderPath; any other value leaves it null, and new File(null)
        // throws.
        if (AppHelper.getStatusType(getContext()).equals(sentType)) {
            folderPath = StatusPaths.sentDocument;
        } else if (AppHelper.getStatusType(getContext()).equals(receivedType)) {
            folderPath = StatusPaths.receivedDocument;
        }

        //get WhatsApp docs from the chosen sent or received folder
        ArrayList<MediaFile> allDocs = new ArrayList<>();
        File targetDir = new File(folderPath);
        // A null result, for a missing path or a non-directory, gives an empty list instead of an
        // error.
        File[] files = targetDir.listFiles();
        if (files != null) {
            Log.d("TAG", "Total Document: " + files.length);
            //add docs to list
            for (File file : files) {
                // Concatenation with an empty string gives the file's full path as text.
                String path = "" + file;
                allDocs.add(new MediaFile(file.getName(), path));
                Log.d("TAG", path);
            }
        }
        //now pass list to adapter
        RecyclerView.Adapter adapter = new GenericMediaAdapter(getContext(), allDocs, R.drawable.document, "Document");
        recyclerView.setAdapter(adapter);
        // Calls the adapter's notify method right after setting it, so the list is shown with its
        // initial contents.
        adapter.notifyDataSetChanged();

        // Instantiate a NativeBannerAd object.
        bannerAd = new NativeBannerAd(getContext(), getString(R.string.fb_native_banner));

        // This second instance replaces the first one; only the ad held in bannerAd passes the
        // listener's identity check.
        bannerAd = new NativeBannerAd(getContext(), getString(R.string.fb_native_banner));

        NativeAdListener documentAdListener = new DocumentAdListener(this, view);
        // Start the load only after bannerAd is assigned, because the listener compares the loaded
        // ad against this field.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(documentAdListener).build());
        return view;
    }

    @Override
    public void onDestroyView() {
        // The banner goes with the view it fills; a new view loads a new one.
        bannerAd.destroy();
        super.onDestroyView();
    }
}
