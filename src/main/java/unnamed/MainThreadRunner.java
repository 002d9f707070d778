/*
 * Gives several names to four HandlerUtils operations: dispatch to the main thread, post, post
 * after a delay, and remove pending callbacks. Pairs such as run and runOnMainThread, postDelayed
 * and scheduleDelayed, and removeCallback and cancelScheduled behave identically. Changing one
 * member without its twin makes their callers diverge.
 */
package unnamed;

/** Runs code on the main thread, through HandlerUtils' main handler. */
public class MainThreadRunner {
    public static void run(Runnable runnable) {
        HandlerUtils.dispatchToMain(runnable, false);
    }

    public static void run(Runnable runnable, boolean post2End) {
        HandlerUtils.dispatchToMain(runnable, post2End);
    }

    public static void postToMainThread(Runnable runnable, boolean post2End) {
        HandlerUtils.dispatchToMain(runnable, post2End);
    }

    public static void runOnMainThread(Runnable runnable) {
        HandlerUtils.dispatchToMain(runnable, false);
    }

    public static void post(Runnable runnable) {
        HandlerUtils.postToMain(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        HandlerUtils.postMainDelayed(runnable, delay);
    }

    public static void scheduleDelayed(Runnable runnable, long delay) {
        HandlerUtils.postMainDelayed(runnable, delay);
    }

    public static void removeCallback(Runnable runnable) {
        HandlerUtils.removeMainCallbacks(runnable);
    }

    public static void cancelScheduled(Runnable runnable) {
        HandlerUtils.removeMainCallbacks(runnable);
    }
}
