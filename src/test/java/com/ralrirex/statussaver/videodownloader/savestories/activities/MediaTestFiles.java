package com.ralrirex.statussaver.videodownloader.savestories.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Makes the input files and folders a test needs under the folders the app reads, and removes
 * what it made (files, then the folders it created) afterwards.
 */
final class MediaTestFiles {
    /**
     * A stack with the newest entry on top. Popping removes files before their folders, and
     * children before parents.
     */
    private final Deque<File> made = new ArrayDeque<>();

    String file(String path) {
        File file = new File(path);
        dir(file.getParent());
        try {
            // Returns false when the file already exists. Such a file is not recorded, so a file
            // that was there before the test survives it.
            if (file.createNewFile()) {
                made.push(file);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.getPath();
    }

    void dir(String path) {
        File dir = new File(path);
        // Parents are created and pushed first, so they are popped after their children. An
        // existing folder is never recorded.
        if (!dir.exists()) {
            dir(dir.getParent());
            if (dir.mkdir()) {
                made.push(dir);
            }
        }
    }

    /**
     * The intent hands another app a content URI that the app's FileProvider serves as the file with
     * this name, with read access granted.
     */
    static void assertServedToAnotherApp(Intent intent, Uri uri, String name) {
        assertEquals("content", uri.getScheme());
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals(name, cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        }
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    void deleteAll() {
        while (!made.isEmpty()) {
            // The result is ignored; a folder still holding files it did not make stays in place.
            made.pop().delete();
        }
    }
}
