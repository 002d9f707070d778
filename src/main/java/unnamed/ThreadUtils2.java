package unnamed;

/** Runs work off the main thread, on ThreadPoolManager2's pool. */
public class ThreadUtils2 {
    public static void runInWorkThread(Runnable runnable) {
        ThreadPoolManager2.postRunnable(runnable);
    }
}
