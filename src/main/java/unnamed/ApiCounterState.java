/*
 * Keeps one process-wide counter and one boolean flag, mirrored into MMKV storage so they survive
 * restarts. The private constructor runs once through the holder class and seeds both atomics from
 * MMKV, defaulting to 0 and false. saveCounter increments and persists the counter, and setFlag
 * stores and persists the flag. reportToSensors sends one property through SensorsDataController
 * only while the flag is clear. It sets the in-memory flag before sending, so later calls skip
 * while a request is pending. Success persists the flag through setFlag; failure clears only the
 * in-memory value, letting a later call retry.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.sensorsdata.SensorsDataController;
import com.telmeno.core.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存在 MMKV 中的计数器与上报标记
 */
public final class ApiCounterState {
    /**
     * MMKV key that saveCounter writes the counter value under.
     */
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * MMKV key that setFlag writes the flag value under.
     */
    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * AtomicLong lets concurrent saveCounter calls each get a distinct incremented value.
     */
    private final AtomicLong counter = new AtomicLong(0L);

    /**
     * True once a report has started or succeeded, or when loaded true at startup; onError resets
     * it to false in memory.
     */
    private final AtomicBoolean flag = new AtomicBoolean(false);

    /**
     * The JVM initializes this holder class, and so builds the single instance, the first time
     * getInstance reads it, without explicit locking.
     */
    private static class InstanceHolder {
        private static final ApiCounterState instance = new ApiCounterState();
    }

    public static ApiCounterState getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiCounterState instance = InstanceHolder.instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700649966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void saveCounter() {
        long currentTimeMillis = System.currentTimeMillis();
        // incrementAndGet returns the new value, so a counter at 4 becomes 5, and 5 is what gets
        // stored and logged.
        long c = counter.incrementAndGet();
        MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(counterKey, c);

        Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + c);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700649966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCounter() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);

        long value = counter.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700649966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isFlagged() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = flag.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700649966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setFlag(boolean fg) {
        long currentTimeMillis = System.currentTimeMillis();
        // Memory is updated before the MMKV write, so isFlagged already reports the new value when
        // the write happens.
        flag.set(fg);
        MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(flagKey, fg);

        Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700649966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportToSensors() {
        long currentTimeMillis = System.currentTimeMillis();
        // Skips reporting once the flag is true, whether from an earlier success, a pending
        // request, or a value loaded from MMKV at startup.
        if (!getInstance().isFlagged()) {
            // This is set in memory only. The stored value is written by setFlag in the success
            // callback, so a restart before success starts from the old stored value.
            flag.set(true);

            JSONObject properties = new JSONObject();
            try {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

                // Success persists the flag through setFlag(true); a VolleyError goes to onError,
                // which re-opens reporting.
                SensorsDataController.getInstance()
                        .reportProperties(properties, response -> {
                            long lambdaStart = System.currentTimeMillis();
                            getInstance().setFlag(true);
                            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                            if (lambdaElapsed > 1697700649966L) {
                                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }, error -> {
                            onError(error);
                        });
            } catch (JSONException e) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1697700649966L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Wrapped as unchecked. The in-memory flag stays true because it was set before
                // the JSON put failed.
                throw new RuntimeException(e);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700649966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears only the in-memory flag and leaves the MMKV value as is, so the next reportToSensors
     * call in this process sends again.
     */
    private void onError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        flag.set(false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700649966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so the holder is the only creator. Absent stored values default to 0 for the
     * counter and false for the flag.
     */
    private ApiCounterState() {
        MMKV mmkv = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        counter.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        flag.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }
}
