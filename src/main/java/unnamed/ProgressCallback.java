/*
 * Receives progress data strings, then completion with or without result.
 */
package unnamed;

public interface ProgressCallback {
    void setProgressData(String data);

    void complete();

    void complete(String result);
}
