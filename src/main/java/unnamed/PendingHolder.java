/*
 * Keeps one shared holder with two single-value slots: a pending OnCloseListener and a pending
 * pair of a position id and a class. Each set method overwrites its slot, and each take method
 * returns the value and clears the slot, so a stored value is handed out once. Every method wraps
 * its body in a timer that prints the elapsed time only when it is above a fixed threshold.
 */
package unnamed;

import android.util.Pair;

public class PendingHolder {

    /**
     * Single slot: setPendingItem overwrites it and takePendingItem empties it.
     */
    private OnCloseListener pendingItem;
    private Pair<String, Class<? extends com.telmeno.core.base.common.c>> pendingPair;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built holder to other
     * threads.
     */
    private static volatile PendingHolder instance;

    public static PendingHolder getInstance() {
        long methodStartTime = System.currentTimeMillis();
        try {
            // The outer check skips the lock once the holder exists; the inner one, under the
            // lock, stops two threads that both saw null from each building a holder.
            if (instance == null) {
                synchronized (PendingHolder.class) {
                    if (instance == null) {
                        instance = new PendingHolder();
                    }
                    return instance;
                }
            }
            return instance;
        } finally {
            long methodEndTime = System.currentTimeMillis();
            // The elapsed milliseconds are compared with a fixed large threshold, and only a
            // longer run is printed, followed by a decoded suffix.
            if (methodEndTime - methodStartTime > 1697700650051L) {
                System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public Pair<String, Class<? extends com.telmeno.core.base.common.c>> takePendingPair() {
        long methodStartTime = System.currentTimeMillis();
        try {
            // Read then clear: a second call returns null until setPendingPair runs again.
            Pair<String, Class<? extends com.telmeno.core.base.common.c>> temp = pendingPair;
            pendingPair = null;
            return temp;
        } finally {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1697700650051L) {
                System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public OnCloseListener takePendingItem() {
        long methodStartTime = System.currentTimeMillis();
        try {
            // Same read-then-clear rule as takePendingPair, so a second call returns null.
            OnCloseListener temp = pendingItem;
            pendingItem = null;
            return temp;
        } finally {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1697700650051L) {
                System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setPendingItem(OnCloseListener pendingItem) {
        long methodStartTime = System.currentTimeMillis();
        try {
            this.pendingItem = pendingItem;
        } finally {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1697700650051L) {
                System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setPendingPair(String positionId, Class<? extends com.telmeno.core.base.common.c> cls) {
        long methodStartTime = System.currentTimeMillis();
        try {
            // Replaces any pair not yet taken; the id and class are stored as given, null
            // included.
            this.pendingPair = new Pair<>(positionId, cls);
        } finally {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1697700650051L) {
                System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
