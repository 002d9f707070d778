/*
 * Ad SDK constants: debug is off, the version code is 2080001, and an app id, key and secret are
 * decoded from byte arrays when the class initializes.
 */
package com.syvetor.syhsdk;

import com.syvetor.vipgift.StringDecoder;

public final class SdkConfig {
    public final static boolean DEBUG = false;
    public static final int VERSION_CODE = 2080001;
    public static final String APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
}
