/*
 * Stream helpers: quiet closing, draining, and a buffered copy whose progress listener can cancel
 * it, but only while the copy is under PERCENT_THRESHOLD of the estimated size.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    private StreamUtils() {}

    public static final int BUFFER_SIZE = 32 * 1024;
    /**
     * Assumed total of 512000 bytes, used when available() reports 0 or less.
     */
    public static final int DEFAULT_AVAILABLE = 500 * 1024;
    public static final int PERCENT_THRESHOLD = 75;

    /**
     * 关闭流，忽略异常
     *
     * @param closeable io
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static boolean copy(InputStream in, OutputStream out, ProgressListener progressListener) throws IOException {
        return copyWithProgress(in, out, progressListener, BUFFER_SIZE);
    }

    public static boolean copyWithProgress(InputStream in, OutputStream out, ProgressListener progressListener, int bufferSize) throws IOException {
        int available = in.available();
        if (available <= 0) {
            available = DEFAULT_AVAILABLE;
        }

        byte[] buffer = new byte[bufferSize];
        int total = 0;
        // The listener is asked once at 0 bytes before any read, so a copy can be refused before
        // it starts, and again after each chunk.
        if (shouldStop(progressListener, total, available)) {
            return false;
        }
        int read;
        while ((read = in.read(buffer, 0, bufferSize)) != -1) {
            out.write(buffer, 0, read);
            total += read;
            if (shouldStop(progressListener, total, available)) {
                return false;
            }
        }
        out.flush();
        return true;
    }

    public static void drain(InputStream in) {
        int EOF = -1;
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            // Reads to end of stream and discards the data; an IOException just ends the loop, and
            // the stream is closed either way.
            while ((EOF != in.read(buffer, 0, BUFFER_SIZE))) {
            }
        } catch (IOException ignored) {
        } finally {
            closeQuietly(in);
        }
    }

    private static boolean shouldStop(ProgressListener progressListener, int total, int available) {
        if (progressListener != null && !progressListener.onBytesCopied(total, available)) {
            // A stop request only takes effect below 75 percent: with available 1000, a stop at
            // total 400 gives 40 and aborts, while at total 800 it gives 80 and copying continues.
            return total * 100 / available < PERCENT_THRESHOLD;
        }
        return false;
    }

    public interface ProgressListener {
        boolean onBytesCopied(int copiedBytes, int totalBytes);
    }
}
