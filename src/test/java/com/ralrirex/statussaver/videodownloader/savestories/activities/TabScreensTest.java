/*
 * Tests two tabbed screens: the received-media tab activity with image, video, document and audio
 * pages, and the status tab activity with pictures and videos pages. Each test stores a status
 * type, builds the activity and reads the page fragments straight from the TabPagerAdapter's
 * fragments list. The names helper pulls file names out of whichever adapter a page's recycler
 * view holds. One test puts plain files where the saved folders should be and expects no adapter
 * at all. The last test leaves both screens while scans or a banner load are still pending, then
 * idles to check that the late results change nothing.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ardhub.wa.story.saver.statussaver.download.media.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.MediaFile;
import app.status.adapters.GenericMediaAdapter;
import app.status.adapters.ImageAdapter;
import app.status.adapters.TabPagerAdapter;
import app.status.adapters.VideoAdapter;
import app.statussaver.fragments.AudioStatusFragment;
import app.statussaver.fragments.DocumentStatusFragment;
import app.statussaver.fragments.ImageStatusFragment;
import app.statussaver.fragments.PicturesFragment;
import app.statussaver.fragments.VideoStatusFragment;
import app.statussaver.fragments.VideosFragment;
import b.v.AppHelper;
import status.saver.app.core.main.utils.StatusPaths;

@RunWith(RobolectricTestRunner.class)
public class TabScreensTest {

    private final MediaTestFiles files = new MediaTestFiles();

    @After
    public void tearDown() {
        files.deleteAll();
    }

    @Test
    public void mediaTabsListTheReceivedFolders() {
        // One file per received folder, each with a distinct name ending, so every page's list can
        // be identified by its single name.
        files.file(StatusPaths.receivedImages + "tab.jpg");
        files.file(StatusPaths.receivedVideos + "tab.mp4");
        files.file(StatusPaths.receivedDocument + "tab.pdf");
        files.file(StatusPaths.receivedAudio + "tab.mp3");
        AppHelper.setStatusType(RuntimeEnvironment.getApplication(), "WhatsAppReceivedStatus");
        RdaWhatsAppTabActivity tabs = Robolectric.buildActivity(RdaWhatsAppTabActivity.class).setup().get();

        // Tab titles in page order; documents come before audio, so page 2 is documents and page 3
        // is audio.
        assertEquals(Arrays.asList("Image", "Video", "Docs", "Audio"), titles(tabs.tabLayout));
        TabPagerAdapter pages = (TabPagerAdapter) tabs.viewPager.getAdapter();
        // Moving to page 3 and idling lets the pager create the later pages, so all four fragments
        // have recycler views to read.
        tabs.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("tab.jpg"), names(((ImageStatusFragment) pages.fragments.get(0)).recyclerView));
        assertEquals(Arrays.asList("tab.mp4"), names(((VideoStatusFragment) pages.fragments.get(1)).recyclerView));
        assertEquals(Arrays.asList("tab.pdf"), names(((DocumentStatusFragment) pages.fragments.get(2)).recyclerView));
        assertEquals(Arrays.asList("tab.mp3"), names(((AudioStatusFragment) pages.fragments.get(3)).recyclerView));
    }

    @Test
    public void statusTabsListPicturesAndVideosOfTheStatusFolder() {
        // The same folder as StatusListsTest.STATUSES, written out here.
        String folder = "/storage/emulated/0/WhatsApp/Media/.Statuses/";
        files.file(folder + "tab.jpg");
        files.file(folder + "tab.mp4");
        AppHelper.setStatusType(RuntimeEnvironment.getApplication(), "WhatsAppStatus");
        // The folder scans run in AsyncTasks; here they run at once and post their results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RdaWhatsAppStatusTabActivity tabs = Robolectric.buildActivity(RdaWhatsAppStatusTabActivity.class).setup().get();
        // Delivers the scan results that were posted to the main looper before the pages are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Pictures", "Videos"), titles(tabs.tabLayout));
        TabPagerAdapter pages = (TabPagerAdapter) tabs.viewPager.getAdapter();
        // Other tests may use the status folder too, so only this test's two files are checked.
        List<String> pictures = names(((PicturesFragment) pages.fragments.get(0)).recyclerView);
        List<String> videos = names(((VideosFragment) pages.fragments.get(1)).recyclerView);
        // Each file must appear only in its own tab; any other entries in the shared folder are
        // ignored.
        assertTrue(pictures.contains("tab.jpg") && !pictures.contains("tab.mp4"));
        assertTrue(videos.contains("tab.mp4") && !videos.contains("tab.jpg"));
    }

    @Test
    public void statusTabsWithFoldersThatCannotBeListedStayEmpty() {
        // Plain files where the folders should be: they exist, but listing them gives null.
        files.file(StatusPaths.basePath + "Images/");
        // java.io.File drops the trailing slash, so both Images and Videos under basePath are
        // created as plain files, not folders.
        files.file(StatusPaths.basePath + "Videos/");
        // The saved type makes the status tab screen read the folders under basePath.
        AppHelper.setStatusType(RuntimeEnvironment.getApplication(), "WhatsAppSavedStatus");
        RdaWhatsAppStatusTabActivity tabs = Robolectric.buildActivity(RdaWhatsAppStatusTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabPagerAdapter pages = (TabPagerAdapter) tabs.viewPager.getAdapter();
        // When the listing is null no adapter is set at all, so the check is for a null adapter
        // rather than an empty one.
        assertNull(((PicturesFragment) pages.fragments.get(0)).recyclerView.getAdapter());
        assertNull(((VideosFragment) pages.fragments.get(1)).recyclerView.getAdapter());
    }

    @Test
    public void tabScreensLeftBeforeTheirScansAndAdsReport() {
        // One picture, so the first scan has something to show before the refresh.
        files.file("/storage/emulated/0/WhatsApp/Media/.Statuses/left.jpg");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppHelper.setStatusType(RuntimeEnvironment.getApplication(), "WhatsAppStatus");
        ActivityController<RdaWhatsAppStatusTabActivity> status = Robolectric.buildActivity(RdaWhatsAppStatusTabActivity.class).setup();
        PicturesFragment pictures = (PicturesFragment) ((TabPagerAdapter) status.get().viewPager.getAdapter()).fragments.get(0);
        // The adapter installed by the first scan; the refresh scans that report after destroy
        // must not replace it.
        RecyclerView.Adapter shown = pictures.recyclerView.getAdapter();
        // Refresh starts new scans, and the screen is left before they report.
        shadowOf(status.get()).clickMenuItem(R.id.refresh_list);
        // Paused, stopped and destroyed before the main looper runs, so the refresh results are
        // still queued at this point.
        status.pause().stop().destroy();

        AppHelper.setStatusType(RuntimeEnvironment.getApplication(), "WhatsAppReceivedStatus");
        ActivityController<RdaWhatsAppTabActivity> media = Robolectric.buildActivity(RdaWhatsAppTabActivity.class).setup();
        ImageStatusFragment images = (ImageStatusFragment) ((TabPagerAdapter) media.get().viewPager.getAdapter()).fragments.get(0);
        // The false argument switches pages without a smooth scroll.
        media.get().viewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the first tab, its view and banner load start again, and the screen is left
        // before the banner loads.
        media.get().viewPager.setCurrentItem(0, false);
        // Cleared here so that a late banner result setting the field again would show up as
        // non-null below.
        images.adItemRow = null;
        media.pause().stop().destroy();

        // Runs everything still queued on the main looper after both screens are destroyed,
        // including the pending scan results and any banner callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        // The same adapter instance, so the late refresh results did not install a new one.
        assertSame(shown, pictures.recyclerView.getAdapter());
        // Still null, so a banner that finished after destroy did not fill the row.
        assertNull(images.adItemRow);
    }

    /**
     * Reads each tab's text in tab order; a tab whose text is null would throw here.
     */
    private static List<String> titles(com.google.android.material.tabs.TabLayout tabLayout) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(tabLayout.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /** The names of the files the list's adapter holds. */
    private static List<String> names(RecyclerView recyclerView) {
        // Chooses the list by adapter type: pictures for ImageAdapter, videos for VideoAdapter,
        // and documents otherwise. Any other adapter fails the GenericMediaAdapter cast, and a
        // null adapter fails when its documents field is read.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<MediaFile> mediaFiles = adapter instanceof ImageAdapter ? ((ImageAdapter) adapter).pictures
                : adapter instanceof VideoAdapter ? ((VideoAdapter) adapter).videos
                : ((GenericMediaAdapter) adapter).documents;
        List<String> names = new ArrayList<>();
        for (MediaFile mediaFile : mediaFiles) {
            // Names rather than paths, so the checks do not depend on folder prefixes.
            names.add(mediaFile.name);
        }
        return names;
    }
}
