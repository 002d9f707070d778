/*
 * Appends formatted log lines to a file under the public Downloads folder, one file per process
 * run because the file name embeds the class-load time. log writes only in debug builds and hands
 * the work to a single-thread executor, so lines are written in call order off the caller's
 * thread. On API 29 and above the file is reached through a MediaStore Uri and rewritten as the
 * old content plus the new line; below that the file is written by path in append mode and deleted
 * first once it passes MAX_LOG_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.IdProvider;
import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadLogWriter {
    /**
     * Number of characters copied per read when carrying the existing log into the rewritten
     * stream.
     */
    private static final int BUFFER_SIZE = 524288;
    /**
     * 512 MiB cap, since 536870912 is 512 × 1024 × 1024.
     */
    public static final long MAX_LOG_SIZE = 536870912;
    private static final String RELATIVE_DIR = (Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigKeys2.PRODUCT_NAME + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Computed once when the class loads, so every line written in this process goes to the same
     * file.
     */
    private static final String FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static ExecutorService executor;

    public static void log(String str, String str2) {
        if (IdProvider.isDebug()) {
            writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), str, str2);
        }
    }

    private static String formatTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        // A value with fewer than 13 digits is treated as seconds and scaled to milliseconds; for
        // example, 1000000000 becomes 1000000000000.
        if (String.valueOf(currentTimeMillis).length() < 13) {
            currentTimeMillis *= 1000;
        }
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(currentTimeMillis));
    }

    private static long fileSize(File file) {
        // Returns -1 for anything that is not a regular file, so a missing file never counts as
        // over the limit.
        return !FileUtils.isFile(file) ? -1L : file.length();
    }

    private static void writeLog(final String category, final String tag, final String message) {
        // Created on the first write and kept for the life of the process; its single thread keeps
        // lines in the order they were submitted.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            if (Build.VERSION.SDK_INT >= 29) {
                String fileName = FILE_NAME;
                Uri uri = MediaStoreUtils.createDownloadUri(fileName, fileName, RELATIVE_DIR,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (uri != null) {
                    ContentResolver contentResolver = AppContext.getContext().getContentResolver();
                    InputStreamReader reader = null;
                    OutputStreamWriter writer = null;
                    try {
                        InputStream stream = contentResolver.openInputStream(uri);
                        // Old content is carried over only when the stream reports fewer available
                        // bytes than the cap; otherwise the reader stays null and the rewrite
                        // contains just the new line, which starts the log over.
                        if (stream != null && stream.available() < MAX_LOG_SIZE) {
                            reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        writer = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(uri)),
                                StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        // no writable output, nothing is written
                    }
                    if (writer != null) {
                        String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                formatTimestamp(), category, tag, message);
                        try {
                            // copy the existing content first, then append the new line
                            char[] buffer = new char[BUFFER_SIZE];
                            if (reader != null) {
                                int read;
                                while ((read = reader.read(buffer)) != -1) {
                                    writer.write(buffer, 0, read);
                                }
                            }
                            writer.write(content);
                        } catch (IOException e) {
                            // the log line is dropped
                        } finally {
                            // The writer is closed before the reader, and each close swallows its
                            // own IOException so that one failure does not skip the other.
                            try {
                                writer.close();
                            } catch (IOException e) {
                            }
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            } else {
                String separator = File.separator;
                File file = new File(Environment.getExternalStorageDirectory() + separator
                        + Environment.DIRECTORY_DOWNLOADS + separator + ConfigKeys2.PRODUCT_NAME + separator + FILE_NAME);
                // Deleting the oversized file before the append means this line starts a fresh
                // file.
                if (file.exists() && fileSize(file) > MAX_LOG_SIZE) {
                    FileUtils.delete(file);
                }
                // The true flag appends to the file rather than overwriting it.
                FileIOUtils.writeFileFromString(file,
                        String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), category, tag, message),
                        true);
            }
        });
    }
}
