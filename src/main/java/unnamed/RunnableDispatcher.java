/*
 * Hands a runnable to a matcher created from the class named in the ad config and returns whether
 * the matcher accepted it. The matcher is kept in a static field and reused, and the time around
 * the call is measured. A null runnable, a missing config or class, or a failed instantiation
 * returns false.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;

public class RunnableDispatcher {
    private static Matcher2<Runnable> executor;

    public static boolean execute(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (runnable != null) {
            // The executor is created lazily from the configured class
            if (executor == null && AdConfig2.getInstance() != null && AdConfig2.getInstance().getMatcherClass() != null) {
                try {
                    executor = (Matcher2)AdConfig2.getInstance().getMatcherClass().newInstance();
                }
                catch (Exception exception) {}
            }
            Matcher2<Runnable> current = executor;
            if (current != null) {
                boolean handled = current.matches(runnable);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650044L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return handled;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }
}
