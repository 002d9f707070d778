/*
 * Static helpers that post Runnables to the main thread or to one lazily started background
 * HandlerThread, and remove them again. Both handlers are created on first need: the worker
 * handler on the first postWorkerDelayed, the main handler on postMainDelayed or dispatchToMain.
 * The remove methods do nothing until the matching handler exists. runOnMainThread hands its task
 * to ThreadPoolManager2.postRunnable instead of to mainHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.syvetor.vipgift.StringDecoder;

public class HandlerUtils {
    //工作线程
    private static HandlerThread mainHandlerThread;
    /**
     * Null until the first postWorkerDelayed; the shown code assigns it only inside
     * initWorkerHandler.
     */
    private static Handler workerHandler;
    //主线程handler
    private static Handler mainHandler;

    /**
     * Synchronized on the class, the same lock that dispatchToMain takes, so the two lazy paths
     * together create at most one main handler.
     */
    private synchronized static void initMainHandler() {
        long timeStart = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650688L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    //创建异步线程
    private static void initWorkerHandler() {
        long timeStart = System.currentTimeMillis();
        // Checked once without the lock and again inside it, so two threads racing here start only
        // one HandlerThread.
        if (workerHandler == null) {
            synchronized (HandlerUtils.class) {
                if (workerHandler == null) {
                    mainHandlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The thread is started first because getLooper returns its looper only for a
                    // running thread.
                    mainHandlerThread.start();
                    workerHandler = new Handler(mainHandlerThread.getLooper());
                }
            }
        }
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650688L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 移除异步线程执行的task
     */
    public static void removeWorkerCallbacks(Runnable task) {
        long timeStart = System.currentTimeMillis();
        // A null task, or a worker handler that was never created, makes this a silent no-op; in
        // the second case nothing can have been queued on it.
        if (task != null && workerHandler != null) {
            workerHandler.removeCallbacks(task);
        }
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650688L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 移除主线程执行的task
     */
    public static void removeMainCallbacks(Runnable task) {
        long timeStart = System.currentTimeMillis();
        // Same no-op rule as the worker variant, applied to mainHandler.
        if (task != null && mainHandler != null) {
            mainHandler.removeCallbacks(task);
        }
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650688L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void runOnMainThread(Runnable runnable) {
        long timeStart = System.currentTimeMillis();
        if (runnable == null) {
            long timeUsed = System.currentTimeMillis() - timeStart;
            if (timeUsed > 1697700650688L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        // Goes through ThreadPoolManager2 rather than mainHandler, and does not create
        // mainHandler.
        ThreadPoolManager2.postRunnable(runnable);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650688L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    /**
     * 发送异步线程延时执行
     */
    public static void postWorkerDelayed(Runnable runnable, long delayInMilliseconds) {
        long timeStart = System.currentTimeMillis();
        if (runnable == null) {
            long timeUsed = System.currentTimeMillis() - timeStart;
            if (timeUsed > 1697700650688L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        // Starts the worker thread lazily before posting; a delay of 500 runs the task about half
        // a second later on that thread.
        initWorkerHandler();
        workerHandler.postDelayed(runnable, delayInMilliseconds);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650688L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Put runnable to Main Loop
     */
    public static void postToMain(Runnable runnable) {
        long timeStart = System.currentTimeMillis();
        // post2End is true, so the task is always queued, even when the caller is already on the
        // main thread.
        dispatchToMain(runnable, true);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650688L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Put runnable to Main Loop
     */
    public static void dispatchToMain(Runnable runnable, boolean post2End) {
        long timeStart = System.currentTimeMillis();
        if (runnable == null) {
            long timeUsed = System.currentTimeMillis() - timeStart;
            if (timeUsed > 1697700650688L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        if (mainHandler == null) {
            synchronized (HandlerUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Runs inline only when the caller is on the main looper and post2End is false;
        // dispatchToMain(r, false) called from a background thread still posts.
        if (Looper.myLooper() == Looper.getMainLooper() && !post2End) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650688L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 发送主线程延时执行
     */
    public static void postMainDelayed(Runnable runnable, long delayInMilliseconds) {
        long timeStart = System.currentTimeMillis();
        if (runnable == null) {
            long timeUsed = System.currentTimeMillis() - timeStart;
            if (timeUsed > 1697700650688L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        // Makes sure the main handler exists; unlike dispatchToMain, this always queues and never
        // runs inline.
        initMainHandler();
        mainHandler.postDelayed(runnable, delayInMilliseconds);
        long timeUsed = System.currentTimeMillis() - timeStart;
        if (timeUsed > 1697700650688L) {System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
