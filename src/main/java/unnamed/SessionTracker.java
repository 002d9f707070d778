/*
 * Measures how long a session started from one target activity lasts and keeps a per-day count of
 * target-activity appearances in preferences. The constructor loads the saved count and day.
 * onActivityStart creates a SessionTimer the first time the target activity starts and records the
 * session start time; onActivityStop refreshes the elapsed time and, for type 0, stops the timer
 * and flags a restart. The timer is scheduled with a one-minute initial delay and a three-minute
 * period. Each ReportTask run saves the counters, posts a SessionStats of elapsed time and daily
 * count, then has the main thread reset the start time. startTime, elapsedMs and restartPending
 * are shared by these paths, and startTime 0 means no measurement is running.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.common.SessionStats;

import java.util.Calendar;

/**
 * Tracks the time spent in a session of the target activity and keeps a per-day counter in preferences.
 */
public class SessionTracker {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared by exact equality with each activity's canonical class name, so only that exact
     * class can create the timer or bump the daily count.
     */
    private final String targetClassName;
    /**
     * Created lazily by the first target-activity start and never set back to null in this class,
     * so after that every start and stop event is processed.
     */
    private SessionTimer timer;
    /**
     * Posted to the main thread after each report so the start-time reset runs there rather than
     * on the timer's thread.
     */
    private final Runnable reportTask;

    private int dailyCount;

    /**
     * 60 000 ms before the first report.
     */
    private static final int initialDelayMs =  60 * 1000;
    /**
     * 180 000 ms between later reports.
     */
    private static final int periodMs =  3 * 60 * 1000;
    private PrefsHelper prefs;
    private int savedDay;

    private long startTime;
    private long elapsedMs;
    /**
     * Set by a type 0 stop; the next resetSessionStart consumes it and zeroes startTime, so the
     * next onActivityStart restarts the timer instead of only refreshing the elapsed time.
     */
    private boolean restartPending;

    public static final String fallbackTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Matched by substring in isExcluded; while it is empty, no activity is excluded.
     */
    public static final String[] excludedNames = new String[0];

