/*
 * One shared instance whose two methods both pass the tag and message unchanged to Logger4's debug
 * output.
 */
package unnamed;

/**
 * The request gates' log.
 */
public class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void d(String tag, String msg) {
        Logger4.debug(tag, msg);
    }

    public void log(String tag, String msg) {
        Logger4.debug(tag, msg);
    }
}
