package unnamed;

/**
 * Runs a delayed update check again.
 */
public abstract class UpdateTask {

    public abstract void schedule(UpdateBuilder builder, long delayMillis);

    public abstract void cancel();
}
