/*
 * Callback contract that receives either an AuthResultInfo or a plain message string.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(AuthResultInfo resultInfo);
    void onMessage(String message);
}
