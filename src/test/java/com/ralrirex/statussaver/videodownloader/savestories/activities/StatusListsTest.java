/*
 * Checks the two status lists reached from the pictures/videos hub. Under the plain status type,
 * the pictures list must hold only the image files of the status folder; under the business type,
 * the videos list must hold only the mp4. Both tests go through open, which clicks a hub button
 * and expects nothing to start until the main looper idles. It then builds the started list
 * activity from its intent and idles again so the scan's results land. SavedStatusTest also uses
 * open and the sorting paths helper, and the viewer tests use STATUSES, so changes here affect
 * those files too.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.ralrirex.statussaver.videodownloader.savestories.activities.status.RdaPicturesActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.status.RdaVideosActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.MediaFile;
import app.status.adapters.ImageAdapter;
import app.status.adapters.VideoAdapter;
import b.v.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class StatusListsTest {

    /**
     * Package-private so the viewer tests create their source files in this same folder; the
     * trailing slash lets file names be appended directly.
     */
    static final String STATUSES = "/storage/emulated/0/WhatsApp/Media/.Statuses/";
    /**
     * Folder for the business status type, used only by the videos test here.
     */
    private static final String BUSINESS = "/storage/emulated/0/WhatsApp Business/Media/.Statuses/";

    private final MediaTestFiles files = new MediaTestFiles();

    @Before
    public void setUp() {
        // The lists scan their folder in an AsyncTask; run it at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        files.deleteAll();
    }

    @Test
    public void picturesListShowsTheImagesAndOpensTheViewer() {
        // Two images to keep, plus an mp4, a text file and .nomedia, all of which must be left out
        // of the pictures list.
        for (String name : new String[] {"a.jpg", "b.png", "c.mp4", "notes.txt", ".nomedia"}) {
            files.file(STATUSES + name);
        }
        AppHelper.setStatusType(RuntimeEnvironment.getApplication(), "WhatsAppStatus");
        Activity list = open(Robolectric.buildActivity(RdaPicturesVideosActivity.class).setup().get(),
                R.id.btn_status_images, RdaPicturesActivity.class);
        RecyclerView recyclerView = list.findViewById(R.id.picture_recyclerView);
        List<MediaFile> pictures = ((ImageAdapter) recyclerView.getAdapter()).pictures;
        // paths sorts, so the expected order a.jpg then b.png holds whatever order the scan
        // produced.
        assertEquals(Arrays.asList(STATUSES + "a.jpg", STATUSES + "b.png"), paths(pictures));
        // Two children show that each picture got a laid-out row.
        assertEquals(2, recyclerView.getChildCount());

        recyclerView.getChildAt(0).performClick();
        // Position 0 goes through the loaded interstitial; the viewer opens when it closes.
        assertNull(shadowOf(list).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(RdaPictureViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // Compared with the adapter's own first entry, the row that was tapped, not with the
        // sorted list.
        assertEquals(pictures.get(0).path, viewer.getStringExtra("path"));
    }

    @Test
    public void businessVideosListShowsTheMp4AndPlaysIt() {
        // An image in the business folder, which must not appear in the videos list.
        files.file(BUSINESS + "a.jpg");
        String video = files.file(BUSINESS + "c.mp4");
        AppHelper.setStatusType(RuntimeEnvironment.getApplication(), "BusinessAppStatus");
        Activity list = open(Robolectric.buildActivity(RdaPicturesVideosActivity.class).setup().get(),
                R.id.btn_status_videos, RdaVideosActivity.class);
        RecyclerView recyclerView = list.findViewById(R.id.video_recyclerView);
        assertEquals(Arrays.asList(video), paths(((VideoAdapter) recyclerView.getAdapter()).videos));
        // The single row belongs to the mp4; its thumbnail view and play button are checked below.
        View row = recyclerView.getChildAt(0);
        // The thumbnail is requested from Glide into the row's image view.
        assertNotNull(row.findViewById(R.id.video_thumbnail).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));

        // Unlike in the pictures test, the started intent is read only after idling, so whether
        // anything shows before the viewer is not checked here.
        row.findViewById(R.id.play_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(RdaVideoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(video, viewer.getStringExtra("path"));
    }

    /** Clicks a hub button; the loaded interstitial shows first and the list opens when it closes. */
    static Activity open(Activity hub, int button, Class<? extends Activity> listClass) {
        hub.findViewById(button).performClick();
        // Nothing may be started before the main looper runs, so a list that opened immediately
        // would fail here.
        assertNull(shadowOf(hub).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(listClass.getName(), intent.getComponent().getClassName());
        // Scans triggered during setup run inline when the caller has overridden the AsyncTask
        // executor, as both test classes that use this helper do.
        Activity list = Robolectric.buildActivity(listClass, intent).setup().get();
        // A second idle delivers any results the scan posted to the main looper, so callers see
        // filled adapters.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Sorted so that checks do not depend on the order the list holds; for example, [b.png, a.jpg]
     * becomes [a.jpg, b.png] and matches the expected list.
     */
    static List<String> paths(List<MediaFile> mediaFiles) {
        List<String> paths = new ArrayList<>();
        for (MediaFile mediaFile : mediaFiles) {
            paths.add(mediaFile.path);
        }
        Collections.sort(paths);
        return paths;
    }
}
