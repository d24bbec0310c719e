package com.app.myjuno;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the device's media store (the system's MediaProvider, which Robolectric does not have): images
 * inserted, written and read back through ContentResolver, each a file whose path the "_data" column gives.
 * Host side only: the launcher and tests register it as a device has it.
 */
public class HostMediaStore extends ContentProvider {

    private final Map<Long, File> files = new ConcurrentHashMap<>();
    private File dir;
    private long nextId = 1;

    /** Registers a media store for the running app; its files are kept under the app's cache. */
    public static HostMediaStore install() {
        return Robolectric.buildContentProvider(HostMediaStore.class).create(MediaStore.AUTHORITY).get();
    }

    /** An image the user already has (a photo in the gallery): its content URI. */
    public Uri add(File image) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, image.getName());
        Uri uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Files.copy(image.toPath(), files.get(ContentUris.parseId(uri)).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return uri;
    }

    @Override
    public boolean onCreate() {
        dir = new File(getContext().getCacheDir(), "media-store");
        return dir.mkdirs() || dir.isDirectory();
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        String name = values == null ? null : values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File file = new File(dir, id + "-" + (name == null ? "image" : name));
        files.put(id, file);
        Uri row = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        // Its bytes are read and written as a file (no file descriptors handed across, as the host JVM has none to share).
        ShadowContentResolver resolver = Shadows.shadowOf(getContext().getContentResolver());
        resolver.registerOutputStreamSupplier(row, () -> stream(() -> new FileOutputStream(file)));
        resolver.registerInputStreamSupplier(row, () -> stream(() -> new FileInputStream(file)));
        return row;
    }

    private interface Opener<T> {
        T open() throws IOException;
    }

    private static <T> T stream(Opener<T> opener) {
        try {
            return opener.open();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = file(uri, selection, selectionArgs);
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        if (file == null) return cursor;
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            row[i] = MediaStore.MediaColumns.DATA.equals(columns[i]) ? file.getPath() : null;
        }
        cursor.addRow(row);
        return cursor;
    }

    /** The row a URI ending in its id names, or the one "_id=?" selects. */
    private File file(Uri uri, String selection, String[] selectionArgs) {
        try {
            long id = "_id=?".equals(selection) ? Long.parseLong(selectionArgs[0]) : ContentUris.parseId(uri);
            return files.get(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return file(uri, selection, selectionArgs) == null ? 0 : 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = file(uri, selection, selectionArgs);
        return file != null && files.values().remove(file) ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
