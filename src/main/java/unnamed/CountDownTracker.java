/*
 * Wraps a CountDownLatch so that completions are counted per integer index. A repeated countDown
 * with the same index has no effect. Threads calling await block until count distinct indices have
 * counted down, or until the timeout expires. completedIndices is read and written only inside the
 * synchronized countDown. For example, with count 2, the calls countDown(5), countDown(5),
 * countDown(7) release waiters only on the third call.
 */
package unnamed;

import android.util.SparseBooleanArray;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CountDownTracker {

    private final CountDownLatch latch;
    /**
     * Records which indices have already counted down; accessed only under countDown's lock.
     */
    private final SparseBooleanArray completedIndices;

    public CountDownTracker(int count) {
        // A negative count makes CountDownLatch throw IllegalArgumentException.
        this.latch = new CountDownLatch(count);
        this.completedIndices = new SparseBooleanArray();
    }

    private boolean isCompleted(int index) {
        long start = System.currentTimeMillis();
        boolean z = this.completedIndices.get(index);
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650053L){
            System.out.println(t + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));}
        return z;
    }

    private void markCompleted(int index) {
        long start = System.currentTimeMillis();
        this.completedIndices.put(index, true);
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650053L){
            System.out.println(t + StringDecoder.decode(new byte[]{},
                    new byte[]{}) );}
    }

    public void await() throws Exception {
        long start = System.currentTimeMillis();
        this.latch.await();
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650053L){
            System.out.println(t + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));}
    }

    public boolean await(long timeout, TimeUnit unit) throws Exception {
        long start = System.currentTimeMillis();
        // Returns false if the timeout elapses before the latch reaches zero.
        boolean b = this.latch.await(timeout, unit);
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650053L){
            System.out.println(t + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));}
        return b;
    }

    /**
     * synchronized makes the check and the mark one step; without it, two threads passing the same
     * index could both count down.
     */
    public synchronized void countDown(int index) {
        long start = System.currentTimeMillis();
        // Each index counts down the latch at most once
        if (!isCompleted(index)) {
            markCompleted(index);
            this.latch.countDown();
        }
        long t = System.currentTimeMillis() - start;
        if (t > 1697700650053L){
            System.out.println(t + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));}
    }
}
