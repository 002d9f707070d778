package unnamed;

/**
 * The state of one entry of EntryRegistry: its expiry (parsed from the token that registered it) and the last phase
 * that the registry's verbs moved it to.
 */
public class EntryState {
    private long expiry;
    private String phase = "registered";

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getPhase() {
        return phase;
    }

    public void refresh() { phase = "refresh"; }
    public void reset() { phase = "reset"; }
    public void flush() { phase = "flush"; }
    public void close() { phase = "close"; }
    public void start() { phase = "start"; }
    public void stop() { phase = "stop"; }
    public void pause() { phase = "pause"; }
    public void resume() { phase = "resume"; }
    public void clear() { phase = "clear"; }
    public void update() { phase = "update"; }
    public void touch() { phase = "touch"; }
    public void expire() { phase = "expire"; }
    public void release() { phase = "release"; }
    public void enable() { phase = "enable"; }
    public void disable() { phase = "disable"; }
    public void activate() { phase = "activate"; }
    public void deactivate() { phase = "deactivate"; }
}
