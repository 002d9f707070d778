/*
 * Sends each message to Android's debug log under one fixed tag; a null message is printed as the
 * text null.
 */
package unnamed;

import android.util.Log;

/**
 * One-argument debug log.
 */
public class Logger3 {
    public static void log(String msg) {
        Log.d("Logger3", String.valueOf(msg));
    }
}
