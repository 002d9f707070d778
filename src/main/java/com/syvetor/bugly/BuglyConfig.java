/*
 * Build-time constants for crash reporting: debug is off, the version code is 1000200, and three
 * strings are decoded from byte arrays when the class initializes.
 */
package com.syvetor.bugly;

import com.syvetor.vipgift.StringDecoder;

public final class BuglyConfig {
    public final static boolean DEBUG = false;
    public final static int VERSION_CODE = 1000200;

    public final static String APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public final static String BUILD_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
