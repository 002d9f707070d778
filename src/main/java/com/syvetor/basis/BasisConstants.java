/*
 * Holds build-wide flags and a set of string values decoded once, when the class is first
 * initialized.
 */
package com.syvetor.basis;

import com.syvetor.vipgift.StringDecoder;

public final class BasisConstants {

    /**
     * Compile-time constants such as this and VERSION_CODE are inlined into the classes that read
     * them, so changing one needs those classes rebuilt.
     */
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 3010009;

    /**
     * These come from a method call, so they are not compile-time constants and are computed at
     * class initialization in declaration order.
     */
    public static final String VALUE_B3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_D = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_F = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_G = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_H = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_I = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_J = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_K = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE_L = StringDecoder.decode(new byte[]{}, new byte[]{});

}
