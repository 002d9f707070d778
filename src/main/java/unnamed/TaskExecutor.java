/*
 * Shares one static thread pool for background work: Runnables go straight to it, and AsyncTasks
 * run on it from Honeycomb onward.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    private static ExecutorService executor;

    static {
        int cpuCoreCount = Runtime.getRuntime().availableProcessors();
        // The core size equals the CPU count: 4 cores give 4 core threads and a maximum of 9. The
        // queue is unbounded, so extra tasks wait in it while the core threads are busy.
        executor = new ThreadPoolExecutor(cpuCoreCount, cpuCoreCount * 2 + 1, 20,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static void execute(Runnable runnable) {
        try {
            // Any exception from submission, such as a rejection, is printed and swallowed, and
            // the runnable is then not run.
            executor.execute(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <Params, Progress, Result> void executeTask(AsyncTask<Params, Progress, Result> task, Params... params) {
        // Before Honeycomb the task falls back to AsyncTask's own execute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(executor, params);
        } else {
            task.execute(params);
        }
    }
}
