/*
 * Listener interface with two pairs of lifecycle callbacks: open and close, show and dismiss.
 */
package unnamed;

public interface Callback2 {
    void onOpen();
    void onClose();

    void onShow();
    void onDismiss();
}
