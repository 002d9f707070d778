package unnamed;

/**
 * A gate that ad requests pass: decide() answers 0 to let one through or a blocking code, recordResult() tells it how
 * a request ended, handleEvent() that one is under way.
 */
public interface RequestGate {
    int decide(String adId, String event, String eventName, boolean sent, boolean pending);

    void recordResult(String pkg, String adId, String event, int type, String secret);

    void handleEvent(String adId, String pkg, String event);
}
