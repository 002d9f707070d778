/*
 * Declares a logging contract with no behaviour of its own. It covers level methods that take a
 * format message and nullable arguments, a raw log call with explicit priority, tag and throwable,
 * and helpers for flushing and for printing JSON or XML.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Interface that defines logging methods
 */
public interface Logger2 {
    void setTag(@Nullable String tag);

    void setPrefix(@Nullable String prefix);

    /**
     * @return self {@link Logger2} instance
     */
    Logger2 tag(@Nullable String tag);

    /**
     * Unlike the other level methods, it takes any Object rather than a format string with
     * arguments, and the message may be null.
     */
    void debug(@Nullable Object message);

    void verbose(@NonNull String message, @Nullable Object... args);

    void info(@NonNull String message, @Nullable Object... args);

    void warn(@NonNull String message, @Nullable Object... args);

    void error(@NonNull String message, @Nullable Object... args);

    void wtf(@Nullable Throwable e, @NonNull String message, @Nullable Object... args);

    /**
     * Takes the priority and tag on each call rather than through setTag; every parameter except
     * the int priority may be null.
     */
    void log(int priority, @Nullable final String tag, @Nullable String message, @Nullable Throwable throwable);

    void write(@NonNull LogCallback callback);

    void logDebug(@NonNull String message, @Nullable Object... args);

    void notice(@NonNull String message, @Nullable Object... args);

    void flush();

    void printDebug(@NonNull String message, @Nullable Object... args);

    void printWarn(@NonNull String message, @Nullable Object... args);

    void printAssert(@NonNull String message, @Nullable Object... args);

    void printJson(@Nullable String json);

    void printXml(@Nullable String xml);
}
