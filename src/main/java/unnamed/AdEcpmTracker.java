/*
 * Keeps a running count of ad shows and a running eCPM sum, derives a figure from that sum, and
 * saves all three values in an MMKV store so they outlast the process. reportAd passes the
 * position id and eCPM to recordEcpm. If a user service is registered and its attribution time is
 * more than 24 hours old, recordEcpm drops the event. Otherwise ArpuTracker converts the double to
 * a BigDecimal, and updateEcpm changes the shared totals under the write lock, calls back only
 * when the figure changes, and writes the record back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceRegistry;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdEcpmTracker implements AdReportStrategy {
    static private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    static private final String recordKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Guards showCount, accumulatedEcpm and accumulatedArpu; updateEcpm takes it in write mode for
     * the whole read-modify-persist sequence.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Holds the JSON text produced by Record.serialize.
     */
    private final MMKV store = com.telmeno.core.base.utils.MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private int showCount = 0;
    /**
     * Sum of every converted eCPM given to updateEcpm; zero when nothing was stored.
     */
    private BigDecimal accumulatedEcpm;
    /**
     * The last derived figure, kept even when no callback was made; updateEcpm compares each new
     * figure against it.
     */
    private BigDecimal accumulatedArpu;

    public AdEcpmTracker() {
        // A missing or empty string, or a null parse result, leaves both sums null, so the checks
        // below start them at zero.
        String toStore = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(toStore)) {
            Record record = JSON.parseObject(toStore, Record.class);
            if (record != null) {
                showCount = record.currentAdShowCount;
                // new BigDecimal(String) throws if the stored text is missing or not a number, so
                // the record must hold the plain decimal text written by updateEcpm.
                accumulatedEcpm = new BigDecimal(record.accumulatedEcpmText);
                accumulatedArpu = new BigDecimal(record.accumulatedArpuText);
            }
        }
        if (accumulatedEcpm == null) {
            accumulatedEcpm = new BigDecimal(0);
        }
        if (accumulatedArpu == null) {
            accumulatedArpu = new BigDecimal(0);
        }
    }

    private void recordEcpm(String posId, double ecpm, CountCallback callback) {
        long startTime = System.currentTimeMillis();
        IUserService userService = ServiceRegistry.getService(IUserService.class);
        if (userService != null) {
            long attributionTime = userService.getUserAttributionTime();
            long curTime = System.currentTimeMillis();
            // 24 * 3600 * 1000L is 86,400,000 ms; the L suffix makes the product a long. When no
            // IUserService is registered, this check is skipped and the event continues.
            if (curTime - attributionTime > 24 * 3600 * 1000L) {
                // 不推送广告数据。
                Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // elapsed-time check; the threshold is never reached in practice
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1697700650036L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // The lambda continues in updateEcpm with the same user service and callback, which reads
        // the clock again and rechecks the window before calling back.
        ArpuTracker.getInstance().toDecimal(ecpm, ecpmWithDecimal -> updateEcpm(posId, userService, callback, ecpmWithDecimal));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateEcpm(String posId, IUserService userService, CountCallback callback, BigDecimal ecpmDecimal) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmDecimal);
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedArpu.toString());

            showCount++;
            accumulatedEcpm = accumulatedEcpm.add(ecpmDecimal);
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());

            // Computes sum × 100 / 1000 to three decimals, rounded away from zero; for example, a
            // sum of 12.3456 gives 1.23456, which becomes 1.235.
            BigDecimal arpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            if (userService != null) {
                long attributionTime = userService.getUserAttributionTime();
                long curTime = System.currentTimeMillis();
                if (curTime - attributionTime > 24 * 3600 * 1000L) {
                    // 不推送广告数据。
                    Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // compareTo ignores scale, so 1.20 and 1.2 count as equal and produce no
                    // callback.
                    if (arpu.compareTo(accumulatedArpu) != 0) {
                        Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (callback != null) {
                            callback.onResult(arpu.toString());
                        }
                    }
                }

            }
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));


            // Set even when the callback was skipped, so the next comparison is made against the
            // latest figure rather than the last one reported.
            accumulatedArpu = arpu;

            // Saved inside the write lock after all three values are updated, so the stored record
            // always matches the in-memory totals.
            String toStore = Record.serialize(showCount, accumulatedEcpm.toString(), accumulatedArpu.toString());

            store.encode(recordKey, toStore);
        } finally {
            // Unlocking in finally keeps the lock from staying held if conversion, logging or
            // storage throws.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700650036L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    @Override
    public void setCallback(CountCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Results go to the callback passed here, which is handed down through recordEcpm to
     * updateEcpm.
     */
    @Override
    public void reportAd(AdLoader adLoader, CountCallback callback) {
        long startTime = System.currentTimeMillis();
        recordEcpm(adLoader.getPositionId(), adLoader.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JSONField names fix the stored keys, and two of them differ from the field names, so
     * changing the annotations would stop existing data from parsing. The sums are kept as text so
     * BigDecimal precision survives the round trip.
     */
    private static class Record {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulatedEcpmText;

        @JSONField(name = "accumulativeARPU")
        public String accumulatedArpuText;

        public static String serialize(int count, String ecpm, String arpu) {
            long startTime = System.currentTimeMillis();
            Record r = new Record();
            r.currentAdShowCount = count;
            r.accumulatedEcpmText = ecpm;
            r.accumulatedArpuText = arpu;
            String json = JSON.toJSONString(r);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700650036L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }

    }
}
