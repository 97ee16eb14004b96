/*
 * Serves a media-store content provider backed by a static list of rows, so picker code querying
 * MediaStore sees real files on disk. install() must run first in each test, since it clears the
 * list and registers the provider under the media authority. add() then appends rows and wires
 * each content Uri to open its file through the content resolver. Queries return one row for an
 * item Uri, or every row whose kind appears in the Uri path.
 */
package com.dorrivo.notes.view.pic_select.view;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The device's media store for the picker tests: real files, listed by kind (images, video,
 * audio) under content://media, answering the columns asked for; the resolver opens the files.
 */
public final class DeviceMedia extends ContentProvider {
    /**
     * The list is static, so it outlives each provider instance and each test unless install()
     * clears it; ids are derived from its size.
     */
    private static final List<Object[]> rows = new ArrayList<>(); // kind, id, file

    /** Serves the media store; the files added after this are on the device. */
    public static void install() {
        rows.clear();
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** Adds a file of this kind ("images", "video", "audio") and returns its content Uri. */
    public static Uri add(String kind, File file) {
        long id = rows.size() + 1;
        rows.add(new Object[]{kind, id, file});
        Uri uri = Uri.parse("content://media/external/" + kind + "/media/" + id);
        // Each time the Uri is opened through the resolver, a new stream on the file is returned;
        // if the file is missing by then, this fails with UncheckedIOException.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * A Uri names one row when its last segment is that row's id and the row's kind is among the
     * segments. So .../images/media/1 matches row 1 only if that row is an image, and a collection
     * Uri ending in media matches none.
     */
    private static Object[] row(Uri uri) {
        for (Object[] row : rows) {
            if (uri.getLastPathSegment().equals(String.valueOf(row[1])) && uri.getPathSegments().contains((String) row[0])) {
                return row;
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        Object[] one = row(uri);
        for (Object[] row : rows) {
            // With no single row named, every row whose kind is in the path is listed in the order
            // it was added; selection and sort order are not applied.
            if (one == null ? uri.getPathSegments().contains((String) row[0]) : row == one) {
                File file = (File) row[2];
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.MediaColumns._ID: values[i] = row[1]; break;
                        case MediaStore.MediaColumns.DATA: values[i] = file.getPath(); break;
                        case MediaStore.MediaColumns.DISPLAY_NAME: values[i] = file.getName(); break;
                        case MediaStore.MediaColumns.SIZE: values[i] = file.length(); break;
                        // DATE_MODIFIED is given in seconds, so a lastModified of 5000123 ms
                        // becomes 5000; columns not handled here are null.
                        case MediaStore.MediaColumns.DATE_MODIFIED: values[i] = file.lastModified() / 1000; break;
                        default: values[i] = null;
                    }
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
