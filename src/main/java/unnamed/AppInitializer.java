/*
 * Holds Runnables back while any token is held and runs the held ones once the last token is
 * released; a separate enabled flag is pushed to registered listeners. The public whenReady,
 * acquire and release pass their work to MainThreadRunner.run, and the private methods they reach
 * share the token and task lists. Order matters, because a token only holds work back if acquire
 * for it has already run: acquire("a") then whenReady("b", r) queues r, whenReady("a", r2) runs r2
 * at once, and release("a") then runs r.
 */
package unnamed;

import com.syvetor.basis.utils.LogUtils;
import com.telmeno.core.adcore.core.ResultCallback;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds tasks back while any token is active and runs them once all tokens are released.
 */
public class AppInitializer {

    /**
     * Tasks queued while a token was held, run in insertion order on release.
     */
    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();

    /**
     * Held tokens, without duplicates because acquireToken skips a token already present.
     */
    private final List<String> activeTokens = new CopyOnWriteArrayList<>();

    private boolean enabled;

    private final List<ResultCallback<Boolean>> listeners = new CopyOnWriteArrayList<>();

    public static AppInitializer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void runWhenReady(String token, Runnable runnable) {
        // A caller whose token is among the active ones is not held back by its own token or by
        // any other.
        if (activeTokens.isEmpty() || activeTokens.contains(token)) {
            runnable.run();
        } else {
            LogUtils.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + token);
            pendingTasks.add(runnable);
        }
    }

    private void releaseToken(String token) {
        activeTokens.remove(token);
        if (activeTokens.isEmpty()) {
            // Runs only once no token is left; the loop walks a snapshot of the list, and the
            // queue is emptied afterwards.
            for (Runnable runnable : pendingTasks) {
                LogUtils.e(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                runnable.run();
            }
            pendingTasks.clear();
        }
    }

    private void acquireToken(String token) {
        // A null token is ignored, so acquire(null) never holds anything back.
        if (token != null) {
            if (activeTokens.contains(token)) {
                return;
            }
            activeTokens.add(token);
        }
    }

    /**
     * Every registered listener is told the new value, even when it equals the old one.
     */
    public void setEnabled(boolean enabled_) {
        this.enabled = enabled_;
        for (ResultCallback<Boolean> listener : listeners) {
            listener.onResult(this.enabled);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void addListener(ResultCallback<Boolean> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void whenReady(String token, Runnable runnable) {
        MainThreadRunner.run(() -> runWhenReady(token, runnable), false);
    }

    public void release(String token) {
        MainThreadRunner.run(() -> releaseToken(token), false);
    }

    public void acquire(String token) {
        MainThreadRunner.run(() -> acquireToken(token), false);
    }


    public void removeListener(ResultCallback<Boolean> listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    private AppInitializer() {

    }

    private static class SingletonHolder {
        private static final AppInitializer INSTANCE = new AppInitializer();
    }
}
