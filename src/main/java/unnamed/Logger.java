/*
 * Static front for logging. The structured calls go to one replaceable Logger2 delegate, which
 * starts as a DefaultLogger and can be swapped with setLogger. The (tag, message) calls go to
 * Logger4 instead. The class cannot be instantiated, since its constructor is private.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Logger {

    /**
     * Priority levels with the same values as android.util.Log: VERBOSE is 2, rising by one each
     * up to ASSERT at 7.
     */
    public static final int VERBOSE = 0x02;
    public static final int DEBUG = VERBOSE + 1;
    public static final int INFO = DEBUG + 1;
    public static final int WARN = INFO + 1;
    public static final int ERROR = WARN + 1;
    public static final int ASSERT = ERROR + 1;

    /**
     * Replaced only through setLogger, which rejects null, so the calls below always have a
     * delegate.
     */
    @NonNull
    private static Logger2 logger = new DefaultLogger();

    private Logger() {
    }

    public static void xml(@Nullable String xml) {
        logger.printXml(xml);
    }

    public static Logger2 withTag(@Nullable String tag) {
        return logger.tag(tag);
    }

    /**
     * Routed to the delegate's verbose method.
     */
    public static void trace(@NonNull String message, @Nullable Object... args) {
        logger.verbose(message, args);
    }

    public static void debug(@NonNull String message, @Nullable Object... args) {
        logger.printDebug(message, args);
    }

    public static void info(@NonNull String message, @Nullable Object... args) {
        logger.info(message, args);
    }

    /**
     * Forwards to the delegate's wtf with the throwable, not to an error-level method.
     */
    public static void error(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        logger.wtf(throwable, message, args);
    }

    public static void warn(@NonNull String message, @Nullable Object... args) {
        logger.printWarn(message, args);
    }

    public static void notice(@NonNull String message, @Nullable Object... args) {
        logger.notice(message, args);
    }

    /**
     * Forwards to printAssert; this is the message-only form, distinct from error above.
     */
    public static void wtf(@NonNull String message, @Nullable Object... args) {
        logger.printAssert(message, args);
    }

    /**
     * The callback is checked for null before it reaches the delegate's write.
     */
    public static void log(@NonNull LogCallback callback) {
        logger.write(DelegateFactory.checkNotNull(callback));
    }

    public static void clear() {
        logger.flush();
    }

    public static void setLogger(@NonNull Logger2 logger) {
        Logger.logger = DelegateFactory.checkNotNull(logger);
    }

    public static void json(@Nullable String json) {
        logger.printJson(json);
    }

    public static void logObject(@Nullable Object object) {
        logger.debug(object);
    }

    /**
     * Passes the raw priority, such as DEBUG (3), straight to the delegate's log call.
     */
    public static void println(int priority, @Nullable String s, @Nullable String taggedString, @Nullable Throwable thr) {
        logger.log(priority, s, taggedString, thr);
    }

    // The SDK's (tag, message) calls: the same lines as Logger4's

    public static void i(@Nullable String tag, @Nullable String message) {
        Logger4.info(tag, message);
    }

    public static void d(@Nullable String tag, @Nullable String message) {
        Logger4.debug(tag, message);
    }

    /**
     * f is routed to Logger4.error.
     */
    public static void f(@Nullable String tag, @Nullable String message) {
        Logger4.error(tag, message);
    }

    public static void info(@Nullable String tag, @Nullable String message) {
        Logger4.info(tag, message);
    }

    public static void debug(@Nullable String tag, @Nullable String message) {
        Logger4.debug(tag, message);
    }

    public static void warn(@Nullable String tag, @Nullable String message) {
        Logger4.warn(tag, message);
    }

    public static void error(@Nullable String tag, @Nullable String message) {
        Logger4.error(tag, message);
    }
}
