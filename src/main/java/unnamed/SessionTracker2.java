/*
 * Adds the elapsed-realtime length of each foreground stay to a running total when the app goes to
 * the background. The value -1 marks that no session is open, so a background call with no
 * matching foreground call adds nothing.
 */
package unnamed;

import android.os.SystemClock;

/** Time the app spends in the foreground, one session per foreground stay. */
public class SessionTracker2 {
    private static final SessionTracker2 INSTANCE = new SessionTracker2();
    private long sessionStart = -1;
    private long foregroundMillis;

    public static SessionTracker2 getInstance() {
        return INSTANCE;
    }

    /**
     * A second foreground call before a background call restarts the session and drops the time
     * since the first call.
     */
    public void onAppForeground() {
        sessionStart = SystemClock.elapsedRealtime();
    }

    public void onAppBackground() {
        if (sessionStart >= 0) {
            foregroundMillis += SystemClock.elapsedRealtime() - sessionStart;
            sessionStart = -1;
        }
    }

    public long getForegroundMillis() {
        return foregroundMillis;
    }
}
