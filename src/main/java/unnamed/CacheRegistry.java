/*
 * Acts as a process-wide access point for ad cache listeners and valid-cache lookups, holding no
 * cache state of its own. A single lazily created instance is reached through getInstance.
 * Listener registration and removal go straight to the ad cache manager's singleton, and cache
 * queries go to a static lookup, so results reflect only those collaborators.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.telmeno.core.adcore.ad.cache.ValidCache;
import com.telmeno.core.adcore.ad.loader.AdCacheManager;
import com.telmeno.core.adcore.ad.loader.ValidCacheLookup;

import java.util.ArrayList;
import java.util.List;

public class CacheRegistry {

    private final List<CacheListener<ValidCache>> caches = new ArrayList<>();

    /**
     * The nested holder class is initialised only on first access, so the instance is created
     * lazily, and JVM class initialisation ensures that only one is built even when threads call
     * this concurrently.
     */
    public static CacheRegistry getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        CacheRegistry instance = unnamed.CacheRegistry.Holder.INSTANCE;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650039L){
            System.out.println(currentTimeMillis2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return instance;
    }

    private static final class Holder {

        private static final CacheRegistry INSTANCE = new CacheRegistry();
    }

    /**
     * The manager keeps the listener; removal therefore has to go through unregister with the same
     * listener object.
     */
    public void register(CacheListener<ValidCache> cache) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheManager.getInstance().addCacheListener(cache);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650039L){
            System.out.println(currentTimeMillis2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Both arguments are passed through unchanged, and the lookup's list is returned as given.
     */
    public List<ValidCache> getCaches(@NonNull String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        List<ValidCache> result = ValidCacheLookup.getValidCaches(str, i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650039L){
            System.out.println(currentTimeMillis2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * The result is the manager's own report, so false means the manager did not remove that
     * listener.
     */
    public boolean unregister(CacheListener<ValidCache> cache) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean removed = AdCacheManager.getInstance().removeCacheListener(cache);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650039L){
            System.out.println(currentTimeMillis2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return removed;
    }
}
