/*
 * Delivers a fallback result to a delegate callback after a delay on the main thread, unless a
 * result arrives first. The constructor schedules runResult with the data it was given. An earlier
 * call to onResult cancels that scheduled task and forwards its own data instead.
 */
package unnamed;

import com.telmeno.core.adcore.core.ResultCallback;

public class DelayedResultCallback<T> implements ResultCallback<T> {

    private final ResultCallback<T> delegate;
    private final Runnable task;
    private Runnable onDone;

    public DelayedResultCallback(ResultCallback<T> delegate, int delay, final T data) {
        this.delegate = delegate;
        this.task = () -> runResult(data);
        HandlerUtils.postMainDelayed(task, delay);
    }

    private void runResult(T data) {
        long t;
        t = System.currentTimeMillis();
        onResult(data);
        // onDone runs only on the timed path; a direct onResult call never invokes it, and it must
        // be set before the delay ends to be seen.
        if (onDone != null) onDone.run();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1697700650042L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOnDone(Runnable done) {
        long t = System.currentTimeMillis();
        this.onDone = done;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1697700650042L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T data) {
        long t = System.currentTimeMillis();
        // Cancelling the pending task keeps the fallback data from reaching the delegate after a
        // real result has been delivered.
        HandlerUtils.removeMainCallbacks(task);
        if (delegate != null) delegate.onResult(data);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1697700650042L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
