/*
 * Lazily created singleton that runs submitted tasks on one shared cached thread pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
    /**
     * A cached pool reuses idle threads and creates new ones as needed, with no upper limit on
     * thread count.
     */
    private ExecutorService executor= Executors.newCachedThreadPool();

    private static class SingletonHolder{
        private static final ThreadPoolManager instance=new ThreadPoolManager();
    }
    public static ThreadPoolManager getInstance(){
        return SingletonHolder.instance;
    }

    public void execute(Runnable command) {
        executor.execute(command);
    }
}
