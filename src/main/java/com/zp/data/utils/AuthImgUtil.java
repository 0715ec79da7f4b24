/*
 * Resolves the image Uri returned in a picker Intent to a File. Both entry points first look for a
 * file path: media document Uris are looked up by id in the MediaStore images table, content Uris
 * are queried for their DATA column, and file Uris give their path directly. toFile returns the
 * file at that path if it can be read; otherwise it copies the Uri's stream into a new file in the
 * cache folder. The result is null when the Intent has no Uri or the copy fails.
 */
package com.zp.data.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri that the gallery returns into a File. When no readable file path can be found
 * (e.g. a document provider without a data column), the picture is copied into the app's cache.
 * Returns null if the picture can't be read at all.
 */
public class AuthImgUtil {

    /** For Android 4.4 and later: document Uris are resolved as well. */
    public static File handleImageFileOnKitKat(Context context, Intent data) {
        // A null Intent, or one carrying no data Uri, gives null.
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Media document ids have the form "type:id", such as "image:42"; the part after the
            // colon is the row's _ID. Document Uris from other providers leave the path null and
            // are copied instead.
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && docId.contains(":")) {
                String id = docId.split(":")[1];
                path = queryPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A content Uri is queried directly for its DATA column.
            path = queryPath(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already carries the path.
            path = uri.getPath();
        }
        return toFile(context, uri, path);
    }

    /** For Android before 4.4: the Uri is a plain content or file Uri. */
    public static File handleImageFileBeforeKitKat(Context context, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        String path = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = queryPath(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return toFile(context, uri, path);
    }

    private static String queryPath(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            // Only the DATA column is requested; the "=?" selection binds the id from args.
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // The index is -1 when the provider has no DATA column, which gives null.
                return column < 0 ? null : cursor.getString(column);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static File toFile(Context context, Uri uri, String path) {
        if (path != null) {
            File file = new File(path);
            // A missing or unreadable path falls through to copying the stream.
            if (file.canRead()) {
                return file;
            }
        }
        // The external cache folder may be null when shared storage is unavailable, in which case
        // the internal cache is used.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // A time stamp in the name keeps successive picks in separate files.
        File copy = new File(dir, "picked_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream may return null; the copy file is not created yet at this point.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            // close ignores null and close errors, so a failure closing one stream does not stop
            // the other from closing.
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
