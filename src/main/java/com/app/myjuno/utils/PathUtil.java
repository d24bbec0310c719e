/*
 * getPath first rewrites a document Uri by its authority. External-storage ids become a path at
 * once, download ids lose their raw: prefix or become a public_downloads content Uri, and media
 * ids become a MediaStore table plus an _id selection. Any Uri that still has the content scheme
 * is then queried for its DATA column, and a file Uri is converted through java.net.URI.
 */
package com.app.myjuno.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Turns a content, document or file Uri into the path of the file behind it.
 */
public class PathUtil {

    /**
     * Returns null when the Uri names no file on the device. A file Uri that is not a valid URI
     * throws URISyntaxException.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // A limit of 2 splits only at the first colon, so "primary:Music/a:b.mp3" gives
            // "primary" and "Music/a:b.mp3".
            String[] split = documentId.split(":", 2);
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // A non-primary volume id becomes a folder under /storage, so "ABCD-1234:x" maps
                // to "/storage/ABCD-1234/x".
                String volume = "primary".equalsIgnoreCase(split[0])
                        ? Environment.getExternalStorageDirectory().getPath() : "/storage/" + split[0];
                return split.length > 1 ? volume + "/" + split[1] : volume;
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (documentId.startsWith("raw:")) {
                    // "raw:" is four characters long, so "raw:/sdcard/a.pdf" returns
                    // "/sdcard/a.pdf".
                    return documentId.substring(4);
                } else if (documentId.matches("\\d+")) {
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                if ("image".equals(split[0])) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The part after the colon picks the row, so "image:37" queries the Images table
                // for _id 37.
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            // try-with-resources closes the cursor and skips a null one; only the first row is
            // read.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } catch (Exception e) {
                // A failed query, or a provider that lacks the DATA column and so makes
                // getColumnIndexOrThrow throw, lands here and the method returns null.
                e.printStackTrace();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // File(URI) accepts only an absolute, hierarchical file URI.
            return new File(new URI(uri.toString())).getPath();
        }
        return null;
    }
}
