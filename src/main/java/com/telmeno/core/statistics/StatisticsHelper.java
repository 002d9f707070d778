package com.telmeno.core.statistics;

/** The value that an action hands to the SDK's statistics (the last one recorded). */
public class StatisticsHelper {
    private static String value;

    public static void recordValue(String v) {
        value = v;
    }
}
