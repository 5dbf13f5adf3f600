package com.ixrinia.yjb.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the album to pick images and turns the picked Uris into files and paths. The picked Uris
 * are read back with Matisse.obtainResult(data) in onActivityResult.
 */
public class PhotoUtils {
    private static final String TAG = "PhotoUtils";
    /** Sub-folder of the cache dir that holds copies of content:// images. */
    private static final String COPY_DIR = "picked_images";

    /**
     * Opens the image picker for the activity; the result comes to its onActivityResult with
     * requestCode. maxCount > 1 lets several images be picked (the system picker cannot cap the
     * count, so callers check it again).
     */
    public static void toAlbum(Activity activity, int maxCount, int requestCode) {
        try {
            activity.startActivityForResult(albumIntent(maxCount), requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no image picker: " + e.getMessage());
        }
    }

    /**
     * Same as {@link #toAlbum(Activity, int, int)}, with the result going to the fragment.
     */
    public static void toAlbum(Fragment fragment, int maxCount, int requestCode) {
        try {
            fragment.startActivityForResult(albumIntent(maxCount), requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no image picker: " + e.getMessage());
        }
    }

    private static Intent albumIntent(int maxCount) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        return intent;
    }

    /**
     * A file with the Uri's content: a file:// (or scheme-less) Uri gives that file, a content://
     * Uri is copied into the cache dir. Null if the Uri can't be read.
     */
    public static File uriToFile(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath() != null ? new File(uri.getPath()) : null;
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme) || context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), COPY_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // Named after the Uri, so converting the same Uri again overwrites the earlier copy.
        File file = new File(dir, Integer.toHexString(uri.toString().hashCode()) + "_" + displayName(context, uri));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "uriToFile " + uri + ": " + e.getMessage());
            file.delete();
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * The file path of the Uri: the path of a file:// Uri, the media store path of a content://
     * Uri when it is readable, else the path of its copy in the cache dir. Null if unknown.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme) || context == null) {
            return null;
        }
        String data = queryString(context, uri, MediaStore.MediaColumns.DATA);
        if (!TextUtils.isEmpty(data) && new File(data).canRead()) {
            return data;
        }
        File copy = uriToFile(uri, context);
        return copy != null ? copy.getAbsolutePath() : null;
    }

    /**
     * The Uri's display name, or a name made from its MIME type when the provider gives none.
     */
    private static String displayName(Context context, Uri uri) {
        String name = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        if (!TextUtils.isEmpty(name)) {
            return name.replace('/', '_');
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        return "image." + (extension != null ? extension : "jpg");
    }

    private static String queryString(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "query " + column + " of " + uri + ": " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
