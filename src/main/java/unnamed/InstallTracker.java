/*
 * Watches apps promoted by clicked ads until they are installed, then reports the install once.
 * Pending entries are kept by package name in a map that the constructor fills from JSON stored in
 * MMKV. track adds an entry when install tracking is enabled, and startTracking restarts checking
 * for restored entries. scheduleCheck lazily starts a HandlerThread that runs processPending. Each
 * pass drops expired entries, reports installed ones, saves the map on a pool thread, and repeats
 * every 60 seconds while entries remain.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdConfig2;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallTracker {
    /**
     * The three keys are set in the static block at the end of the class.
     */
    private static final String TAG;
    private static final String HINT_KEY;
    private static final String PENDING_KEY;

    private final MMKV storage;
    /**
     * Keyed by package name. A ConcurrentHashMap is used because processPending changes it on the
     * handler thread, saveToStorage reads it on a pool thread, and addPending writes it from the
     * caller's thread.
     */
    private final Map<String, PendingApp> pendingApps;

    /**
     * Null until the first scheduleCheck creates it. processPending only runs through this runner,
     * so the runner is never null while processPending executes.
     */
    private DelayedRunner delayedRunner;

    /**
     * The holder class is initialised on first use, so the constructor's storage read happens
     * once, on the first call.
     */
    public static InstallTracker getInstance() {
        long startTime = System.currentTimeMillis();
        InstallTracker instance = InstanceHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700649912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * An empty map ends the pass without rescheduling, so checking stops until scheduleCheck runs
     * again.
     */
    private void processPending() {
        long startTime = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700649912L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AdConfig2.isDebugMode()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingApps);
        }
        // Entries to remove are collected during the loop and removed after it.
        Iterator<String> it = pendingApps.keySet().iterator();
        String packageName;
        List<String> removeAfterCheck = new ArrayList<>();
        while (it.hasNext()) {
            packageName = it.next();
            if (pendingApps.get(packageName).isExpired()) {
                // 已过期，移除并且后续不再检查
                Logger.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeAfterCheck.add(packageName);
            } else if (AppUtils.isAppInstalled(packageName)) {
                Logger.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 安装成功
                String adBeanJson = pendingApps.get(packageName).getAdBeanJson();
                // An installed entry with no saved ad bean is still removed, but nothing is
                // reported.
                if (adBeanJson != null) {
                    StatisticsAdBean adBean = GsonUtils.fromJson(adBeanJson, StatisticsAdBean.class);
                    adBean.setInstall(true);
                    AdStatisticsReporter.reportAdClick2(adBean);
                }
                removeAfterCheck.add(packageName);
            } else {
                Logger.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        for (String pkg : removeAfterCheck) {
            pendingApps.remove(pkg);
        }
        // 数据落盘
        persistInBackground();
        //继续检测
        if (!pendingApps.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A delay of 60 * 1000 gives 60000 ms. scheduleAfter first clears any queued run, so
            // only one check is ever waiting.
            delayedRunner.scheduleAfter(60 * 1000);
        } else {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700649912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the whole map as one JSON value under PENDING_KEY, replacing what was there before.
     */
    private void saveToStorage() {
        long startTime = System.currentTimeMillis();
        storage.encode(PENDING_KEY, GsonUtils.toJson(pendingApps));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700649912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is tracked for an app that is already installed. The entry does not save itself. The
     * map is written to storage only after the next processPending pass.
     */
    private void addPending(AdClickRecord record) {
        long startTime = System.currentTimeMillis();
        PendingApp pendingApp = new PendingApp();
        String packageName = record.getAppPackageName();
        if (AppUtils.isAppInstalled(packageName)) {
            Logger.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700649912L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        pendingApp.setPackageName(packageName);
        pendingApp.setCreateTime(record.getCreateTime());
        // The ad bean is kept as a JSON string, so it survives the map's own JSON round trip to
        // storage.
        pendingApp.setAdBeanJson(GsonUtils.toJson(record.adBean));
        // A second click on the same package replaces the earlier entry, including its create
        // time.
        pendingApps.put(packageName, pendingApp);
        scheduleCheck();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700649912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first call creates the runner and starts its thread exactly once, so HandlerThread.start
     * is never called twice. Later calls reuse the runner. The call at 311 replaces any waiting
     * 60-second check with an immediate one.
     */
    private void scheduleCheck() {
        long startTime = System.currentTimeMillis();
        if (delayedRunner == null) {
            Runnable task = () -> processPending();
            delayedRunner = new DelayedRunner(task);
            delayedRunner.startHandler();
        }
        if (!pendingApps.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            delayedRunner.scheduleAfter(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700649912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void persistInBackground() {
        long startTime = System.currentTimeMillis();
        final ThreadPoolManager2 pool = ThreadPoolManager2.getInstance();
        pool.execute(this::saveToStorage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700649912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Lets restored entries be checked without a new click. It does nothing if tracking is
     * disabled or nothing is pending.
     */
    public void startTracking() {
        long startTime = System.currentTimeMillis();
        if (!AdConfig2.getInstance().isInstallTrackEnabled()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700649912L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingApps.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700649912L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleCheck();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700649912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records are ignored while install tracking is disabled, and a null record is ignored as
     * well.
     */
    public void track(AdClickRecord record) {
        long startTime = System.currentTimeMillis();
        if (!AdConfig2.getInstance().isInstallTrackEnabled()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700649912L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (record == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700649912L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addPending(record);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700649912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty or missing stored string, or JSON that parses to null, leaves the map empty.
     */
    private InstallTracker() {
        pendingApps = new ConcurrentHashMap<>();
        storage = com.telmeno.core.base.utils.MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String savedPendingJson = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(savedPendingJson)) {
            Map<String, PendingApp> pending = GsonUtils.fromJson(savedPendingJson, new TypeToken<Map<String, PendingApp>>() {
            }.getType());
            if (pending != null) {
                pendingApps.putAll(pending);
            }
        }
    }

    private static class InstanceHolder {
        private static final InstallTracker INSTANCE = new InstallTracker();
    }

    /**
     * A thread with its own looper that runs a single task. startHandler must run before
     * scheduleAfter, because the handler is null until then.
     */
    private static class DelayedRunner extends HandlerThread {
        private Handler handler;
        private final Runnable task;

        public DelayedRunner(Runnable job) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = job;
        }


        private void scheduleAfter(long delayMillis) {
            long startTime = System.currentTimeMillis();
            // Passing null removes every queued callback and message on this handler, so at most
            // one run of the task is pending.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMillis);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700649912L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
         * handler is attached to this thread's looper.
         */
        private void startHandler() {
            long startTime = System.currentTimeMillis();
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700649912L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    static {
        // Runs once, at class load, before any instance uses these keys.
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        HINT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        PENDING_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
