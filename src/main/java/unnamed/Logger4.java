/*
 * Static logging facade over android.util.Log that stays silent until setEnabled(true) is called
 * and also drops tags that LogFilter rejects. The methods debug, debugWithThrowable,
 * errorMaybeSave, infoMaybeSave, verbose and warn share one path: isLoggable on the caller's tag,
 * then addTagPrefix, then an early return on a null message, then the Log call. debug, info and
 * verbose split long messages into 4000-character chunks, and the two MaybeSave methods can also
 * append a line to the file at PathConstants.logFilePath. The enabled flag is a plain static field
 * without synchronization, and each timed method prints its elapsed milliseconds when they exceed
 * a fixed constant.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.paths.PathConstants;
import com.telmeno.core.base.log.LogFilter;
import com.telmeno.core.base.utils.FileUtil;

public class Logger4 {
    /**
     * Used only to detect tags that already carry the prefix; addTagPrefix prepends a separately
     * decoded string.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int MAX_SEGMENT_LENGTH = 4000;
    public static final int MAX_RETRY_SEGMENTS = 4;
    /**
     * Starts false, so nothing is logged or saved until setEnabled(true) is called.
     */
    private static boolean enabled = false;

    /**
     * Checks the tag as the caller passed it, before any prefix is added, so LogFilter sees
     * unprefixed names.
     */
    private static boolean isLoggable(String tag) {
        long millis = System.currentTimeMillis();
        boolean loggable;
        if (enabled) {
            loggable = !LogFilter.getInstance().isTagFiltered(tag);
            millis = System.currentTimeMillis() - millis;
            if (millis > 1697700650685L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loggable;
        } else {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1697700650685L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    private static String addTagPrefix(String tag) {
        long millis = System.currentTimeMillis();
        // A null or empty tag is replaced by a decoded default tag rather than passed to Log.
        if (TextUtils.isEmpty(tag)) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            millis = System.currentTimeMillis() - millis;
            if (millis > 1697700650685L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag;
        } else if (tag.startsWith(TAG_PREFIX)) {
            millis = System.currentTimeMillis() - millis;
            if (millis > 1697700650685L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag;
        } else {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            millis = System.currentTimeMillis() - millis;
            if (millis > 1697700650685L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag;
        }
    }

    public static boolean isEnabled() {
        long millis = System.currentTimeMillis();
        boolean result = enabled;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650685L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static void debug(String tag, String message) {
        long millis = System.currentTimeMillis();
        int segmentCount = 0;
        if (isLoggable(tag)) {
            tag = addTagPrefix(tag);
            // A null message is ignored silently, and nothing reaches Log.
            if (message == null) {
                millis = System.currentTimeMillis() - millis;
                if (millis > 1697700650685L) {
                    System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Long messages are logged in chunks; whatever is left after the chunk limit goes out in one piece
            if (message.length() > 4000) {
                // The bound segmentCount <= 4 allows up to five 4000-char chunks. For 9500 chars,
                // two chunks of 4000 go out here and the remaining 1500 goes out below. For 25000
                // chars, five chunks cover 20000 and the final call logs the remaining 5000 in one
                // piece.
                for(; message.length() > 4000 && segmentCount <= 4; ++segmentCount) {
                    Log.d(tag, message.substring(0, 4000));
                    // Reassigning message means the Log call after the loop sees only the part not
                    // yet logged.
                    message = message.substring(4000);
                }
            }

            Log.d(tag, message);
        }

        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650685L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        long millis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = addTagPrefix(tag);
            if (message == null) {
                millis = System.currentTimeMillis() - millis;
                if (millis > 1697700650685L) {
                    System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Because of the early return on a null message above, the throwable is not logged in
            // that case either.
            Log.d(tag, message, throwable);
        }

        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650685L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void error(String tag, String message) {
        long millis = System.currentTimeMillis();
        // Behaves like errorMaybeSave with file saving turned off.
        errorMaybeSave(tag, message, false);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650685L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void errorMaybeSave(String tag, String message, boolean saveToFile) {
        long millis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = addTagPrefix(tag);
            if (message == null) {
                millis = System.currentTimeMillis() - millis;
                if (millis > 1697700650685L) {
                    System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Error messages are not chunked, unlike those of debug, info and verbose.
            Log.e(tag, message);
            if (saveToFile) {
                // Written only when logging is enabled and the tag passes the filter. The line is
                // a decoded lead-in, the prefixed tag, a decoded separator, the message and CRLF.
                FileUtil.appendText(PathConstants.logFilePath, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }

        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650685L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void logException(String tag, Throwable throwable) {
        long millis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            // The raw tag is checked here and again inside error, which also adds the prefix.
            String message = throwable.getMessage();
            if (message == null) {
                // With no message, the stack trace goes to standard error through printStackTrace,
                // not to Log and not to the file. A null throwable throws at the getMessage call
                // above.
                throwable.printStackTrace();
            } else {
                error(tag, message);
            }
        }

        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650685L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void info(String tag, String message) {
        long millis = System.currentTimeMillis();
        infoMaybeSave(tag, message, false);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650685L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void infoMaybeSave(String tag, String message, boolean saveToFile) {
        long millis = System.currentTimeMillis();
        int segmentCount = 0;
        if (isLoggable(tag)) {
            tag = addTagPrefix(tag);
            if (message == null) {
                millis = System.currentTimeMillis() - millis;
                if (millis > 1697700650685L) {
                    System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Long messages are logged in chunks; whatever is left after the chunk limit goes out in one piece
            if (message.length() > 4000) {
                for(; message.length() > 4000 && segmentCount <= 4; ++segmentCount) {
                    Log.i(tag, message.substring(0, 4000));
                    message = message.substring(4000);
                }
            }

            Log.i(tag, message);
            if (saveToFile) {
                // By now message holds only what the chunk loop left, so for long messages the
                // file line gets just the final remainder.
                FileUtil.appendText(PathConstants.logFilePath, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }

        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650685L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void logBanner(String tag, String message) {
        long millis = System.currentTimeMillis();
        // Logs five separate lines. The first goes through infoMaybeSave with saving off, which is
        // the same as info. Only the third carries the message, after a decoded lead-in, and each
        // line is checked against isLoggable on its own.
        infoMaybeSave(tag, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650685L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void verbose(String tag, String message) {
        long millis = System.currentTimeMillis();
        int segmentCount = 0;
        if (isLoggable(tag)) {
            tag = addTagPrefix(tag);
            if (message == null) {
                millis = System.currentTimeMillis() - millis;
                if (millis > 1697700650685L) {
                    System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Long messages are logged in chunks; whatever is left after the chunk limit goes out in one piece
            if (message.length() > 4000) {
                for(; message.length() > 4000 && segmentCount <= 4; ++segmentCount) {
                    Log.v(tag, message.substring(0, 4000));
                    message = message.substring(4000);
                }
            }

            Log.v(tag, message);
        }

        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650685L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void warn(String tag, String message) {
        long millis = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = addTagPrefix(tag);
            if (message == null) {
                millis = System.currentTimeMillis() - millis;
                if (millis > 1697700650685L) {
                    System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Warnings are not chunked; the whole message goes to one Log.w call.
            Log.w(tag, message);
        }

        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650685L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static FileLogger createTag(@Nullable String tag) {
        long millis = System.currentTimeMillis();
        // Builds a new FileLogger for the given tag, which may be null, on every call; nothing is
        // cached.
        FileLogger logger = new FileLogger(tag);
        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650685L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return logger;
    }

    public static void setEnabled(boolean value) {
        long millis = System.currentTimeMillis();
        // A plain write to shared static state; nothing synchronizes it with other threads that
        // read enabled.
        enabled = value;
        millis = System.currentTimeMillis() - millis;
        if (millis > 1697700650685L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // The short names that callers use

    public static void d(String tag, String message) {
        // Delegates straight to debug without its own timing, so the same enabled, filter, prefix
        // and chunking rules apply.
        debug(tag, message);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }

    public static boolean isDebug() {
        // Returns the logging flag that setEnabled sets, read through isEnabled.
        return isEnabled();
    }
}
