/*
 * Drives the media hub activity end to end under Robolectric for the received and the sent status
 * types. For each type, it clicks each of the four hub buttons, follows the started intent into
 * the matching list activity, and checks that list against files created on the emulated storage.
 * The single test creates one real file per folder, plus a .nomedia file and a Private subfolder
 * in each received folder. It then calls checkLists once per status type, relying on the stored
 * type to switch the hub between folder sets. Images and videos are checked through their
 * adapters' MediaFile lists, and audio and documents through the rows left visible. Each tapped
 * row is followed to its viewer with the path extra, except for documents.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ardhub.wa.story.saver.statussaver.download.media.R;
import com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent.RdaWhatsAppAudioActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent.RdaWhatsAppDocumentActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent.RdaWhatsAppImagesActivity;
import com.ralrirex.statussaver.videodownloader.savestories.activities.media.sent.RdaWhatsAppVideosActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.MediaFile;
import app.status.adapters.ImageAdapter;
import app.status.adapters.VideoAdapter;
import b.v.AppHelper;
import status.saver.app.core.main.utils.StatusPaths;

@RunWith(RobolectricTestRunner.class)
public class MediaListsTest {

    /**
     * Records every file and folder it creates in a stack, so tearDown removes them newest first;
     * JUnit builds a new test instance per test method, so each test gets its own record.
     */
    private final MediaTestFiles files = new MediaTestFiles();

    @After
    public void tearDown() {
        // Runs after each test, including a failed one, so files left by one test do not show up
        // in the next test's folder scans.
        files.deleteAll();
    }

    @Test
    public void hubOpensTheFourListsOfTheChosenFolder() {
        // Only the received folders get these extra entries, so the received run is the one that
        // checks that .nomedia files and subfolders are left out of or hidden in the lists.
        for (String folder : new String[] {StatusPaths.receivedImages, StatusPaths.receivedVideos,
                StatusPaths.receivedAudio, StatusPaths.receivedDocument}) {
            files.file(folder + ".nomedia");
            // A folder, not a file; in the audio and document lists it must end up as a hidden
            // row, not a second visible one.
            files.dir(folder + "Private");
        }
        // files.file returns the created path, so each slot is the exact string later compared
        // with adapter paths and the viewer's path extra; slots follow the button order images,
        // videos, audio, documents.
        String[] received = {files.file(StatusPaths.receivedImages + "r.jpg"),
                files.file(StatusPaths.receivedVideos + "r.mp4"),
                files.file(StatusPaths.receivedAudio + "r.mp3"),
                files.file(StatusPaths.receivedDocument + "r.pdf")};
        String[] sent = {files.file(StatusPaths.sentImages + "s.png"),
                files.file(StatusPaths.sentVideos + "s.mp4"),
                files.file(StatusPaths.sentAudio + "s.mp3"),
                files.file(StatusPaths.sentDocument + "s.docx")};
        // Each call stores a type and builds a fresh hub; the received files are still on storage
        // during the sent run, which must still list only the sent ones.
        checkLists("WhatsAppReceivedStatus", received);
        checkLists("WhatsAppSENTStatus", sent);
    }

    /** Opens the four lists from the hub with this type stored; each shows only its one file. */
    private void checkLists(String type, String[] paths) {
        // Stored before the hub is built, since the hub and the lists it opens are expected to
        // read the type when they are created.
        AppHelper.setStatusType(RuntimeEnvironment.getApplication(), type);
        // setup() runs create, start, post-create, resume and visible, so the hub's buttons are
        // laid out and clickable.
        Activity hub = Robolectric.buildActivity(RdaMediaActivity.class).setup().get();
        // The three arrays are parallel: index i pairs a hub button with the list activity it must
        // start and the recycler view id inside that list.
        int[] buttons = {R.id.btn_media_images, R.id.btn_media_videos, R.id.btn_media_audio, R.id.btn_media_document};
        Class<?>[] lists = {RdaWhatsAppImagesActivity.class, RdaWhatsAppVideosActivity.class,
                RdaWhatsAppAudioActivity.class, RdaWhatsAppDocumentActivity.class};
        int[] recyclers = {R.id.whatsApp_imagesRecyclerView, R.id.WhatsApp_video_recyclerView,
                R.id.audio_recyclerView, R.id.doc_recyclerView};
        for (int i = 0; i < 4; i++) {
            hub.findViewById(buttons[i]).performClick();
            // The loaded interstitial shows first; the list opens when it closes.
            assertNull(shadowOf(hub).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity also removes the intent from the queue, so the next pass of
            // the loop sees only the next button's start.
            Intent listIntent = shadowOf(hub).getNextStartedActivity();
            assertEquals(lists[i].getName(), listIntent.getComponent().getClassName());
            // Robolectric does not launch a started intent by itself, so the list is built from
            // that intent here, keeping its extras.
            Activity list = Robolectric.buildActivity(lists[i].asSubclass(Activity.class), listIntent).setup().get();
            RecyclerView recyclerView = list.findViewById(recyclers[i]);
            Class<?> viewer;
            View tap;
            if (i == 0) {
                // Exactly one path is expected, so in the received run the .nomedia file and the
                // Private folder must not reach the image adapter.
                assertEquals(Arrays.asList(paths[0]), pathsOf(((ImageAdapter) recyclerView.getAdapter()).pictures));
                viewer = RdaPictureViewerActivity.class;
                // An image row takes the tap on the whole row, while a video row opens its viewer
                // from its play_video view.
                tap = recyclerView.getChildAt(0);
            } else if (i == 1) {
                assertEquals(Arrays.asList(paths[1]), pathsOf(((VideoAdapter) recyclerView.getAdapter()).videos));
                viewer = RdaVideoViewerActivity.class;
                tap = recyclerView.getChildAt(0).findViewById(R.id.play_video);
            } else {
                // Rows named Sent, Private or .nomedia stay in the list with their card hidden.
                List<View> shown = new ArrayList<>();
                // Rows whose card is hidden are still children of the recycler view, so only
                // children with VISIBLE visibility are counted.
                for (int row = 0; row < recyclerView.getChildCount(); row++) {
                    if (recyclerView.getChildAt(row).getVisibility() == View.VISIBLE) {
                        shown.add(recyclerView.getChildAt(row));
                    }
                }
                // In the received run the folder holds three entries (the file, .nomedia and
                // Private) but only one row may be visible; in the sent run there is one entry of
                // one.
                assertEquals(1, shown.size());
                tap = shown.get(0);
                // The name is the text after the last slash; for example, a path ending in /r.mp3
                // gives r.mp3, the text the row must show.
                String name = paths[i].substring(paths[i].lastIndexOf('/') + 1);
                assertEquals(name, ((TextView) tap.findViewById(R.id.doc_name)).getText().toString());
                int icon = i == 2 ? R.drawable.audio_icon : R.drawable.document;
                // The shadow records which resource a drawable was created from, so this compares
                // resource ids: the audio icon for index 2 and the document icon for index 3.
                assertEquals(icon, shadowOf(((ImageView) tap.findViewById(R.id.side_image)).getDrawable()).getCreatedFromResId());
                // Documents get null, so the tap-and-open step below is skipped for them.
                viewer = i == 2 ? RdaAudioViewActivity.class : null;
            }
            if (viewer != null) {
                tap.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Read from the list's shadow, not the hub's, because the list activity is the one
                // that starts the viewer.
                Intent opened = shadowOf(list).getNextStartedActivity();
                assertEquals(viewer.getName(), opened.getComponent().getClassName());
                // The viewer gets the full file path under the extra key path, the same key the
                // viewer tests use to build their intents.
                assertEquals(paths[i], opened.getStringExtra("path"));
            }
        }
    }

    /**
     * Keeps adapter order, unlike StatusListsTest.paths, which sorts; order does not matter here
     * because each list holds one file.
     */
    private static List<String> pathsOf(List<MediaFile> mediaFiles) {
        List<String> paths = new ArrayList<>();
        for (MediaFile mediaFile : mediaFiles) {
            paths.add(mediaFile.path);
        }
        return paths;
    }
}
