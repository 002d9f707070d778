package unnamed;

/**
 * Combines the status and update listener interfaces into one callback type.
 */
public interface AdWorkerCallbacks extends StatusListener, UpdateListener {
}
