/*
 * Covers the saved-status screens through their hub. The saved videos and saved images lists must
 * each show the one file placed in their saved folder. A saved picture must open in the viewer
 * with its download button hidden, and the row's options menu must delete the file from storage
 * and from the adapter. A second test puts a plain file where the saved-images folder should be
 * and expects an empty list. Navigation reuses StatusListsTest.open and StatusListsTest.paths, so
 * the interstitial step is handled the same way as there.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ardhub.wa.story.saver.statussaver.download.media.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.status.adapters.ImageAdapter;
import app.status.adapters.VideoAdapter;
import b.v.AppHelper;
import status.saver.app.core.main.utils.StatusPaths;

@RunWith(RobolectricTestRunner.class)
public class SavedStatusTest {

    private final MediaTestFiles files = new MediaTestFiles();

    @Before
    public void setUp() {
        // Runs each AsyncTask's background work on the calling thread, so a folder scan finishes
        // inside setup() instead of on another executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        files.deleteAll();
    }

    @Test
    public void savedListsShowTheFilesAndDeleteRemovesOne() {
        String picture = files.file(StatusPaths.savedImagesPath + "s.jpg");
        String video = files.file(StatusPaths.savedVideosPath + "s.mp4");
        // The saved type makes the hub's lists read the saved folders, and the viewer is expected
        // to hide its download button.
        AppHelper.setStatusType(RuntimeEnvironment.getApplication(), "WhatsAppSavedStatus");
        Activity hub = Robolectric.buildActivity(RdaSavedStatusActivity.class).setup().get();

        // The same hub opens both lists in turn; open removes each started intent from the queue,
        // so the second call sees only the images start.
        Activity videos = StatusListsTest.open(hub, R.id.btn_saved_videos, RdaSavedVideosActivity.class);
        RecyclerView videoList = videos.findViewById(R.id.saved_videos_recyclerView);
        // paths sorts its result, which makes no difference for a single file.
        assertEquals(Arrays.asList(video), StatusListsTest.paths(((VideoAdapter) videoList.getAdapter()).videos));

        Activity images = StatusListsTest.open(hub, R.id.btn_saved_images, RdaSavedImagesActivity.class);
        RecyclerView imageList = images.findViewById(R.id.saved_images_recyclerView);
        ImageAdapter adapter = (ImageAdapter) imageList.getAdapter();
        assertEquals(Arrays.asList(picture), StatusListsTest.paths(adapter.pictures));

        // A saved picture opens in the viewer without its download button.
        imageList.getChildAt(0).performClick();
        // Runs the work the click posted, so the viewer intent is queued before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(images).getNextStartedActivity();
        RdaPictureViewerActivity viewer = Robolectric.buildActivity(RdaPictureViewerActivity.class, intent).setup().get();
        assertEquals(View.INVISIBLE, viewer.downloadButton.getVisibility());

        // option_item_row is the per-row menu trigger, and it must be visible in the saved list.
        View options = imageList.getChildAt(0).findViewById(R.id.option_item_row);
        assertEquals(View.VISIBLE, options.getVisibility());
        options.performClick();
        // The options open a popup window whose content is a ListView of menu items; the latest
        // popup is taken from the application's shadow.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Delete", ((MenuItem) menu.getAdapter().getItem(0)).getTitle().toString());
        // Clicks position 0, the Delete item checked just above.
        menu.performItemClick(null, 0, 0);
        // The file and the adapter entry are both gone at once, before any main-looper time
        // passes.
        assertFalse(new File(picture).exists());
        assertEquals(0, adapter.getItemCount());
        // Advances the main looper by one second so the pending layout and removal work runs; only
        // then does the laid-out child count drop to zero.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, imageList.getChildCount());
    }

    @Test
    public void savedFolderThatCannotBeListedShowsNoPictures() {
        // A plain file where the folder should be: it exists, but listing it gives null.
        files.file(StatusPaths.savedImagesPath);
        // Built directly, with no intent and no status type stored by this test.
        RdaSavedImagesActivity images = Robolectric.buildActivity(RdaSavedImagesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // savedImages is the activity's own list; a listing that returns null is expected to leave
        // it empty instead of failing.
        assertTrue(images.savedImages.isEmpty());
    }
}
