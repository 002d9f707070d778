package unnamed;

/**
 * The ad loaders' log calls: the same lines as Logger4's.
 */
public class AdLogger {
    public static void d(String tag, String msg) { Logger4.debug(tag, msg); }
    public static void i(String tag, String msg) { Logger4.info(tag, msg); }
    public static void log(String tag, String msg) { Logger4.debug(tag, msg); }
}
