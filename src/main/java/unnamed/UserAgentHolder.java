package unnamed;

/** The web view's user agent, kept once a web view is set up. */
public class UserAgentHolder {
    private static volatile String userAgent;

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    public static String getUserAgent() {
        return userAgent;
    }
}
