/*
 * A file Uri returns its own path; any other Uri makes the content resolver look up the MediaStore
 * DATA column of the first row.
 */
package app.heightweight;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked image's content Uri into a file path, or null when the provider gives none.
 */
public class PathUtils {
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        // The cursor closes even on the early return, and any failure, such as a missing column,
        // ends in null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
