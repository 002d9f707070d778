/*
 * Formats dates and millisecond times through per-thread SimpleDateFormat instances, and compares
 * times against a reference date string parsed in the default pattern. Every formatter comes from
 * getFormat. It keys a shared map by pattern plus "@" plus locale and gives each thread its own
 * instance, since SimpleDateFormat is not thread-safe. Formatting failures yield an empty string
 * instead of an exception. Most methods also time themselves and print the elapsed milliseconds
 * only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils {

    public static final String fallbackText = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultPattern = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared across threads and touched only inside the synchronized getFormat; entries are added
     * but never removed.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatDate(Date date) {
        long current = System.currentTimeMillis();
        String ret =  formatDateWithPattern(date, defaultPattern);
        // The timing wrapper returns the delegated result unchanged.
        long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return ret;}
    }

    /** Whole days from the second date to the first, both in the default pattern; -1 if either can't be read. */
    public static int daysBetween(String date, String since) {
        // A parse failure or a null formatter lands in the catch, so the method returns -1.
        SimpleDateFormat format = getFormat(defaultPattern, Locale.getDefault());
        try {
            // Integer division truncates toward zero, so a 36-hour difference gives 1 and a
            // -36-hour difference gives -1.
            long days = (format.parse(date).getTime() - format.parse(since).getTime()) / (24L * 60 * 60 * 1000);
            return (int) days;
        } catch (Exception e) {
            return -1;
        }
    }

    public static String format(Date date, com.syvetor.basis.utils.date.DateStyle style) {
        // The style supplies the pattern; an empty value falls back to defaultPattern in
        // formatDateWithLocale.
        return formatDateWithPattern(date, style.getValue());
    }

    /** Whole days from the first time to the second (milliseconds). */
    public static long daysBetween(long from, long to) {
        // Truncates toward zero, so from 0 to 129600000 (36 hours) gives 1.
        return (to - from) / (24L * 60 * 60 * 1000);
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        long current = System.currentTimeMillis();
        String ret =  formatDateWithLocale(date, pattern, Locale.getDefault());
        long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return ret;}
    }

    public static String formatDateWithLocale(Date date, String pattern, Locale lc) {
        long current = System.currentTimeMillis();
        // A null or empty pattern falls back to defaultPattern before lookup.
        if (TextUtils.isEmpty(pattern)) {
            pattern = defaultPattern;
        }
        String dateStr = "";
        SimpleDateFormat format = getFormat(pattern, lc);
        // getFormat returns null when SimpleDateFormat rejects the pattern, so the caller gets an
        // empty string.
        if (format == null) {
            long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return "";}
        }
        try {
            // Only IllegalArgumentException is swallowed, which leaves dateStr as the empty
            // string.
            dateStr = format.format(date);
        } catch (IllegalArgumentException e) {
        }

        long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return dateStr;}
    }

    public static String formatDateDefault(Date date, Locale lc) {
        long current = System.currentTimeMillis();
        // Keeps the caller's locale but forces the default pattern.
        String ret =  formatDateWithLocale(date, defaultPattern, lc);
        long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return ret;}
    }

    public static String formatMillis(long millis, String pattern) {
        long current = System.currentTimeMillis();
        String format = TextUtils.isEmpty(pattern) ? defaultPattern : pattern;
        SimpleDateFormat dateFormat = getFormat(format, Locale.getDefault());
        String ret = "";
        if (dateFormat == null) {
            long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return "";}
        }
        try {
            // DateFormat.format(Object) accepts a Number as milliseconds since the epoch, so the
            // long autoboxes and is formatted directly.
            ret = dateFormat.format(millis);
        } catch (IllegalArgumentException e) {
        }
        long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return ret;}
    }

    // Returns the calling thread's formatter for the pattern and locale; null if it cannot be created.
    private synchronized static SimpleDateFormat getFormat(final String pattern, final Locale locale) {
        long current = System.currentTimeMillis();
        // With pattern "yyyy-MM-dd" and Locale.US the key is "yyyy-MM-dd@en_US". A null locale
        // gives "yyyy-MM-dd@null", which shares nothing with the default locale's key.
        String key = pattern + "@" + locale;
        ThreadLocal<SimpleDateFormat> cache = formatCache.get(key);
        if (cache == null) {
            // On a miss a new ThreadLocal is built; each thread that later calls get() creates its
            // own formatter lazily through initialValue.
            cache = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    long current = System.currentTimeMillis();
                    SimpleDateFormat ret =  createFormat();
                    long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return ret;}
                }

                protected SimpleDateFormat createFormat() {
                    long current = System.currentTimeMillis();
                    SimpleDateFormat ret =  null;
                    try {
                        // A null locale uses the device default. An invalid pattern makes the
                        // constructor throw, and the catch leaves ret null.
                        ret =  locale == null ? new SimpleDateFormat(pattern,
                                java.util.Locale.getDefault()) : new
                                SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                    }
                    long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return ret;}
                }
            };
            // Calling get() builds this thread's formatter now, and the ThreadLocal is cached only
            // if that succeeded. A rejected pattern is therefore never stored and is retried on
            // every call.
            if (cache.get() != null) {
                formatCache.put(key, cache);
            }
        }
        // Returns this thread's formatter, creating one on first use by a thread other than the
        // one that built the entry.
        long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return cache.get();}
    }

    public static boolean isBeforeTime(long targetCurrentMillis) {
        long current = System.currentTimeMillis();
        String currentCompString =
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            SimpleDateFormat curDateFormat = getFormat(defaultPattern, Locale.getDefault());
            // An unparseable reference string goes to the ParseException handler and yields false.
            Date d = curDateFormat.parse(currentCompString);
            if (d == null) {
                long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return false;}
            }
            // True only when the reference time is strictly earlier than the target; equal times
            // give false.
            boolean ret =  d.getTime() < targetCurrentMillis;
            long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return ret;}
        } catch (ParseException e) {
            long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return false;}
        }
    }

    public static boolean isAfterReference(Date d) {
        long current = System.currentTimeMillis();
        String currentCompString =
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            SimpleDateFormat curDateFormat = getFormat(defaultPattern, Locale.getDefault());
            Date time1 = curDateFormat.parse(currentCompString);
            // True only when d is strictly later than the reference; d must be non-null.
            boolean ret =  d.after(time1);
            long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return ret;}
        } catch (ParseException e) {
            long time = System.currentTimeMillis() - current; if (time > 1697700650126L) System.out.println( time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})); { return false;}
        }
    }
}
