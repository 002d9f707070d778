/*
 * Static helpers that compare dates, parse GMT-style HTTP strings, epoch seconds and "yyyy-MM-dd
 * HH:mm:ss" text, and format the current time; parse failures are caught and give null.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static boolean isAfter(Date date, Date date2) {
        // True only when date is strictly later than date2; equal or null inputs give false.
        return date != null && date2 != null && date.getTime() - date2.getTime() > 0;
    }

    public static Date parseHttpDate(String dateString) {
        // Text without "GMT" is read as epoch seconds, e.g. "60" becomes 60000 ms; non-numeric
        // text gives null.
        if (dateString.indexOf("GMT") < 0) {
            try {
                long unix_time = Long.valueOf(dateString);
                return new Date(unix_time * 1000);
            } catch (Exception e) {
                return null;
            }
        }
        SimpleDateFormat dateFormatter = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        try {
            return dateFormatter.parse(dateString.trim());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String formatNow() {
        // Uses the default locale and time zone of the running system.
        SimpleDateFormat dtf = new SimpleDateFormat(DEFAULT_PATTERN);
        return dtf.format(new Date());
    }

    public static Date fromEpochSeconds(Long seconds) {
        try {
            // A null seconds fails on unboxing, which the catch turns into a null result.
            return new Date(seconds * 1000L);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date parseDateTime(String dateString) {
        SimpleDateFormat dateFormatter = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return dateFormatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
