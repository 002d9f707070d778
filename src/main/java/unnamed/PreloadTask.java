/*
 * Warms the video cache by reading the start of one URL through the cache server's proxy URL and
 * throwing the bytes away. The proxy keeps what passes through it. start() submits the task to an
 * executor and keeps its Future. cancel() sets a volatile flag that is checked before each read,
 * and it interrupts the running future.
 */
package unnamed;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Reads the start of one video through the cache server so that it plays from the cache.
 */
public class PreloadTask implements Runnable {
    /**
     * 2 MiB. Reading stops once the running total reaches it; with full 8192-byte reads that
     * happens after exactly 256 reads, while short reads can overshoot by less than one buffer.
     */
    private static final int PRELOAD_BYTES = 2097152;

    public String url;
    public int index;
    public HttpProxyCacheServer cacheServer;
    private volatile boolean cancelled;
    private Future<?> future;

    public void start(ExecutorService executor) {
        cancelled = false;
        future = executor.submit(this);
    }

    public void cancel() {
        cancelled = true;
        if (future != null) {
            future.cancel(true);
        }
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(cacheServer.getProxyUrl(url)).openConnection();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int total = 0;
                int read;
                while (!cancelled && total < PRELOAD_BYTES && (read = in.read(buffer)) != -1) {
                    total += read;
                }
            }
        } catch (Exception e) {
            // Failures only get logged with the task's index; this includes an interrupted read
            // after cancel(). The finally block still disconnects.
            Logger3.log("preload " + index + " failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
