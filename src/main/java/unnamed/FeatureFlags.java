/*
 * Two mutable static boolean flags, each false until assigned.
 */
package unnamed;

public class FeatureFlags {
    public static boolean adsEnabled;
    public static boolean logEnabled;
}
