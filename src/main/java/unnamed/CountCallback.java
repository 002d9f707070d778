package unnamed;

/** Receives a report strategy's value. */
public interface CountCallback {
    void onResult(String value);
}
