/*
 * Exercises the picture viewer activity, built straight from an intent that carries a status file
 * path. With a real JPEG in place, the download button must copy it into the saved-images folder,
 * scan it and confirm with a toast, and the share button must send it through a chooser. If the
 * file is deleted after the viewer opens, there must be no copy and no toast. tearDown removes the
 * copy and then the folders the download made, innermost first, because File.delete fails on a
 * non-empty folder; the helper then removes the source.
 */
package com.ralrirex.statussaver.videodownloader.savestories.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import b.v.AppHelper;
import status.saver.app.core.main.utils.StatusPaths;

@RunWith(RobolectricTestRunner.class)
public class PictureViewerTest {

    private final MediaTestFiles files = new MediaTestFiles();

    @After
    public void tearDown() {
        // The copy and the folders the download made, then the status file.
        new File(StatusPaths.savedImagesPath + "a.jpg").delete();
        new File(StatusPaths.savedImagesPath).delete();
        // basePath is removed only once it is empty, so anything else still saved under it keeps
        // it in place.
        new File(StatusPaths.basePath).delete();
        files.deleteAll();
    }

    @Test
    public void downloadCopiesThePictureAndShareSendsIt() throws Exception {
        // Uses the status folder shared with StatusListsTest, the folder the viewer is expected to
        // read from under the plain status type.
        String path = files.file(StatusListsTest.STATUSES + "a.jpg");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A 4x4 bitmap compressed to JPEG gives the file real image bytes, so the viewer can
            // decode it and the drawable check below passes.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppHelper.setStatusType(RuntimeEnvironment.getApplication(), "WhatsAppStatus");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RdaPictureViewerActivity.class).putExtra("path", path);
        RdaPictureViewerActivity viewer = Robolectric.buildActivity(RdaPictureViewerActivity.class, intent).setup().get();
        // A non-null drawable shows that the picture was decoded from the path extra.
        assertNotNull(viewer.pictureView.getDrawable());
        assertEquals(View.VISIBLE, viewer.downloadButton.getVisibility());

        viewer.downloadButton.performClick();
        // The copy keeps the source name, a.jpg, under savedImagesPath.
        assertTrue(new File(StatusPaths.savedImagesPath + "a.jpg").exists());
        // The copy is also handed to the media scanner, which the shadow records by path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(StatusPaths.savedImagesPath + "a.jpg"));
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());

        viewer.shareButton.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the send intent is read from
        // there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        MediaTestFiles.assertServedToAnotherApp(send, send.getParcelableExtra(Intent.EXTRA_STREAM), "a.jpg");
    }

    @Test
    public void downloadOfAPictureThatIsGoneIsNotConfirmed() {
        String path = files.file(StatusListsTest.STATUSES + "a.jpg");
        AppHelper.setStatusType(RuntimeEnvironment.getApplication(), "WhatsAppStatus");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RdaPictureViewerActivity.class).putExtra("path", path);
        RdaPictureViewerActivity viewer = Robolectric.buildActivity(RdaPictureViewerActivity.class, intent).setup().get();
        // Deleted after setup, so the viewer has opened and shows its button, but the source is
        // gone when the button is clicked.
        new File(path).delete();

        viewer.downloadButton.performClick();
        assertFalse(new File(StatusPaths.savedImagesPath + "a.jpg").exists());
        // A null latest toast means no toast at all was shown during this test, not just a toast
        // with other text.
        assertNull(ShadowToast.getLatestToast());
    }
}
