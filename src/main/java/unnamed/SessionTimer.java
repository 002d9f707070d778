/*
 * schedule() only stores the task and its timing. start() posts the tick after the delay, and each
 * tick runs the task and reposts itself after the period while running stays true. stop() clears
 * the flag and removes the pending tick.
 */
package unnamed;

/** Runs a task on the main thread after a delay, then every period, between start() and stop(). */
public class SessionTimer {
    private Runnable task;
    private long delayMs;
    private long periodMs;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            task.run();
            HandlerUtils.postMainDelayed(this, periodMs);
        }
    };

    public void schedule(Runnable task, long delayMs, long periodMs) {
        this.task = task;
        this.delayMs = delayMs;
        this.periodMs = periodMs;
    }

    public void start() {
        // A second start while running is ignored, so no second chain of ticks begins; before
        // schedule() has been called, start does nothing.
        if (running || task == null) {
            return;
        }
        running = true;
        HandlerUtils.postMainDelayed(tick, delayMs);
    }

    public void stop() {
        running = false;
        HandlerUtils.removeMainCallbacks(tick);
    }
}