    /**
     * Scheduled on the SessionTimer; each run reports first and then hands the reset to the main
     * thread.
     */
    private class ReportTask implements Runnable {
        @Override
        public void run() {
            long start = System.currentTimeMillis();
            reportSession();
            // The reset comes after reportSession so the reported elapsedMs covers the whole
            // interval since the previous reset.
            HandlerUtils.postToMain(reportTask);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1697700649838L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Creates a new SessionTracker instance
     * @param prefActivity The canonical class name of the target activity
     */
    public SessionTracker(String prefActivity) {
        this.targetClassName = prefActivity;
        this.reportTask = () -> onTimerTick();
        this.startTime = 0;
        this.elapsedMs = 0;
        this.restartPending = false;
        // Needs AdConfig2.getContext() to be ready, because preferences are opened during
        // construction.
        loadState();
    }

    /**
     * Shared by reports (increment false) and target appearances (increment true); a day change
     * always restarts the count at 1 whichever caller triggers it.
     */
    private void updateDailyCount(boolean increment) {
        long start = System.currentTimeMillis();
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Example: savedDay 40 and dailyCount 5 on day 40 with increment true gives 6; the same
        // call on day 41 gives count 1 and savedDay 41.
        if (this.savedDay == currentDay) {
            if (increment) {
                dailyCount++;
            }
        } else {
            this.dailyCount = 1;
            this.savedDay = currentDay;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Computes the elapsed time since session start
     */
    private long computeElapsed() {
        long start = System.currentTimeMillis();
        // Plain difference from startTime, so the result is only a session length once startTime
        // has been set by onActivityStart or resetSessionStart.
        long sessionTime = System.currentTimeMillis() - startTime;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionTime;
    }

    /**
     * Gets the elapsed time in seconds
     */
    private int getElapsedSeconds() {
        long start = System.currentTimeMillis();
        // Integer division truncates, e.g. 125 999 ms gives 125 seconds.
        int seconds = (int) (elapsedMs / 1000);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return seconds;
    }
    private void loadState() {
        long start = System.currentTimeMillis();
        // Both counters are read from the same store and keys that saveCounters writes.
        prefs = new PrefsHelper(AdConfig2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        savedDay = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A stale day starts at 0 here, unlike updateDailyCount's 1, because loading counts no
        // appearance.
        if (savedDay != currentDay) {
            dailyCount = 0;           // Reset for new day
            savedDay = currentDay;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks if an activity name is in the exclusion list
     */
    private boolean isExcluded(String className) {
        long start = System.currentTimeMillis();
        for (String excluded : excludedNames) {
            // Substring test, so an entry excludes every simple name that contains it.
            if (className.contains(excluded)) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1697700649838L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Checks if given activity is the target activity
     */
    private boolean isTargetActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // Canonical name, not simple name; isExcluded works on simple names instead.
        boolean result = activity.getClass().getCanonicalName().equals(targetClassName);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checks if timer is active
     */
    private boolean hasTimer() {
        long start = System.currentTimeMillis();
        boolean result = timer != null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs on the main thread after each report
     */
    private void onTimerTick() {
        long start = System.currentTimeMillis();
        Logger4.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetSessionStart();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reports the current session time and daily count
     */
    private void reportSession() {
        long start = System.currentTimeMillis();
        // Order matters: elapsed time is fixed first, the day rollover is applied without counting
        // an appearance, the counters are persisted, and only then is the snapshot posted.
        elapsedMs = computeElapsed();
        updateDailyCount(false);
        saveCounters();
        ThreadPoolManager2.postRunnable(new SessionStats(elapsedMs, dailyCount));

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets session start time and elapsed time
     */
    private void resetSessionStart() {
        long start = System.currentTimeMillis();
        // After a type 0 stop the clock is not restarted; startTime 0 makes the next
        // onActivityStart take its start branch.
        if (restartPending) {
            restartPending = false;
            startTime = 0;
        } else {
            startTime = System.currentTimeMillis();
        }
        // Cleared so getElapsedSeconds reports 0 until the next computeElapsed.
        elapsedMs = 0;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves session counters to the preference store
     */
    private void saveCounters() {
        long start = System.currentTimeMillis();
        // Keys must match those read in loadState or the count will not survive a restart.
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), savedDay);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates daily session count
     * @param activity Activity being viewed
     */
    public void onTargetActivityShown(Activity activity) {
        long start = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1697700649838L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Counted and saved at once, so the stored value is current even if no report follows.
        updateDailyCount(true);
        saveCounters();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles activity start event
     * @param activity Activity being started
     * @param type not used here
     */
    public void onActivityStart(Activity activity, int type) {
        long start = System.currentTimeMillis();
        // Only a target activity can create the timer, and only once; other activities are ignored
        // until it exists.
        if (timer == null && isTargetActivity(activity)) {
            timer = new SessionTimer();
            timer.schedule(new ReportTask(), initialDelayMs, periodMs);
            Logger4.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Once the timer exists, any activity, target or not, can refresh or start the
        // measurement.
        if (hasTimer()) {
            Logger4.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A measurement is already running, so only the elapsed time is refreshed for logging.
            if (startTime != 0) {
                elapsedMs = computeElapsed();
                Logger4.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String activityName = activity.getClass().getSimpleName();
                // Excluded activities never start a measurement; startTime stays 0, so a later
                // non-excluded start can still begin one.
                if (!isExcluded(activityName)) {
                    startTime = System.currentTimeMillis();
                    if (timer != null) {
                        timer.start();
                    }
                    Logger4.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger4.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + activityName);
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles activity stop event
     * @param activity Activity being stopped
     * @param type 0 stops the timer unless the activity is excluded
     */
    public void onActivityStop(Activity activity, int type) {
        long start = System.currentTimeMillis();
        if (!hasTimer()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1697700649838L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Computed before the type check so the elapsed time logged at the end is current on every
        // path that reaches it.
        elapsedMs = computeElapsed();

        // Only type 0 stops the timer; other types just refresh and log the elapsed time.
        if (type == 0) {
            if (isExcluded(activity.getClass().getSimpleName())) {
                Logger4.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long cost = System.currentTimeMillis() - start;
                if (cost > 1697700649838L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Logger4.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Flagged before stopping so that the next reset leaves startTime at 0 rather than
            // starting a new interval.
            restartPending = true;
            timer.stop();
        }

        Logger4.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1697700649838L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
