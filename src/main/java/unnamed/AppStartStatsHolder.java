package unnamed;

/**
 * Counts of the app's starts, kept until the main screen clears them.
 */
public class AppStartStatsHolder {
    private static Stats stats;

    public static Stats getStats() {
        return stats;
    }

    /** Counts one start of the app. */
    public static void countStart() {
        if (stats == null) {
            stats = new Stats();
        }
        stats.totalAppStartCount++;
    }

    public static void clear() {
        stats = null;
    }

    /** The counts. */
    public static class Stats {
        private int totalAppStartCount;

        public int getTotalAppStartCount() {
            return totalAppStartCount;
        }
    }
}
