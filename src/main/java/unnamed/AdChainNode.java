/*
 * A chain link: tests whether it handles a position, and holds its successor.
 */
package unnamed;

import android.content.Context;

public interface AdChainNode {
    boolean shouldHandle(Context context, String adPosition);
    void setNext(AdChainNode next);
    AdChainNode getNext();
}
