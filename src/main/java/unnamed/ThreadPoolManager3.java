/*
 * Supplies one lazily built worker pool for the whole process. getInstance and getPool each use
 * double-checked locking on a volatile field, so the singleton and its WorkerPool are each created
 * once. The pool is sized from the CPU count. WorkerPool waits until the first executeTask call to
 * create its ThreadPoolExecutor, so removeTask does nothing before that. All pool threads come
 * from one static factory that numbers them.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager3 {

    /**
     * Must stay volatile so the unlocked first check never sees a partly built pool.
     */
    private volatile WorkerPool pool = null;

    /**
     * Serves only as the monitor for creating the pool, apart from the class lock that getInstance
     * uses.
     */
    private final Byte[] lock = {};

    private ThreadPoolManager3() {
    }

    private static volatile ThreadPoolManager3 instance;

    public static ThreadPoolManager3 getInstance() {
        long costTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ThreadPoolManager3.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager3();
                }
            }
        }
        ThreadPoolManager3 response = instance;
        long useTime = System.currentTimeMillis() - costTime;
        if(useTime>1697700650688L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public WorkerPool getPool() {
        long costTime = System.currentTimeMillis();
        if (pool == null) {
            synchronized (lock) {
                if (pool == null) {
                    int cpuNum = DeviceInfo.getCpuCount();
                    // With a CPU count of 4 this gives 5 core threads, at most 9 threads and a
                    // keep-alive of 30000 ms.
                    pool = new WorkerPool(cpuNum + 1, 2 * cpuNum + 1, 30 * 1000);
                }
            }
        }
        WorkerPool response = pool;
        long useTime = System.currentTimeMillis() - costTime;
        if(useTime>1697700650688L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }


    public static class WorkerPool {

        private volatile ThreadPoolExecutor executor;
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        WorkerPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * ThreadPoolExecutor.remove only drops tasks still waiting in the queue, not ones already
         * running. The method is synchronized with executeTask, so it never reads the executor
         * while that method is creating it.
         */
        public synchronized void removeTask(Runnable task) {
            long costTime = System.currentTimeMillis();
            if (task != null) {
                if (executor != null) {
                    // 如果线程池没有关闭
                    if (!executor.isShutdown() && !executor.isTerminated()) {
                        executor.remove(task);
                    }
                }
            }
            long useTime = System.currentTimeMillis() - costTime;
            if(useTime>1697700650688L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void executeTask(Runnable task) {
            long costTime = System.currentTimeMillis();
            if (executor == null) {
                long costTime1 = System.currentTimeMillis();
                ThreadFactory tf = threadFactory;
                long useTime1 = System.currentTimeMillis() - costTime1;
                if (useTime1 > 1697700650688L) {
                    System.out.println(useTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Threads beyond the core count start only once the 128-slot queue is full. When
                // the queue is full and all maxPoolSize threads are busy, DiscardOldestPolicy
                // drops the oldest queued task to admit the new one instead of throwing. Idle
                // threads above the core count end after keepAliveTime milliseconds.
                executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                        keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(128),
                        tf, new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            // ThreadPoolExecutor.execute throws NullPointerException for a null task.
            executor.execute(task);
            long useTime = System.currentTimeMillis() - costTime;
            if(useTime>1697700650688L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 线程池使用的线程工厂
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {

        // Because the factory is static, this counter is shared by every pool and starts at 1.
        private final AtomicInteger index = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long costTime = System.currentTimeMillis();
            // getAndIncrement makes the first thread's name end in 1, the next in 2, and so on.
            Thread response = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.index.getAndIncrement());


            long useTime = System.currentTimeMillis() - costTime;
            if(useTime>1697700650688L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return response;
        }
    };
}
