package com.telmeno.core.channel.library;

import android.content.Context;

/**
 * Stand-in for the channel library (not served by any registry), which reads a channel written into the APK's
 * signing block. The APKs built here carry no such block, so it finds none and callers fall back to their own scan.
 */
public class ChannelHelper {
    public static String getChannel(Context context) {
        return null;
    }
}
