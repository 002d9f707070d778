/*
 * Persists one timestamp in preferences and keeps a copy in memory. saveTime writes both; getTime
 * serves the in-memory copy and rereads preferences only when the wall clock is more than 30
 * seconds past that value. getInterval reports the same 30000 ms window.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;

import java.io.PrintStream;

public class TimestampStore {
    private static final int REFRESH_INTERVAL_MS = 30000;
    /**
     * Starts at zero, so the first getTime rereads preferences, because the current time is far
     * more than 30 s past 0.
     */
    private long lastTime = 0;
    private final PrefsHelper store = new PrefsHelper(AdConfig2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public void saveTime(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        this.store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
        this.lastTime = j;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650125L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // Compares against the stored timestamp itself, not the time of the last read: a value
        // saved 10 s ago is served from memory, while one saved 40 s ago triggers a reread.
        if (System.currentTimeMillis() - this.lastTime > 30000) {
            this.lastTime = this.store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long j = this.lastTime;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650125L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public long getInterval() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650125L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30000;
    }
}
