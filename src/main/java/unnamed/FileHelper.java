/*
 * Static helpers that map a download id to a file through a FileResolver, then either return it
 * only if it exists on disk or try to delete it.
 */
package unnamed;

import java.io.File;

public final class FileHelper {

    private FileHelper() {
    }

    public static File getExistingFile(String downloadId, FileResolver resolver) {
        File file = resolver.get(downloadId);
        return file != null && file.exists() ? file : null;
    }

    public static boolean deleteFile(String downloadId, FileResolver resolver) {
        File file = resolver.get(downloadId);
        // Short-circuits, so false covers no mapped file, no file on disk, or a failed delete.
        return file != null && file.exists() && file.delete();
    }
}
