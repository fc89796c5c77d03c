/*
 * Shows the image files of a status folder as a two-column grid, with a native banner ad in the
 * same view. onCreateView sets up the grid, starts the ad load with a PicturesAdListener (which
 * fills adContainer and adLayout), and calls loadPictures. loadPictures picks the folder from the
 * stored status type and lists it on the calling thread. It then filters image names on a
 * background task and, back on the main thread, installs a new ImageAdapter. The refresh menu item
 * reruns loadPictures, and the banner is destroyed along with the view.
 */
package app.statussaver.fragments;

import ads.util.MiscUtils;
import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.adapters.ImageAdapter;
import app.model.MediaFile;
import status.saver.app.core.main.utils.StatusPaths;

import b.v.AppHelper;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicturesFragment extends Fragment {

    /**
     * Replaced by a new list on every load; only the latest load's list is kept here.
     */
    public List<MediaFile> pictures;
    public ImageAdapter adapter;
    /**
     * Compared with AppHelper.getStatusType; both values are reassigned at the start of each load.
     */
    public String whatsAppType;
    public String businessType;
    /**
     * Joined directly with each file name during the scan, so it needs a trailing separator; the
     * two fixed folders and the "Images/" suffix end with one.
     */
    public String folderPath;
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * The current ad; the listener draws only when the ad it is told about is this same object.
     */
    public NativeBannerAd bannerAd;
    /**
     * Set here when the view is created and again by the listener when an ad loads; the listener's
     * error callback hides it.
     */
    public NativeAdLayout adContainer;
    public LinearLayout adLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pictures, container, false);
        // Required for onCreateOptionsMenu to be called, which adds the refresh item.
        setHasOptionsMenu(true);

        rootView = view;

        recyclerView = view.findViewById(R.id.picture_recyclerView);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setHasFixedSize(true);

        adContainer = view.findViewById(R.id.native_banner_ad_container);
        String placementId = getString(R.string.fb_native_banner);
        bannerAd = new NativeBannerAd(getContext(), placementId);
        bannerAd = new NativeBannerAd(getContext(), placementId);

        PicturesAdListener listener = new PicturesAdListener(this, view);
        // The load completes asynchronously; the listener gets this view so it can find the ad
        // container later.
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(listener).build());

        // Runs after the grid is configured, because the task's result step sets its adapter on
        // recyclerView.
        loadPictures();

        return view;
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadPictures() {
        whatsAppType = "WhatsAppStatus";
        businessType = "BusinessAppStatus";

        // Two known type values pick fixed status folders. Any other value falls back to "Images/"
        // under StatusPaths.basePath.
        if (AppHelper.getStatusType(getContext()).equals(whatsAppType)) {
            folderPath = "/storage/emulated/0/WhatsApp/Media/.Statuses/";
        } else if (AppHelper.getStatusType(getContext()).equals(businessType)) {
            folderPath = "/storage/emulated/0/WhatsApp Business/Media/.Statuses/";
        } else folderPath = MiscUtils.appendTwo(new StringBuilder(), StatusPaths.basePath, "Images/");

        // The scan fills this local list, so a scan still running from an earlier call adds
        // nothing to it.
        final List<MediaFile> pictures = this.pictures = new ArrayList<>();

        File directory = new File(folderPath);

        // If the folder is missing or can't be listed, nothing is scanned and any earlier adapter
        // stays on screen.
        File[] files = directory.listFiles();
        if (files != null) {
            Log.d("TAG", MiscUtils.newStringBuilder("Size: ").append(files.length).toString());

            // A one-element array, because the anonymous task may only capture effectively final
            // locals yet writes a new path for every match.
            final String[] filePath = {""};
            new AsyncTask<Void, String, Void>() {

                @Override
                protected Void doInBackground(Void... unused) {
                    // Only name filtering and list filling run here, off the main thread; the
                    // folder was already listed before the task began.
                    for (File file : files) {
                        Log.d("TAG", MiscUtils.newStringBuilder("FileName:").append(file.getName()).toString());
                        // Suffix tests are case-sensitive: "a.jpg" is kept, "a.JPG" is not.
                        if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png") || file.getName().endsWith(".jpeg") || file.getName().endsWith(".webp") || file.getName().endsWith(".tiff") || file.getName().endsWith(".raw") || file.getName().endsWith(".bmp") || file.getName().endsWith("gif")) {
                            filePath[0] = folderPath + file.getName();

                            pictures.add(new MediaFile(filePath[0]));
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void unused) {
                    super.onPostExecute(unused);
                    // The fragment left its activity while the scan ran: there is nothing to show.
                    if (getContext() == null) {
                        return;
                    }

                    // Runs on the main thread; a fresh adapter over this load's list replaces
                    // whichever adapter was set before.
                    adapter = new ImageAdapter(pictures, getContext());
                    recyclerView.setAdapter(adapter);
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.gridlayout_animation_from_bottom);
                    recyclerView.setLayoutAnimation(controller);
                    adapter.notifyDataSetChanged();
                }
            }.execute();
        }
    }

    @Override
    public void onDestroyView() {
        // The banner goes with the view it fills; a new view loads a new one.
        bannerAd.destroy();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu that contains the refresh_list item handled below.
        inflater.inflate(R.menu.menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh_list) {
            loadPictures();
        }

        // Returns false even after a refresh, so the selection still goes on to any other
        // handlers.
        return false;
    }
}
