package unnamed;

import android.content.Context;

/**
 * One link of the JSON action chain: handles the action or hands it to the next link.
 */
public abstract class ActionHandler {
    private ActionHandler next;

    public void setNext(ActionHandler next) {
        this.next = next;
    }

    public ActionHandler getNext() {
        return next;
    }

    public boolean handle(Context context, String action) {
        if (doHandle(context, action)) {
            return true;
        }
        return next != null && next.handle(context, action);
    }

    /** This link's own step: true when it took the action. */
    protected abstract boolean doHandle(Context context, String action);
}
