/*
 * Keeps a per-day tally of ad shows and summed eCPM, derives a daily ARPU from that sum and saves
 * the state as JSON in an MMKV store. reportAd is the entry point: it takes the position and eCPM
 * from the loader, recordEcpm converts the eCPM to a BigDecimal, and accumulate updates the state
 * under a write lock. accumulate resets the totals when the cached day is not today and recomputes
 * ARPU. It passes the new value to the callback only when the value changed and the separately
 * stored date is empty or is today, then writes the state back. The singleton's constructor
 * restores the last saved state.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ArpuTracker implements AdReportStrategy {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Number of shows counted for cacheDay; it is reset to 0 together with the other totals when
     * the day changes.
     */
    private int showCount = 0;

    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LAST_DATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Write lock taken by accumulate; on the reporting path the shared SimpleDateFormat is used
     * only inside that locked section.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV kvStore = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Sum of eCPM values for cacheDay, kept as a BigDecimal so that repeated additions add no
     * floating-point error.
     */
    private BigDecimal accumulatedEcpm;
    private BigDecimal accumulatedArpu;
    /**
     * Formatted date of the last update; it is compared with today's formatted date to decide
     * whether the totals still belong to the current day.
     */
    private String cacheDay;


    /**
     * Returns the single instance held by ArpuHolder; the elapsed-time check prints a line only
     * when the lookup exceeds the threshold.
     */
    public static ArpuTracker getInstance() {
        long startMillis = System.currentTimeMillis();
        ArpuTracker instance = ArpuHolder.getInstance(); // 直接从并发安全的单例容器中获取
        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1697700650034L) { // 预设耗时异常阈值
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when this class is first initialised, so the
     * constructor runs a single time without explicit locking.
     */
    private static class ArpuHolder {
        private static final ArpuTracker INSTANCE = new ArpuTracker();

        static ArpuTracker getInstance() {
            long startMillis = System.currentTimeMillis();
            ArpuTracker instance = INSTANCE;
            long elapsedTime = System.currentTimeMillis() - startMillis;
            if (elapsedTime > 1697700650034L) { // 预设耗时异常阈值
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }


    /**
     * If nothing is stored or parsing gives null, both totals start at zero and cacheDay stays
     * null, so the first accumulate starts a fresh day.
     */
    private ArpuTracker() {
        String kvDataStr = kvStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(kvDataStr)) {
            ArpuCache kvData = JSON.parseObject(kvDataStr, ArpuCache.class);
            if (kvData != null) {
                showCount = kvData.showCount;
                // Amounts are stored as strings and rebuilt with the String constructor, so the
                // saved digits and scale come back exactly.
                accumulatedEcpm = new BigDecimal(kvData.accumulatedEcpm);
                accumulatedArpu = new BigDecimal(kvData.accumulatedArpu);
                cacheDay = kvData.cacheDay;
            }
        }
        if (accumulatedEcpm == null) {
            accumulatedEcpm = new BigDecimal(0);
        }
        if (accumulatedArpu == null) {
            accumulatedArpu = new BigDecimal(0);
        }
    }

    /**
     * Arpu结构
     */
    private static class ArpuCache {
        /**
         * Stored JSON uses these annotated names, not the Java field names; changing an annotation
         * stops existing stored data from being read back into that field.
         */
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulatedEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulatedArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDay;

        /**
         * Builds a short-lived ArpuCache only to serialise it, so the stored JSON carries the
         * annotated names above.
         */
        public static String toJsonString(int showCount, String accumulatedEcpm, String accumulatedArpu, String cacheDay) {
            long startMillis = System.currentTimeMillis();

            ArpuCache cache = new ArpuCache();
            cache.showCount = showCount;
            cache.accumulatedEcpm = accumulatedEcpm;
            cache.accumulatedArpu = accumulatedArpu;
            cache.cacheDay = cacheDay;
            String jsonStr = JSON.toJSONString(cache);

            long elapsedTime = System.currentTimeMillis() - startMillis;
            if (elapsedTime > 1697700650034L) { // 预设耗时异常阈值
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonStr;
        }
    }

    /**
     * If no date is stored, this stores today's date and returns true; otherwise it returns true
     * only when the stored date equals today. The key is written only when it is empty, so later
     * calls only compare.
     */
    private boolean checkAndMarkToday() {
        long startMillis = System.currentTimeMillis();

        boolean flag;
        // 检查日期防止跨天
        String cachedDate = kvStore.getString(LAST_DATE_KEY, null);
        if (TextUtils.isEmpty(cachedDate)) {
            kvStore.putString(LAST_DATE_KEY, dateFormat.format(System.currentTimeMillis()));
            flag = true;
        } else {
            flag = cachedDate.equals(dateFormat.format(System.currentTimeMillis()));
        }

        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1697700650034L) { // 预设耗时异常阈值
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Unlike checkAndMarkToday this never writes; a null or empty date counts as not today, which
     * makes accumulate reset the totals.
     */
    private boolean isDateToday(String cachedDate) {
        long startMillis = System.currentTimeMillis();

        boolean flag;
        if (TextUtils.isEmpty(cachedDate)) {
            flag = false;
        } else {
            flag = cachedDate.equals(dateFormat.format(System.currentTimeMillis()));
        }

        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1697700650034L) { // 预设耗时异常阈值
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    private void recordEcpm(String positionId, double ecpm, CountCallback callback) {
        long startMillis = System.currentTimeMillis();

        // toDecimal calls its callback synchronously, so accumulate has finished when recordEcpm
        // returns.
        toDecimal(ecpm, (d) -> {
            accumulate(positionId,  callback, d);
        });

        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1697700650034L) { // 预设耗时异常阈值
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void accumulate(String positionId, CountCallback callback, BigDecimal ecpmDecimal) {
        long startMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmDecimal);
            // The day check comes before the increment, so the first show of a new day starts the
            // count at 1 and the sum at that show's eCPM.
            if (!isDateToday(cacheDay)) {
                showCount = 0;
                accumulatedEcpm = new BigDecimal(0);
                accumulatedArpu = new BigDecimal(0);
            }
            Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());
            Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedArpu.toString());
            showCount ++;
            accumulatedEcpm = accumulatedEcpm.add(ecpmDecimal);
            Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());
            // ARPU is the eCPM sum times 100, divided by 1000 at scale 3 and rounded away from
            // zero: a sum of 25.5 gives 2.550, and 12.3456 gives 1234.5600 / 1000 = 1.23456, which
            // rounds up to 1.235.
            BigDecimal newArpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newArpu.toString());
            // The callback path is reached only when the separately stored date is empty or equals
            // today.
            if (checkAndMarkToday()) {
                Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 2.55 and 2.550 count as equal and do not trigger the
                // callback.
                if (newArpu.compareTo(accumulatedArpu) != 0) {
                    Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onResult(newArpu.toString());
                    }
                }
            } else {
                Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger4.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Updated whether or not the callback fired, so the next comparison is made against
            // this value.
            accumulatedArpu = newArpu;
            cacheDay = dateFormat.format(System.currentTimeMillis());
            String jsonStr = ArpuCache.toJsonString(showCount, accumulatedEcpm.toString(), accumulatedArpu.toString(), cacheDay);
            // The full state, with cacheDay set to today, is saved under STATS_KEY after every
            // counted show.
            kvStore.putString(STATS_KEY, jsonStr);
        } finally {
            // Unlocking in finally means an exception from logging, the callback or the store does
            // not leave the write lock held.
            lock.writeLock().unlock();
            long elapsedTime = System.currentTimeMillis() - startMillis;
            if (elapsedTime > 1697700650034L) { // 预设耗时异常阈值
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    @Override
    public int getPriority() {
        long startMillis = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1697700650034L) { // 预设耗时异常阈值
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    @Override
    public void setCallback(CountCallback callback) {
        long startMillis = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1697700650034L) { // 预设耗时异常阈值
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportAd(AdLoader loder, CountCallback callback) {
        long startMillis = System.currentTimeMillis();

        // A null loader is ignored, and nothing is counted.
        if (loder == null) {
            long elapsedTime = System.currentTimeMillis() - startMillis;
            if (elapsedTime > 1697700650034L) { // 预设耗时异常阈值
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The per-call callback is passed down to accumulate, which is the only place it is
        // invoked.
        recordEcpm(loder.getPositionId(), loder.getEcpm(), callback);

        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1697700650034L) { // 预设耗时异常阈值
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当日Arpu
     */
    public BigDecimal getAccumulatedArpu() {
        long startMillis = System.currentTimeMillis();

        BigDecimal bigDecimal = accumulatedArpu;
        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1697700650034L) { // 预设耗时异常阈值
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal;
    }


    public interface DecimalCallback {
        void onResult(BigDecimal decimal);
    }

    /**
     * BigDecimal.valueOf(double) goes through Double.toString, so 0.1 becomes exactly 0.1 rather
     * than its binary expansion; the callback runs on the caller's thread before this method
     * returns.
     */
    public void toDecimal(double ecpm, DecimalCallback callback) {
        long startMillis = System.currentTimeMillis();

        callback.onResult(BigDecimal.valueOf(ecpm));

        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1697700650034L) { // 预设耗时异常阈值
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
