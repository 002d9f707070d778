/*
 * Holds static analytics settings: two fixed version values, private defaults for name, channel,
 * package and SDK version, and a session timeout derived at class load.
 */
package unnamed;

public final class AnalyticsConfig {
    public static final Version currentVersion = new Version("1.9.3");
    public static final Version legacyVersion = new Version("1.3.0");
    private static String apiName = "analytics_api";
    private static int initCount;
    private static String channel = "";
    private static String packageName = "";
    private static String sdkVersion = "0.0.0";
    /**
     * Computed once at class load by multiplying a constant from another class by 30.
     */
    public static final int sessionTimeout = com.xiaomi.analytics.a.a.n.f * 30;
}
