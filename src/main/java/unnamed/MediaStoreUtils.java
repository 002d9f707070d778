/*
 * Inserts a row into the external Downloads collection with a title, display name, relative path
 * and MIME type, and returns the new item's content URI.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.syvetor.basis.utils.AppContext;

/** New files in the shared Downloads collection. */
public class MediaStoreUtils {
    public static Uri createDownloadUri(String name, String displayName, String relativePath, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.TITLE, name);
        values.put(MediaStore.Downloads.DISPLAY_NAME, displayName);
        values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath);
        values.put(MediaStore.Downloads.MIME_TYPE, mimeType);
        // MediaStore.Downloads exists only from API level 29. ContentResolver.insert can return
        // null when no row is created, so callers should check the result.
        return AppContext.getContext().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
    }
}
