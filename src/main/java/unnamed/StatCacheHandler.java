/*
 * Caches statistic records in a Room database and uploads them in batches, doing all database work
 * inside the Handler callback. The enqueue and request methods only post messages. handleMessage
 * first tries to wrap the database invalidation tracker's runnable, then dispatchMessage runs the
 * insert, cleanup or upload against the DAO. For an upload, this object is passed as the Callable
 * to runInTransaction, so call and takeStats read the cached rows and mark them taken in one
 * transaction before StatUploader sends them. A locked database makes retryMessage re-post the
 * message with a delay; full-disk and I/O errors are printed and the message is dropped.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceRegistry;
import com.telmeno.core.statistics.cache.repository.Stat;
import com.telmeno.core.statistics.cache.repository.StatCacheRepository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatCacheHandler implements Handler.Callback, Callable {
    /**
     * Message codes; the obj carried by each message differs: a Stat, a JSONObject, an Integer
     * threshold, or nothing for cleanup.
     */
    private static final int MSG_CLEANUP = 101;
    private static final int MSG_INSERT_BATCH = 102;
    private static final int MSG_UPLOAD = 103;
    private static final int MSG_INSERT_STAT = 104;

    private final Handler handler;
    /**
     * Wraps the sink given to the constructor; it receives each list taken for upload.
     */
    private final StatUploader store;
    /**
     * May be null; when set, it is told onChange(2) whenever an upload request finds any cached
     * rows.
     */
    private final IndexedCallback listener;
    /**
     * Set only after the tracker's runnable has actually been replaced, so a failed or skipped
     * attempt is retried on the next message.
     */
    private volatile boolean hookInstalled = false;

    /**
     * The handler is built with this object as its callback, so every message posted by the
     * methods below arrives at handleMessage.
     */
    StatCacheHandler(JsonSink store, IndexedCallback listener) {
        this.store = new StatUploader(store);
        this.listener = listener;
        String threadName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        this.handler = StatHelper.createHandler(threadName, this);
    }

    /**
     * Reads a private Runnable field of Room's InvalidationTracker by reflection and swaps in a
     * wrapper that runs the original runnable.
     */
    private void installInvalidationHook() {
        final long startTime = System.currentTimeMillis();
        if (hookInstalled)  {
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1697700650608L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatCacheRepository.getDatabase().getInvalidationTracker();
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            field.setAccessible(true);
            // If the field holds null, nothing is replaced and the flag stays false.
            final Runnable original = (Runnable) field.get(tracker);
            if (original != null) {
                // Wraps the tracker's runnable so that exceptions thrown by it are logged instead of propagated.
                field.set(tracker, 
                        new Runnable() {
                    @Override
                    public void run() {
                        final long startTime = System.currentTimeMillis();
                        try {
                            original.run();
                        } catch (Exception e) {
                            Logger4.logException(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), e);
                        }
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1697700650607L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }
                        );
                hookInstalled = true;
            }
        } catch (Exception e) {
            Logger4.logException(StringDecoder.decode(new byte[]{},
                    new byte[]{}), e);
        }

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1697700650608L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Runs one message's database work; exceptions other than the ones caught here propagate to
     * handleMessage, which decides between retrying and dropping.
     */
    private void dispatchMessage(Message msg) {
        final long startTime = System.currentTimeMillis();
        final Object obj = msg.obj;
        switch (msg.what) {
            case MSG_CLEANUP:
                // Cleanup runs clearExpired before clearStale, both on the DAO.
                StatCacheRepository.getDao().clearExpired();
                StatCacheRepository.getDao().clearStale();
                StatHelper.log(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                break;
            case MSG_INSERT_STAT:
                final Stat sp;
                // After a lock retry the payload sits inside a MessageEnvelope, so each case
                // unwraps it before casting.
                if (obj instanceof MessageEnvelope) {
                    sp = (Stat) ((MessageEnvelope) obj).payload;
                } else {
                    sp = (Stat) obj;
                }
                try {
                    StatCacheRepository.getDao().insert(sp);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatHelper.log(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + sp);
                break;
            case MSG_INSERT_BATCH:
                final List<Stat> list;
                if (obj instanceof MessageEnvelope) {
                    // parseStats may return null or an empty list, in which case nothing is
                    // inserted or logged.
                    list = StatHelper.parseStats((JSONObject) ((MessageEnvelope)obj).payload);
                } else {
                    list = StatHelper.parseStats((JSONObject) obj);
                }
                if (list != null && !list.isEmpty()) {
                    StatCacheRepository.getDao().insertAll(list);
                    StatHelper.log(StringDecoder.decode(new byte[]{},
                            new byte[]{}) + list);
                }
                break;
            case MSG_UPLOAD:
                StatHelper.log(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                final int maxCount;
                // The threshold is the Integer posted by requestUploadWithThreshold; requestUpload
                // posts 0.
                if (obj instanceof MessageEnvelope) {
                    maxCount = (Integer) ((MessageEnvelope) obj).payload;
                } else {
                    maxCount = (Integer) obj;
                }
                int count = 0;
                try {
                    count = StatCacheRepository.getDao().count();
                } catch (Exception e) {
                    Logger4.logException(StringDecoder.decode(new byte[]{},
                            new byte[]{}), e);
                }
                // Fires whenever rows exist, even when the count is below the threshold.
                if (listener != null && count != 0) {
                    listener.onChange(2);
                }
                // Example: with threshold 0 and 3 cached rows the upload runs; with threshold 10
                // and 3 rows nothing is taken and the rows stay cached.
                if (count != 0 && count >= maxCount) {
                    // When the service reports isDisableAndroidId, the break leaves the switch and
                    // the rows stay cached.
                    if (ServiceRegistry.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
                        StatHelper.log(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        break;
                    }
                    try {
                        // Runs call inside a transaction, so querying the rows and marking them
                        // taken commit together; the upload happens only after that returns.
                        List<Stat> stats = (List<Stat>) StatCacheRepository.getDatabase().runInTransaction(this);
                        store.upload(stats);
                        StatHelper.log(StringDecoder.decode(new byte[]{},
                                new byte[]{}) + stats);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }

                }
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1697700650608L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    // The first lock failure wraps the message and retries after 3s; a wrapped one ends the open transaction, if any, and retries after 5s.
    private void retryMessage(Message msg, SQLiteDatabaseLockedException e) {
        final long startTime = System.currentTimeMillis();
        final Object obj = msg.obj;
        if (obj instanceof MessageEnvelope) {
            final MessageEnvelope env = (MessageEnvelope)obj;
            // Envelopes are only created below, with retryCount 1, so a second lock failure takes
            // this branch.
            if (env.retryCount == 1) {
                // An open transaction left by the failed attempt is ended before the retry.
                if (StatCacheRepository.getDatabase().inTransaction()) {
                    StatCacheRepository.getDatabase().endTransaction();
                }
                Logger4.debug(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // The same envelope is re-posted with its count unchanged, so each further lock
                // failure schedules another 5s retry.
                handler.sendMessageDelayed(msg, 5000L);
            } else {
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1697700650608L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                // Rethrown out of handleMessage, because its catch blocks do not cover
                // retryMessage.
                throw e;
            }
        } else {
            // First failure: the original payload is moved into a new envelope that reuses the
            // message's obj slot.
            final MessageEnvelope env = new MessageEnvelope();
            env.retryCount = 1;
            env.payload = obj;
            msg.obj = env;
            Logger4.debug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000);
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1697700650608L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Clears stale rows, then returns every remaining row after marking it taken by session id. If
     * the query fails, an empty list is returned and nothing is marked. An empty list is returned
     * unchanged without calling markTaken.
     */
    public List<Stat> takeStats() throws Exception {
        final long startTime = System.currentTimeMillis();
        StatCacheRepository.getDao().clearStale();
        List<Stat> list = null;

        try {
            list = StatCacheRepository.getDao().queryAll();
        } catch (Exception e) {
            list = new ArrayList<Stat>();
            Logger4.logException(StringDecoder.decode(new byte[]{},
                    new byte[]{}), e);
        }
        List<String> idList = new ArrayList<>();
        if (list.isEmpty()) {
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1697700650608L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return list;
        }
        for (Stat o : list) {
            // Each row is marked by its sessionId, so rows sharing a session id are marked
            // together.
            idList.add(o.sessionId);
        }
        StatCacheRepository.getDao().markTaken(idList);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1697700650608L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return list;
    }

    /**
     * Entry point for runInTransaction in the upload case; the returned Object is the List of Stat
     * from takeStats.
     */
    @Override
    public Object call() throws Exception {
        final long startTime = System.currentTimeMillis();
        final List<Stat> list = takeStats();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1697700650608L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return list;
    }

    /**
     * Carries a payload through lock retries; retryCount tells retryMessage whether this is the
     * first failure.
     */
    static private class MessageEnvelope {

        int retryCount;
        Object payload;
    }

    /**
     * The Stat is built on the caller's thread; only the insert waits on the handler.
     */
    void enqueueStat(String sp, final JSONObject payload) {
        final long startTime = System.currentTimeMillis();
        final Stat sp1 = StatHelper.createStat(sp, payload);
        final Message message = handler.obtainMessage(MSG_INSERT_STAT, sp1);
        handler.sendMessage(message);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1697700650608L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    void requestCleanup() {
        final long startTime = System.currentTimeMillis();
        final Message message = handler.obtainMessage(MSG_CLEANUP);
        handler.sendMessage(message);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1697700650608L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    void enqueueBatch(JSONObject array) {
        final long startTime = System.currentTimeMillis();
        // The JSONObject is passed through AppIdentity.appendIdentity before posting, and the
        // returned object is what gets queued.
        array = AppIdentity.appendIdentity(array);
        final Message message = handler.obtainMessage(MSG_INSERT_BATCH, array);
        handler.sendMessage(message);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1697700650608L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Threshold 0 means an upload runs whenever at least one row is cached.
     */
    void requestUpload(){
        final long startTime = System.currentTimeMillis();
        requestUploadWithThreshold(0);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1697700650608L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        final long startTime = System.currentTimeMillis();
        if (msg == null) {
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1697700650608L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // The hook is attempted on every message until it succeeds, before any DAO work.
        installInvalidationHook();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is re-posted, because the looper recycles the original Message after this
            // method returns.
            retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // Full-disk and disk I/O errors are printed and the message is dropped without retry.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1697700650608L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * Posts an upload request; dispatchMessage uploads only if the cached row count is nonzero and
     * at least thresHold.
     */
    void requestUploadWithThreshold(int thresHold){
        final long startTime = System.currentTimeMillis();
        final Message message = handler.obtainMessage(MSG_UPLOAD, thresHold);
        handler.sendMessage(message);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1697700650608L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
