/*
 * Two static file helpers: one copies one stream into another, and the other deletes a directory
 * tree.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils2 {
    /**
     * Copies in 512-byte chunks until read returns -1, then closes both streams, so callers must
     * not reuse them.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        final int BUFFER_SIZE = 512;
        byte[] buffer = new byte[BUFFER_SIZE];

        int count;
        while ((count = is.read(buffer)) != -1) {
            os.write(buffer, 0, count);
        }

        is.close();
        os.close();
    }

    /**
     * 递归删除一个目录下的所有文件
     *
     * @param dirPath      要删除的文件路径
     * @param deleteSelf   是否删除本身
     */
    public static void deleteRecursively(String dirPath, boolean deleteSelf) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        File current = new File(dirPath);
        if (!current.exists()) {
            return;
        }

        // listFiles gives null for a plain file or an unreadable directory, so only the deleteSelf
        // step can remove such a path.
        File[] files = current.listFiles();
        if (files != null) {
            for (final File f : files) {
                if (f.isDirectory()) {
                    // deleteSelf is passed down, so with false the subdirectories remain as empty
                    // directories; every delete result is ignored.
                    deleteRecursively(f.getAbsolutePath(), deleteSelf);
                } else {
                    f.delete();
                }
            }
        }

        if (deleteSelf) {
            current.delete();
        }
    }
}
