/*
 * Holds fixed values for the core package: a numeric channel id, a debug flag, and three strings
 * set once at class load by StringDecoder.decode.
 */
package com.telmeno.core;

import com.syvetor.vipgift.StringDecoder;

public final class CoreConstants  {

    public static final int channelId = 23605;
    public static final boolean debugEnabled = false;

    /**
     * Declared blank-final and assigned only in the static block below, so each is computed once
     * at runtime during class initialization.
     */
    public static final String endpointUrl, tokenHeader, cacheKey;

    static {
        endpointUrl = StringDecoder.decode(new byte[]{},
                new byte[]{});
        tokenHeader = StringDecoder.decode(new byte[]{},
                new byte[]{});
        cacheKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
