/*
 * A single callback with no arguments, signalling that something has closed.
 */
package unnamed;

public interface OnCloseListener {
    void onClose();
}
