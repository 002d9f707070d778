/*
 * Keeps a bounded set of ad loaders guarded by a read-write lock, and starts each admitted
 * loader's load on the main thread. add compares the current count with maxCount, posts the load,
 * inserts the loader under the write lock and logs a stat line. remove deletes a loader by
 * equality, or else by matching session and position ids. maxCount starts at 0, so setMaxCount
 * must be called with a positive value before add can accept anything, and subclasses supply only
 * getChannelName, which goes into the logged text.
 */
package unnamed;

import android.text.TextUtils;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

abstract class AbstractAdLoaderPool implements AdLoaderPool {

    /**
     * Loaders currently admitted; they are written only while the write lock is held, and getSize
     * reads them under the read lock.
     */
    protected Set<AdLoader> loaders;
    protected final ReadWriteLock lock;
    protected int maxCount;
    /**
     * Log tag, filled lazily by reportStat from the first loader it sees and kept for every later
     * call.
     */
    protected String statKey;

    public AbstractAdLoaderPool() {
        loaders = new HashSet<>();
        lock = new ReentrantReadWriteLock();
    }

    @Override
    public boolean add(final AdLoader l) {
        long t = System.currentTimeMillis();
        // getCount reads the set size without taking the lock, so this count is taken before the
        // write lock below is acquired.
        int count = getCount();
        // With maxCount 3 and 3 loaders held, 3 >= 3 rejects the new loader; with the default
        // maxCount of 0, even an empty pool rejects.
        if (count >= maxCount) {
            reportStat(l, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + count + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1697700649964L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The load is posted before the loader is inserted, so it is started on the main thread
        // even if the set insertion below throws.
        HandlerUtils.postToMain(l::load);
        lock.writeLock().lock();
        try {
            loaders.add(l);
        } catch (Throwable e) {
            // The write lock is released here on failure and after the try on success, so each
            // path unlocks exactly once; on failure the exception is then rethrown.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1697700649964L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();
        reportStat(l, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + count + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPositionId() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1697700649964L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int getSize() {
        long t = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1697700649964L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void remove(AdLoader l, boolean released) {
        long t;
        t = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Equality removal is tried first; the id-based scan runs only when it finds nothing,
            // and it runs while the write lock taken here is still held.
            if (!loaders.remove(l)) {
                removeMatchingLoader(l);
            }
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1697700649964L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setMaxCount(int maxCount) {
        long t = System.currentTimeMillis();
        this.maxCount = maxCount;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1697700649963L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected abstract String getChannelName();

    protected int getCount() {
        long t = System.currentTimeMillis();
        int s = loaders.size();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1697700649964L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    protected void reportStat(AdLoader l, String content) {
        long t = System.currentTimeMillis();
        // Only the first call sets the key, using that call's loader, so later loaders with other
        // scene ids are logged under the same key.
        if (TextUtils.isEmpty(statKey)) {
            statKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getSceneAdId();
        }
        Logger4.debug(statKey, content);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1697700649964L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the first loader whose session id and position id both equal those of l, then stops;
     * the caller must already hold the write lock, as remove does.
     */
    private void removeMatchingLoader(AdLoader l) {
        Iterator<AdLoader> iterator;
        AdLoader adLoader;
        long t;
        t = System.currentTimeMillis();
        for (iterator = loaders.iterator(); iterator.hasNext(); ) {
            adLoader = iterator.next();
            if (!adLoader.getSessionId().equals(l.getSessionId()) || !adLoader.getPositionId().equals(l.getPositionId())) {
                continue;
            }
            iterator.remove();
            break;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1697700649964L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
