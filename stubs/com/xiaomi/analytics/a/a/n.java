// Stand-in for an obfuscated class of Xiaomi's analytics SDK (not served): only the time unit that AnalyticsConfig
// multiplies into its session timeout, one minute in milliseconds.
package com.xiaomi.analytics.a.a;

public class n {
    public static final int f = 60 * 1000;
}
