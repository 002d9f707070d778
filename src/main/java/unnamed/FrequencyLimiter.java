/*
 * Limits how many completed requests may fall within a sliding time window. handleEvent marks a
 * position and sid pair as pending. recordResult turns a pending pair into a timestamp. decide
 * counts recent timestamps plus pending pairs and blocks once the total reaches maxCount. Nothing
 * is limited until configure sets a positive window and count, and only calls whose tag or sid
 * equals one fixed decoded constant are tracked.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class FrequencyLimiter implements RequestGate {

    /**
     * Both limits stay zero, and the limiter stays off, until configure is called.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Being a set, repeated handleEvent calls for the same pair count only once toward usage.
     */
    private Set pendingKeys = new HashSet<>();
    /**
     * Holds elapsedRealtime values appended in call order, so the oldest timestamp is always at
     * the head.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    /**
     * Drops timestamps from the head while they are at least the window old. Stopping at the first
     * newer one works because the list is ordered. For example, with a 60 s window, an entry 61000
     * ms old is removed, while one 59000 ms old ends the loop.
     */
    private void evictExpired() {
        Long peek;
        long currentTimeMillis = System.currentTimeMillis();
        for (peek = timestamps.peekFirst(); peek != null; peek = timestamps.peekFirst()) {
            if (!(SystemClock.elapsedRealtime() - peek >= windowSeconds * 1000)) {
                break;
            }
            timestamps.poll();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700649913L){
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * handleEvent and recordResult both build keys here, so a result matches a pending entry only
     * when position and sid are identical.
     */
    private String buildKey(String adPosition, String sid) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = adPosition + StringDecoder.decode(new byte[]{},new byte[]{}) + sid;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700649913L){
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0 to allow and 6 to block. For example, with maxCount 3, two timestamps still inside
     * the window and one pending pair give a usage of 3, so the call returns 6. The userSid and
     * force arguments do not affect the outcome.
     */
    @Override
    public int decide(String adPosition, String requiredSid, String userSid, boolean silent, boolean force) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1697700649913L){
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        // Requests whose required sid differs from the tracked constant bypass the limit entirely.
        if (!StringDecoder.decode(new byte[]{},new byte[]{}).equals(requiredSid)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1697700649913L){
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        // Silent requests are always allowed and never consume quota here.
        if (silent) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1697700649913L){
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        // Expired entries must be evicted before counting, or old results would keep blocking new
        // requests.
        evictExpired();
        // Pending pairs count as well, so requests that are still in flight reserve quota before
        // they finish.
        int currentUsage = timestamps.size() + pendingKeys.size();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(adPosition);
        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(timestamps.size());
        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(pendingKeys.size());
        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The log message is written on both paths; only the blocking path adds an extra suffix
        // before logging.
        if (currentUsage >= maxCount) {
            sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            EventLogger.getInstance().log(StringDecoder.decode(new byte[]{},new byte[]{}), sb.toString());
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1697700649913L){
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 6;
        }
        EventLogger.getInstance().log(StringDecoder.decode(new byte[]{},new byte[]{}), sb.toString());
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1697700649913L){
            System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 0;
    }

    @Override
    public void recordResult(String adPosition, String sid, String tag, int stuckAction, String reserved) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1697700649913L){
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{},new byte[]{}).equals(tag)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1697700649913L){
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        String key = buildKey(adPosition, sid);
        if (pendingKeys.remove(key)) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1697700649913L){
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public void handleEvent(String adPosition, String sid, String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!enabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1697700649913L){
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{},new byte[]{}).equals(tag)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1697700649913L){
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        pendingKeys.add(buildKey(adPosition, sid));
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1697700649913L){
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Enabling requires both values to be positive, so passing zero or a negative value for either
     * one turns the limiter off. Existing pending keys and timestamps are kept across
     * reconfiguration.
     */
    public void configure(int windowSeconds, int maxCount) {
        long currentTimeMillis = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        this.enabled = windowSeconds > 0 && maxCount > 0;
        EventLogger.getInstance().log(StringDecoder.decode(new byte[]{},new byte[]{}),
                new StringBuilder().append(StringDecoder.decode(new byte[]{},new byte[]{})).append(windowSeconds).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(maxCount).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(enabled ? StringDecoder.decode(new byte[]{-44,-124,-74,-48,-95, -97},new byte[]{}) : StringDecoder.decode(new byte[]{-44,-67,-123,-36,-90,-99},new byte[]{})).append(StringDecoder.decode(new byte[]{},new byte[]{})).toString());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700649913L){
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
}
