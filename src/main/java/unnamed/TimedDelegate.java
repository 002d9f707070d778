/*
 * Wraps four EventLogger singleton calls, timing each delegated call with
 * System.currentTimeMillis. When the elapsed milliseconds exceed a fixed threshold, it prints the
 * elapsed value followed by a decoded string to standard output. Arguments and results pass
 * through unchanged, so these static methods can replace direct EventLogger calls.
 */
package unnamed;

import java.util.List;

/**
 * 耗时监控代理
 */
public class TimedDelegate {
    /**
     * Arguments go to EventLogger.saveRecord in the same order. If the logger throws, the
     * exception propagates and the timing check is skipped.
     */
    public static void saveRecord(String str, String str2, String str3, int i, String str4) {
        long currentTimeMillis = System.currentTimeMillis();
        EventLogger.getInstance().saveRecord(str, str2, str3, i, str4);
        // This is a wall-clock difference, so a system clock change between the two reads can make
        // it negative or inflated.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700649913L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int countMatches(String str, String str2, String str3, boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        int count = EventLogger.getInstance().countMatches(str, str2, str3, z, z2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700649913L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The count is returned whether or not the threshold was crossed.
        return count;
    }

    public static void deleteItems(int i, int i2, int i3, List<String> list) {
        long currentTimeMillis = System.currentTimeMillis();
        EventLogger.getInstance().deleteItems(i, i2, i3, list);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700649913L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeEntry(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        // The same timing pattern applies here: one delegated call, then one threshold check.
        EventLogger.getInstance().removeEntry(str, str2, str3);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700649913L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
