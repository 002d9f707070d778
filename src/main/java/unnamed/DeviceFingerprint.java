/*
 * Obtains a device fingerprint string, the blackbox, from FMAgent and hands it to listeners.
 * initialize starts the agent, and a result can then arrive two ways: through the agent's
 * callback, or through a direct onEvent call made on the main thread. Each path stores its pair
 * and calls deliverResult. requestDeviceId answers at once if a result, a stored id under seven
 * days old, or a zero delay allows it. Otherwise it queues the listener and lets deliverResult or
 * a delayed task answer, whichever comes first. The static delivered flag, pendingListeners and
 * cachedId are shared by all of these paths.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.deviceActivate.controller.BlackPkgNetController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceFingerprint {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Last id given to listeners, possibly empty; null until the first answer.
     */
    private static String cachedId;
    /**
     * Listeners waiting for an id; copy-on-write, so a main-thread loop over it tolerates adds
     * made by requestDeviceId from other threads.
     */
    private static final List<ResultListener> pendingListeners = new CopyOnWriteArrayList<>();
    /**
     * True once the current request is answered; requestDeviceId resets it to false, so later
     * results reach only listeners still queued.
     */
    private static final AtomicBoolean delivered = new AtomicBoolean(false);
    /**
     * Guards the single duration report in deliverResult and is never reset.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);
    /**
     * Base for every elapsed-time stat; initialize resets it.
     */
    public static long startTime = SystemClock.elapsedRealtime();

    public static final int SOURCE_NONE = -1;
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_DIRECT = 1;
    /**
     * Set from the agent callback; resolveDeviceId prefers it over directResult.
     */
    public static Pair<String, Integer> callbackResult;
    /**
     * Set from the direct onEvent call made in initialize.
     */
    public static Pair<String, Integer> directResult;

    public static String getCachedId() {
        long hgb_yklrA = System.currentTimeMillis();
        String id = cachedId;
        long hgb_hOvvw = System.currentTimeMillis() - hgb_yklrA;
        if (hgb_hOvvw > 1697700650122L)
            System.out.println(hgb_hOvvw + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    /**
     * Returns the callback result first, then the direct one, else an empty string, logging state
     * with the chosen source. A stored first value that is itself empty is still returned.
     */
    private static String resolveDeviceId() {
        long hgb_rpsIB = System.currentTimeMillis();
        if (callbackResult != null) {
            StatsReporter.logState(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            String first = callbackResult.first;
            long hgb_ik2qA = System.currentTimeMillis() - hgb_rpsIB;
            if (hgb_ik2qA > 1697700650122L)
                System.out.println(hgb_ik2qA + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return first;
        }

        if (directResult != null) {
            StatsReporter.logState(true, directResult.second, SystemClock.elapsedRealtime() - startTime);
            String first = directResult.first;
            long hgb_u7eta = System.currentTimeMillis() - hgb_rpsIB;
            if (hgb_u7eta > 1697700650122L)
                System.out.println(hgb_u7eta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return first;
        }

        long hgb_noWYn = System.currentTimeMillis() - hgb_rpsIB;
        if (hgb_noWYn > 1697700650122L)
            System.out.println(hgb_noWYn + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    /**
     * Answers a listener now or after a delay; a null listener only marks the request as answered.
     */
    public static void requestDeviceId(ResultListener listener) {
        long hgb_llrPq = System.currentTimeMillis();
        Logger4.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + listener);
        // Reopens the request so deliverResult and the delayed task will act on it.
        delivered.set(false);
        if (listener == null) {
            delivered.set(true);
            long hgb_yb52u = System.currentTimeMillis() - hgb_llrPq;
            if (hgb_yb52u > 1697700650122L)
                System.out.println(hgb_yb52u + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        String deviceId = resolveDeviceId();
        // With a cache time 3 days ago the difference is under 604,800,000 ms, so the stored id is
        // used; at 8 days it is not.
        if (TextUtils.isEmpty(deviceId)) {
            // Fall back to the stored id if it is less than seven days old
            long cacheTime = DeviceCache.getCacheTime();
            if (System.currentTimeMillis() - cacheTime < 7 * 24 * 60 * 60L * 1000) {
                deviceId = DeviceCache.getCachedId();
                Logger4.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            } else {
                Logger4.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Holds the wait passed to postWorkerDelayed, not an id.
        long currentId = DeviceCache.getDelay();
        Logger4.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentId);
        // Waits only when nothing is known and the delay is non-zero; with a delay of 0 the
        // listener gets the empty id at once.
        if (TextUtils.isEmpty(deviceId) && currentId != 0) {
            // Queued so deliverResult can answer earlier if a non-empty blackbox arrives before
            // the delay ends.
            pendingListeners.add(listener);
            HandlerUtils.postWorkerDelayed(() -> {
                long hgb_s11ET = System.currentTimeMillis();
                // Skips if deliverResult already answered, which also emptied the queue.
                if (delivered.get() || pendingListeners.size() < 1) {
                    long hgb_g91oA = System.currentTimeMillis() - hgb_s11ET;
                    if (hgb_g91oA > 1697700650122L)
                        System.out.println(hgb_g91oA + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Delivery runs on the main thread, as in deliverResult, so the two answer paths
                // never run at the same time.
                HandlerUtils.postToMain(() -> {
                    long hgb_ukggB = System.currentTimeMillis();
                    delivered.set(true);
                    // Reads whatever is known by now; it may still be empty, and listeners are
                    // given that empty value.
                    String id = resolveDeviceId();
                    cachedId = id;

                    for (ResultListener l : pendingListeners) {
                        l.onResult(id);
                    }

                    Logger4.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingListeners.size());
                    // Cleared after the loop; the size logged just above is the number of
                    // listeners notified.
                    pendingListeners.clear();

                    StatsReporter.logState(!TextUtils.isEmpty(id), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
                    long hgb_uSHDI = System.currentTimeMillis() - hgb_ukggB;
                    if (hgb_uSHDI > 1697700650122L)
                        System.out.println(hgb_uSHDI + StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
                long hgb_LN95h = System.currentTimeMillis() - hgb_s11ET;
                if (hgb_LN95h > 1697700650122L)
                    System.out.println(hgb_LN95h + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }, currentId);
        } else {
            // Immediate path, taken for a resolved id, a fresh stored id or a zero delay; the
            // listener is called on the caller's thread.
            delivered.set(true);
            cachedId = deviceId;
            listener.onResult(deviceId);
            StatsReporter.logState(!TextUtils.isEmpty(deviceId), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
            Logger4.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        }

        long hgb_RULS7 = System.currentTimeMillis() - hgb_llrPq;
        if (hgb_RULS7 > 1697700650122L)
            System.out.println(hgb_RULS7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Must run before any result can arrive. Builds the agent in production mode with the
     * installed-package list and sensors disabled, then initializes it on the main thread.
     */
    public static void initialize(Context context) {
        long hgb_QaKHS = System.currentTimeMillis();
        Logger4.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resets the base used by every later elapsed-time stat.
        startTime = SystemClock.elapsedRealtime();
        TDOption option = new FMAgent.Builder().production(true).disableInstallPackageList().
                disableSensor().callback(new FMCallback() {
                    @Override
                    public void onEvent(String blackbox) {
                        long hgb_As7R0 = System.currentTimeMillis();
                        Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (SystemClock.elapsedRealtime() - startTime)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackbox);
                        // Stored before delivery so the delayed task in requestDeviceId can also
                        // pick it up.
                        callbackResult = new Pair<>(blackbox, SOURCE_CALLBACK);
                        deliverResult(blackbox, SOURCE_CALLBACK, startTime);

                        // Only non-empty values are saved for the seven-day fallback in
                        // requestDeviceId.
                        if (!TextUtils.isEmpty(blackbox)) DeviceCache.saveId(blackbox);
                        BlackPkgNetController netController = new BlackPkgNetController(context);
                        // The upload is made even when the blackbox is empty.
                        netController.uploadBlackbox(blackbox, null, null);
                        long hgb_VfPVs = System.currentTimeMillis() - hgb_As7R0;
                        if (hgb_VfPVs > 1697700650121L)
                            System.out.println(hgb_VfPVs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build();
        HandlerUtils.runOnMainThread(() -> {
            long hgb_K6fzT = System.currentTimeMillis();
            try {
                // A failed init is only logged, and execution goes on, so onEvent below is still
                // called.
                FMAgent.init(context, option);
            } catch (Exception e) {
                Logger4.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            // This direct value and the callback race. Whichever first brings a non-empty value
            // while listeners wait is the one delivered.
            String blackbox = FMAgent.onEvent(context);
            Logger4.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (SystemClock.elapsedRealtime() - startTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackbox);
            directResult = new Pair<>(blackbox, SOURCE_DIRECT);
            deliverResult(blackbox, SOURCE_DIRECT, startTime);
            long hgb_Fm66j = System.currentTimeMillis() - hgb_K6fzT;
            if (hgb_Fm66j > 1697700650122L)
                System.out.println(hgb_Fm66j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        Logger4.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long hgb_BmlnE = System.currentTimeMillis() - hgb_QaKHS;
        if (hgb_BmlnE > 1697700650122L)
            System.out.println(hgb_BmlnE + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * False from the start of each requestDeviceId until that request is answered.
     */
    public static boolean isDelivered() {
        long hgb_rXnDQ = System.currentTimeMillis();
        boolean result = delivered.get();
        long hgb_BDaqa = System.currentTimeMillis() - hgb_rXnDQ;
        if (hgb_BDaqa > 1697700650122L)
            System.out.println(hgb_BDaqa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Posts to the main thread. Listeners are answered only if the value is non-empty, someone is
     * waiting and the request is still open. An empty direct result therefore leaves them for the
     * callback or the delayed task.
     */
    private static void deliverResult(String blackbox, int source, long startTime) {
        long hgb_UaRBv = System.currentTimeMillis();
        HandlerUtils.postToMain(() -> {
            long hgb_ykxAy = System.currentTimeMillis();

            if (!TextUtils.isEmpty(blackbox) && pendingListeners.size() > 0 && !delivered.get()) {
                delivered.set(true);
                cachedId = blackbox;

                for (ResultListener l : pendingListeners) {
                    l.onResult(blackbox);
                }

                pendingListeners.clear();
                StatsReporter.logState(!TextUtils.isEmpty(blackbox), SOURCE_NONE, SystemClock.elapsedRealtime() - startTime);
                Logger4.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackbox
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }

            // The duration is reported only once
            if (reported.get()) {
                long hgb_nBw6s = System.currentTimeMillis() - hgb_ykxAy;
                if (hgb_nBw6s > 1697700650122L)
                    System.out.println(hgb_nBw6s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // The first source to get here reports its elapsed time; later calls from either
                // source skip it.
                reported.set(true);
                StatsReporter.logDuration(false, SystemClock.elapsedRealtime() - startTime, source);
                long hgb_U5kod = System.currentTimeMillis() - hgb_ykxAy;
                if (hgb_U5kod > 1697700650122L)
                    System.out.println(hgb_U5kod + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long hgb_gNkme = System.currentTimeMillis() - hgb_UaRBv;
        if (hgb_gNkme > 1697700650122L)
            System.out.println(hgb_gNkme + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to DeviceCache; requestDeviceId reads DeviceCache.getCacheTime for its seven-day
     * check.
     */
    public static void setCacheTime(long cacheTime) {
        long hgb_vXkNK = System.currentTimeMillis();
        Logger4.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTime);
        DeviceCache.setCacheTime(cacheTime);
        long hgb_qanEB = System.currentTimeMillis() - hgb_vXkNK;
        if (hgb_qanEB > 1697700650122L)
            System.out.println(hgb_qanEB + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The id may be empty. It arrives on the main thread for queued answers and on the caller's
     * thread for immediate ones.
     */
    public interface ResultListener {
        void onResult(String deviceId);
    }
}
