/*
 * Wraps one cached thread pool behind a lazily created singleton; postRunnable and execute both
 * hand tasks to it, and each call returns without waiting for its task to run. A cached pool
 * starts a new thread whenever no idle thread is free and reuses idle ones, so the thread count
 * has no cap.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager2 {
    private final ExecutorService executor;

    public static ThreadPoolManager2 getInstance() {
        long startMillis = System.currentTimeMillis();

        ThreadPoolManager2 threadPoolManager2 = ThreadPoolHolder.getInstance();
        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1697700650687L) { // 预设耗时异常阈值
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threadPoolManager2;
    }

    /**
     * Holder idiom: the JVM creates the pool once, on first use of this class, through class
     * initialisation.
     */
    private static class ThreadPoolHolder {
        private static final ThreadPoolManager2 INSTANCE = new ThreadPoolManager2();

        static ThreadPoolManager2 getInstance() {
            long startMillis = System.currentTimeMillis();
            ThreadPoolManager2 instance = INSTANCE;
            long elapsedTime = System.currentTimeMillis() - startMillis;
            if (elapsedTime > 1697700650687L) { // 预设耗时异常阈值
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Static shortcut for getInstance().execute that returns as soon as the task has been handed
     * over.
     */
    public static void postRunnable(Runnable runnable) {
        long startMillis = System.currentTimeMillis();
        getInstance().execute(runnable);

        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1697700650687L) { // 预设耗时异常阈值
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute(Runnable r) {
        long startMillis = System.currentTimeMillis();

        // Passing a null task makes the pool's execute throw NullPointerException.
        executor.execute(r);
        long elapsedTime = System.currentTimeMillis() - startMillis;
        if (elapsedTime > 1697700650687L) { // 预设耗时异常阈值
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private ThreadPoolManager2() {
        // A cached pool lets idle threads end after 60 seconds, so a quiet app holds no pool
        // threads.
        executor = Executors.newCachedThreadPool();
    }
}
