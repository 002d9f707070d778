/*
 * Runs submitted Runnables on one shared background thread, reached through a lazily created
 * singleton. The static execute goes through getInstance to submit, which hands the task to the
 * executor, so tasks from every caller queue up and run one at a time in the order they were
 * submitted.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    /**
     * One worker thread means tasks never overlap, and a slow or blocking task delays every task
     * queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static class InstanceHolder {
        /**
         * The JVM initializes this holder class only on the first getInstance call, which makes
         * the singleton creation lazy and thread-safe without any locking.
         */
        private static final BackgroundExecutor instance = new BackgroundExecutor();
    }

    public static BackgroundExecutor getInstance() {
        long start = System.currentTimeMillis();
        BackgroundExecutor instance = InstanceHolder.instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void execute(Runnable runnable) {
        long start = System.currentTimeMillis();
        BackgroundExecutor.getInstance().submit(runnable);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submit(Runnable runnable) {
        long start = System.currentTimeMillis();
        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
