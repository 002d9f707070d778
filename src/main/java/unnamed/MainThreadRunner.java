package unnamed;

/**
 * Runs work on the main thread (through HandlerUtils' main handler).
 */
public class MainThreadRunner {
    public static void runOnMainThread(Runnable runnable) {
        HandlerUtils.dispatchToMain(runnable, false);
    }

    public static void postToMainThread(Runnable runnable, boolean post2End) {
        HandlerUtils.dispatchToMain(runnable, post2End);
    }

    public static void post(Runnable runnable) {
        HandlerUtils.postToMain(runnable);
    }
}
