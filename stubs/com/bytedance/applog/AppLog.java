/*
 * Stand-in for ByteDance's AppLog (outside code that no registry serves): the app's AppLog id, which is only
 * set by AppLog's own init; nothing in this tree inits AppLog, so it has none.
 */
package com.bytedance.applog;

public class AppLog {
    private static String aid;

    public static String getAid() {
        return aid;
    }
}
