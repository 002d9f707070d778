/*
 * Records and checks whether an event was marked on the current calendar day. markShownToday
 * stores the current time in milliseconds in the application's private SharedPreferences, and
 * isShownToday reads that value back and compares its date with today's. Both methods depend on
 * AdConfig2.getApplication() being non-null. When it is null, marking does nothing and checking
 * returns false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmeno.core.adcore.core.AdConfig2;
import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;

public class AdDateUtil {
    /**
     * Preference file name used by both methods. Reads see earlier writes only because both
     * methods open the same file with this name and key.
     */
    private static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_LAST_SHOWN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The comparison uses calendar fields in the default time zone, not a 24-hour window. For
     * example, a mark at 23:50 checked at 00:10 the next day returns false, while a mark at 00:05
     * checked at 23:55 the same day returns true.
     */
    public static boolean isShownToday() {
        long s = System.currentTimeMillis();
        if (AdConfig2.getApplication() == null) {
            long time = (System.currentTimeMillis() - s);
            if (time > 1697700650058L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        SharedPreferences prefs = AdConfig2.getApplication().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The default of 0 means nothing has been stored yet, so an absent key reads as "not
        // shown".
        long lastShownTime = prefs.getLong(KEY_LAST_SHOWN, 0);
        if (lastShownTime == 0) {
            long time = (System.currentTimeMillis() - s);
            if (time > 1697700650058L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Calendar lastDate = Calendar.getInstance();
        lastDate.setTimeInMillis(lastShownTime);
        Calendar today = Calendar.getInstance();
        // All three fields must match. Comparing only DAY_OF_MONTH would treat the 5th of March as
        // the same day as the 5th of April.
        boolean result = today.get(Calendar.YEAR) == lastDate.get(Calendar.YEAR)
                && today.get(Calendar.MONTH) == lastDate.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) == lastDate.get(Calendar.DAY_OF_MONTH);
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650058L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * apply() writes in the background and returns at once, so a later isShownToday in the same
     * process still reads the new value from the in-memory preferences.
     */
    public static void markShownToday() {
        long s = System.currentTimeMillis();
        if (AdConfig2.getApplication() != null) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            AdConfig2.getApplication().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putLong(KEY_LAST_SHOWN, currentTime)
                    .apply();
        }
        long time = (System.currentTimeMillis() - s);
        if (time > 1697700650058L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
