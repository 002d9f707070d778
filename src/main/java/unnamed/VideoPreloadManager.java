/*
 * Singleton that preloads videos through an HttpProxyCacheServer and hands out proxy URLs for
 * playback. preload calls are queued on one executor so startPreload runs in call order. Each new
 * PreloadTask is recorded by URL and, while auto-caching is on, started on a separate download
 * executor. Getting a play URL cancels and forgets that URL's task before returning the proxy URL;
 * pauseAll, resumeAll and clearAll act on all recorded tasks. The task map and autoCache are
 * touched only inside synchronized methods.
 */
package unnamed;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoPreloadManager {
    private static VideoPreloadManager instance;
    /**
     * 2 MiB (2 × 1024 × 1024); isCached uses the same number as the threshold for its second file.
     */
    public final int bufferSize = 2097152;
    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean autoCache = true;
    private ExecutorService downloadExecutor = Executors.newSingleThreadExecutor();
    private ExecutorService preloadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Keyed by URL, and put replaces any earlier entry for the same URL; insertion order is kept,
     * so resumeAll walks tasks in the order they were added.
     */
    private LinkedHashMap<String, PreloadTask> tasks = new LinkedHashMap<>();
    private HttpProxyCacheServer proxyServer;

    private VideoPreloadManager(Context context) {
        this.proxyServer = ProxyServerFactory.getProxy(context);
    }

    public static VideoPreloadManager getInstance() {
        if (instance == null) {
            synchronized (VideoPreloadManager.class) {
                if (instance == null) {
                    instance = new VideoPreloadManager(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * The first file counts as cached only if it exists, is not a directory and holds at least
     * 1024 bytes; otherwise it is deleted and the URL is reported as uncached. When that file is
     * absent, the second file counts once it reaches 2097152 bytes, so at 1.5 MiB a new preload
     * still starts.
     */
    private boolean isCached(String str) {
        File cacheFile = this.proxyServer.g(str);
        if (cacheFile.exists()) {
            if (cacheFile.length() < 1024 || cacheFile.isDirectory()) {
                cacheFile.delete();
                return false;
            }
            return true;
        }
        File tempFile = this.proxyServer.m(str);
        if (tempFile.exists()) {
            return tempFile.length() >= 2097152;
        }
        return false;
    }

    private synchronized void startPreload(String str, int i) {
        if (isCached(str)) {
            return;
        }
        PreloadTask preloadTask = new PreloadTask();
        preloadTask.url = str;
        preloadTask.index = i;
        preloadTask.cacheServer = this.proxyServer;
        LogUtils.logWithTag(this.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        this.tasks.put(str, preloadTask);
        // While paused, the task is still recorded, so resumeAll can start it later.
        if (this.autoCache) {
            preloadTask.start(this.downloadExecutor);
        }
    }

    public void preload(final String str, final int i) {
        this.preloadExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                VideoPreloadManager.this.startPreload(str, i);
            }
        });
    }

    /**
     * Index 0 goes to the first URL and 1 to the optional second one; a null or empty second URL
     * is ignored.
     */
    public void preload(String str, String initUrl) {
        preload(str, 0);
        if (initUrl != null && !initUrl.isEmpty()) {
            preload(initUrl, 1);
        }
    }

    public String getPlayUrl(String str) {
        return cancelAndGetUrl(str);
    }

    public String getQuestionPlayUrl(String str) {
        return cancelAndGetUrl(str);
    }

    public String getProxyUrl(String str) {
        return this.proxyServer.getProxyUrl(str);
    }

    /**
     * The task is cancelled and dropped before the proxy URL is returned, so a later resumeAll
     * will not restart it.
     */
    public synchronized String cancelAndGetUrl(String str) {
        PreloadTask preloadTask = this.tasks.get(str);
        if (preloadTask != null) {
            preloadTask.cancel();
            this.tasks.remove(str);
        }
        return this.proxyServer.getProxyUrl(str);
    }

    public synchronized void pauseAll() {
        Logger3.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Tasks stay in the map after being cancelled, unlike in clearAll, so resumeAll can
        // restart them.
        this.autoCache = false;
        for (Map.Entry<String, PreloadTask> entry : this.tasks.entrySet()) {
            entry.getValue().cancel();
        }
    }

    public synchronized void clearAll() {
        Iterator<Map.Entry<String, PreloadTask>> it = this.tasks.entrySet().iterator();
        while (it.hasNext()) {
            it.next().getValue().cancel();
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the map.
            it.remove();
        }
    }

    public synchronized void cancel(String str) {
        PreloadTask preloadTask = this.tasks.get(str);
        if (preloadTask != null) {
            preloadTask.cancel();
            this.tasks.remove(str);
        }
    }

    public synchronized void resumeAll() {
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.autoCache = true;
        for (Map.Entry<String, PreloadTask> entry : this.tasks.entrySet()) {
            PreloadTask value = entry.getValue();
            // Only tasks whose URL isCached rejects are started again.
            if (!isCached(value.url)) {
                value.start(this.downloadExecutor);
            }
        }
    }
}
