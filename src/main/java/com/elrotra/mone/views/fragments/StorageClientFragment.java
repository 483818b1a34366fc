package com.elrotra.mone.views.fragments;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elrotra.framework.utils.AppLog;

/**
 * Storage access helpers for documents the user picked (sign-up and profile documents).
 */
public class StorageClientFragment {

    private static final String TAG = StorageClientFragment.class.getSimpleName();

    private static final String AUTHORITY_EXTERNAL_STORAGE = "com.android.externalstorage.documents";
    private static final String AUTHORITY_DOWNLOADS = "com.android.providers.downloads.documents";
    private static final String AUTHORITY_MEDIA = "com.android.providers.media.documents";
    private static final String AUTHORITY_GOOGLE_PHOTOS = "com.google.android.apps.photos.content";

    private StorageClientFragment() {
    }

    /**
     * The file-system path behind a picked URI: a document of the external storage, downloads or
     * media providers, any content URI whose provider exposes the "_data" column, or a file URI.
     * Returns null when the provider keeps no file of its own behind the URI.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if (AUTHORITY_EXTERNAL_STORAGE.equals(authority)) {
                // "primary:Download/a.pdf", or "<volume id>:path" on a removable volume.
                String[] split = docId.split(":", 2);
                String relative = split.length > 1 ? split[1] : "";
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + relative;
                }
                return "/storage/" + split[0] + "/" + relative;
            } else if (AUTHORITY_DOWNLOADS.equals(authority)) {
                if (docId.startsWith("raw:")) {
                    return docId.substring("raw:".length());
                }
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (AUTHORITY_MEDIA.equals(authority)) {
                // "image:42", "video:42" or "audio:42".
                String[] split = docId.split(":", 2);
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                if (split.length < 2) {
                    return null;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return getDataColumn(context, uri, null, null);
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (AUTHORITY_GOOGLE_PHOTOS.equals(uri.getAuthority())) {
                // Its last segment is the original content URI's path.
                return uri.getLastPathSegment();
            }
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * The "_data" column of the first row the provider returns for the URI, or null.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    return TextUtils.isEmpty(path) ? null : path;
                }
            }
        } catch (RuntimeException e) {
            // Providers without a "_data" column throw IllegalArgumentException; others may refuse
            // with a SecurityException.
            AppLog.e(TAG, "getDataColumn(): " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
