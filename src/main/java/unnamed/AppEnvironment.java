package unnamed;

import android.util.Log;

/** Builds the default log sink, which writes to the Android log. */
public class AppEnvironment {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public LogSink build() {
            return (level, tag, message) -> Log.println(level, tag, message);
        }
    }
}
