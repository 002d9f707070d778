/*
 * Coordinates preloading of ad configs that share an ad unit id, running every request one at a
 * time on a background thread. A non-paused config with no pending entry becomes the active load,
 * and its id stays in loadingKeys until its listener sees a load or a failure. A paused config
 * opens a pending entry in pendingLoads unless a load for that id is already active. Later
 * non-paused configs for the same id are queued under that entry. When the paused config's ad
 * loads or fails, reloadAd is called on each queued config and the entry is dropped.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.ResultCallback;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloadManager {
    /**
     * Maps an ad unit id to an inner map: the config that opened the pending entry, pointing to
     * the configs queued behind it. Keys are only put into an inner map while it is empty.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> pendingLoads;
    /**
     * Ad unit ids whose first non-paused preload is in flight; a paused request for one of these
     * ids returns true without queuing.
     */
    private final CopyOnWriteArrayList<String> loadingKeys;
    /**
     * A single thread, so preloadInternal calls run one at a time in submission order.
     */
    private final ExecutorService executor;

    public AdPreloadManager() {
        pendingLoads = new ConcurrentHashMap<>();
        loadingKeys = new CopyOnWriteArrayList<>();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Returns the first non-null queued-config list for the config's ad unit id, or null when the
     * id is null or nothing is pending for it.
     */
    private List<AdKey> findListeners(AdWorkerWrapper adConfig) {
        String key = adConfig.getAdUnitId();
        if (key == null) {
            return null;
        }
        if (pendingLoads.containsKey(key)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> preloadMap = pendingLoads.get(key);
            if (preloadMap != null && !preloadMap.isEmpty()) {
                for (AdKey adKey : preloadMap.keySet()) {
                    CopyOnWriteArrayList<AdKey> listeners = preloadMap.get(adKey);
                    if (listeners != null) {
                        return listeners;
                    }
                }
            }
        }
        return null;
    }

    public static AdPreloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();
    }

    /**
     * Equality and hash delegate to the wrapped config, so keys built for the same config match in
     * the inner maps.
     */
    private static class AdKey {
        private AdWorkerWrapper adConfig;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof AdKey)) return false;
            AdKey key = (AdKey) obj;
            return adConfig.equals(key.adConfig);
        }

        @Override
        public int hashCode() {
            return adConfig.hashCode();
        }
    }

    private static class PreloadCallback extends AdListenerTimer {

        final AdWorkerWrapper config;

        public PreloadCallback(AdWorkerWrapper config) {
            this.config = config;
        }
    }

    /**
     * Reports false for an empty id or when this config's listener becomes the one that tracks the
     * load, and true when it is blocked by or queued behind an existing load. Example for unit
     * "u": non-paused A gives false and adds "u" to loadingKeys; paused B then gives true; after A
     * finishes, paused C gives false and opens an entry; non-paused D gives true and is queued;
     * C's load or failure then calls D.reloadAd().
     */
    private void preloadInternal(AdWorkerWrapper adConfig, ResultCallback<Boolean> callback) {
        String key = adConfig.getAdUnitId();
        if (TextUtils.isEmpty(key)) {
            callback.onResult(false);
            return;
        }
        AdKey adKey = new AdKey();
        adKey.adConfig = adConfig;
        if (adConfig.isPaused()) {
            if (loadingKeys.contains(key)) {
                LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adConfig.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onResult(true);
                return;
            }
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> preloadMap;
            if (pendingLoads.containsKey(key)) {
                preloadMap = pendingLoads.get(key);
                if (preloadMap == null) {
                    preloadMap = new ConcurrentHashMap<>();
                }
            } else {
                preloadMap = new ConcurrentHashMap<>();
                pendingLoads.put(key, preloadMap);
            }
            if (!preloadMap.isEmpty()) {
                callback.onResult(true);
                return;
            }
            preloadMap.put(adKey, new CopyOnWriteArrayList<>());
            adKey.adConfig.addListener(new PreloadCallback(adConfig) {
                @Override
                public void onAdFailed(String errorInfo) {
                    LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            config.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Both outcomes release the queue the same way: queued configs reload, then
                    // the whole entry for the id is removed so a later paused request can open a
                    // new one.
                    List<AdKey> listeners = findListeners(adConfig);
                    if (listeners == null)
                        return;
                    for (AdKey key : listeners) {
                        key.adConfig.reloadAd();
                    }
                    pendingLoads.remove(adConfig.getAdUnitId());
                }

                @Override
                public void onAdLoaded() {
                    LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            config.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    List<AdKey> listeners = findListeners(adConfig);
                    if (listeners == null)
                        return;
                    for (AdKey key : listeners) {
                        key.adConfig.reloadAd();
                    }
                    pendingLoads.remove(adConfig.getAdUnitId());
                }
            });
            callback.onResult(false);
            return;
        }
        // A non-paused request that arrives while a pending entry exists joins the first key's
        // queue instead of being tracked as a load itself.
        if (pendingLoads.containsKey(key)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> preloadMap = pendingLoads.get(key);
            if (preloadMap != null && !preloadMap.isEmpty()) {
                for (AdKey preloadKey : preloadMap.keySet()) {
                    CopyOnWriteArrayList<AdKey> listeners = preloadMap.get(preloadKey);
                    if (listeners == null) {
                        listeners = new CopyOnWriteArrayList<>();
                        preloadMap.put(preloadKey, listeners);
                    }
                    listeners.add(adKey);
                    callback.onResult(true);
                    return;
                }
            }
        }
        // 某个广告单位首个预加载
        adKey.adConfig.addListener(new PreloadCallback(adConfig) {
            @Override
            public void onAdFailed(String errorInfo) {
                loadingKeys.remove(key);
            }

            @Override
            public void onAdLoaded() {
                loadingKeys.remove(key);
            }
        });
        // While the id is present here, paused requests for it return true; either listener
        // callback removes it.
        loadingKeys.add(key);
        callback.onResult(false);
    }

    /**
     * 预加载同一个广告单位
     *
     * @param adConfig 广告配置
     */
    public void preload(AdWorkerWrapper adConfig, ResultCallback<Boolean> callback) {
        // Returns at once; the result arrives later on the executor thread through callback.
        executor.execute(() -> preloadInternal(adConfig, callback));
    }
}
