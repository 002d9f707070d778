/*
 * Keeps a running count, persisted in an MMKV store, of setCallback calls made while the user's
 * attribution time is within the last day. The constructor opens the store and loads the saved
 * total, defaulting to 0. Each counted setCallback call raises the total under a write lock,
 * passes the new value as a string to the callback, then writes it back to the store so it
 * survives restarts.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceRegistry;
import com.telmeno.core.base.utils.MmkvUtils;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CountTracker implements AdReportStrategy {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reservedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock countLock = new ReentrantReadWriteLock();

    /**
     * Opened once in the constructor, which also reads the starting count from it; setCallback
     * writes each new count back under countKey.
     */
    private final MMKV kvStore;
    /**
     * Changed only inside the write lock in setCallback, so concurrent calls each see a distinct
     * new value.
     */
    private int count;

    public CountTracker() {
        kvStore = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        count = kvStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public int getPriority() {
        long starttime5 = System.currentTimeMillis();
        long endtime5 = System.currentTimeMillis();
        if (endtime5 - starttime5 > 1697700650037L) {
            System.out.println(endtime5 - starttime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10030;
    }

    /**
     * 用户归因超过一天后不再计数
     */
    @Override
    public void setCallback(CountCallback callback) {
        long starttime6 = System.currentTimeMillis();
        // With no user service registered, the age check is skipped and the call is counted.
        IUserService userService = ServiceRegistry.getService(IUserService.class);
        if (userService != null) {
            long userTime = userService.getUserAttributionTime();
            // 24 h is 86,400,000 ms; an attribution 25 h ago gives 90,000,000, which exceeds it,
            // so the method returns without counting or calling the callback.
            if (System.currentTimeMillis() - userTime > (long) 24 * 60 * 60 * 1000) {
                Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endtime6 = System.currentTimeMillis();
                if (endtime6 - starttime6 > 1697700650037L) {
                    System.out.println(endtime6 - starttime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // The increment, the callback and the store write run as one step, so two threads cannot
        // report or persist the same value.
        countLock.writeLock().lock();
        try {
            count = count + 1;
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // The callback runs while the lock is held and before the write; if it throws, the
            // in-memory count stays raised but that value is not stored, and finally still
            // releases the lock.
            callback.onResult(String.valueOf(count));
            kvStore.encode(countKey, count);
        } finally {
            countLock.writeLock().unlock();
            long endtime6 = System.currentTimeMillis();
            if (endtime6 - starttime6 > 1697700650037L) {
                System.out.println(endtime6 - starttime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void reportAd(AdLoader adLoader, CountCallback callback) {
        long starttime7 = System.currentTimeMillis();
        long endtime7 = System.currentTimeMillis();
        if (endtime7 - starttime7 > 1697700650037L) {
            System.out.println(endtime7 - starttime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
