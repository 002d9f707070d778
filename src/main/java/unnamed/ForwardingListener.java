/*
 * Forwards every log call unchanged to a LogSink. The sink is either built from the default
 * AppEnvironment builder or supplied by the caller. shouldLog always returns true, so any
 * filtering is up to the sink.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ForwardingListener implements LogCallback {
    @NonNull
    private final LogSink delegate;

    public ForwardingListener() {
        this.delegate = AppEnvironment.newBuilder().build();
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String msg) {
        this.delegate.log(level, tag, msg);
    }

    public ForwardingListener(@NonNull LogSink delegate) {
        this.delegate = DelegateFactory.checkNotNull(delegate);
    }

    @Override
    public boolean shouldLog(int level, @Nullable String tag) {
        return true;
    }
}
