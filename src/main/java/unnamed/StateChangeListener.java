/*
 * Callback that reports whether playback has finished and whether it is still playing.
 */
package unnamed;

public interface StateChangeListener {

    void onStateChanged(boolean playFinished, boolean inPlaying);
}
