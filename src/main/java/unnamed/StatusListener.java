package unnamed;

/** A listener of an update's status, joined with UpdateListener in AdWorkerCallbacks (no member is called). */
public interface StatusListener {
}
