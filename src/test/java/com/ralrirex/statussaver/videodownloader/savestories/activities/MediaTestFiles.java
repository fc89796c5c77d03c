package com.ralrirex.statussaver.videodownloader.savestories.activities;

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
    private final Deque<File> made = new ArrayDeque<>();

    String file(String path) {
        File file = new File(path);
        dir(file.getParent());
        try {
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
        if (!dir.exists()) {
            dir(dir.getParent());
            if (dir.mkdir()) {
                made.push(dir);
            }
        }
    }

    /** The name of the file that the app's FileProvider serves to another app for this content URI. */
    static String servedName(Uri uri) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        }
    }

    void deleteAll() {
        while (!made.isEmpty()) {
            made.pop().delete();
        }
    }
}
