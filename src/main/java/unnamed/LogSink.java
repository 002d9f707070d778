package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Consumer of single log lines.
 */
public interface LogSink {

    /**
     * Prints log message
     *
     * @param level   log level
     * @param tag     log tag (optional)
     * @param message log message
     */
    void log(int level, @Nullable String tag, @NonNull String message);
}
