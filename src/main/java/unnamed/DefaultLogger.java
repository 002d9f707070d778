/*
 * Formats log calls and fans each message out to the registered LogCallbacks; with none
 * registered, messages go nowhere. Every level method goes through the private log, which chooses
 * the tag and applies format arguments. The synchronized public log then appends any stack trace,
 * replaces an empty message, and delivers to each callback whose shouldLog accepts the level and
 * tag. write adds callbacks and flush removes them all.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Logger facade's printer: formats each message and hands it to every LogCallback that wants its level and tag.
 */
public class DefaultLogger implements Logger2 {
    /**
     * A copy-on-write list lets write and flush run during delivery. A loop already running sees
     * the list as it was when the loop began.
     */
    private final List<LogCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Thread-local, so a tag set with tag() applies only to the next log call on the same thread.
     */
    private final ThreadLocal<String> oneTimeTag = new ThreadLocal<>();
    private String tag;
    private String prefix = "";

    @Override
    public void setTag(@Nullable String tag) {
        this.tag = tag;
    }

    @Override
    public void setPrefix(@Nullable String prefix) {
        this.prefix = prefix == null ? "" : prefix;
    }

    @Override
    public Logger2 tag(@Nullable String tag) {
        // A null tag leaves any pending one-time tag in place.
        if (tag != null) {
            oneTimeTag.set(tag);
        }
        return this;
    }

    @Override
    public void debug(@Nullable Object message) {
        // The message goes through with no arguments, so a '%' in it is never treated as a format
        // sign, and null becomes "null".
        log(Log.DEBUG, null, String.valueOf(message));
    }

    @Override
    public void verbose(@NonNull String message, @Nullable Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void info(@NonNull String message, @Nullable Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void warn(@NonNull String message, @Nullable Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void error(@NonNull String message, @Nullable Object... args) {
        log(Log.ERROR, null, message, args);
    }

    @Override
    public void wtf(@Nullable Throwable e, @NonNull String message, @Nullable Object... args) {
        log(Log.ASSERT, e, message, args);
    }

    @Override
    public void logDebug(@NonNull String message, @Nullable Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void notice(@NonNull String message, @Nullable Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void printDebug(@NonNull String message, @Nullable Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void printWarn(@NonNull String message, @Nullable Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void printAssert(@NonNull String message, @Nullable Object... args) {
        log(Log.ASSERT, null, message, args);
    }

    @Override
    public void printJson(@Nullable String json) {
        // A JSON object or array is indented by 2. Text that fails to parse, or starts with
        // neither '{' nor '[', is logged unchanged.
        String text = json == null ? "null" : json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException e) {
            // not JSON: logged as it is
        }
        log(Log.DEBUG, null, text);
    }

    @Override
    public void printXml(@Nullable String xml) {
        log(Log.DEBUG, null, xml == null ? "null" : xml);
    }

    @Override
    public synchronized void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        if (throwable != null) {
            // A message "save failed" with an exception becomes "save failed : " followed by the
            // stack trace; a null message gives the stack trace alone.
            message = (message == null ? "" : message + " : ") + Log.getStackTraceString(throwable);
        }
        // Callbacks therefore never receive a null or empty message.
        if (message == null || message.isEmpty()) {
            message = "Empty/NULL log message";
        }
        for (LogCallback callback : callbacks) {
            // The tag passed here may be null when neither a one-time nor a fixed tag was set.
            if (callback.shouldLog(priority, tag)) {
                callback.log(priority, tag, message);
            }
        }
    }

    @Override
    public void write(@NonNull LogCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void flush() {
        // flush only removes the callbacks; it does not ask them to write anything out.
        callbacks.clear();
    }

    private void log(int priority, @Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        // The one-time tag is removed before formatting, so it is used up even if String.format
        // throws.
        String current = oneTimeTag.get();
        oneTimeTag.remove();
        // Formats only when arguments are given: "%d coins" with args {5} yields "5 coins", while
        // a message containing '%' with no arguments is logged as written.
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        // The one-time tag wins over the fixed tag, and the prefix goes before either. For
        // example, prefix "App-" with tag("Net") gives "App-Net". With neither tag set, the tag is
        // null and the prefix is dropped.
        log(priority, current != null ? prefix + current : tag != null ? prefix + tag : null, text, throwable);
    }
}
