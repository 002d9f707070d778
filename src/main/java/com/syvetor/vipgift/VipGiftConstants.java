/*
 * Holds constants: config key strings, boolean flags and numeric limits. Some keys are null
 * literals and others are computed by StringDecoder.decode during class initialization, which
 * happens once, on first access to a field that is not a compile-time constant. The primitive
 * booleans, MAX_COUNT and TIMEOUT_MS are compile-time constants that Java copies into the code
 * reading them, so changing one means recompiling its readers.
 */
package com.syvetor.vipgift;

public final class VipGiftConstants {
    /**
     * null is not a constant expression, so these keys are read from the class at run time, and
     * their readers must allow for a null value.
     */
    public static final String configKeyA2 = null;
    public static final String configKeyB2 = null;
    public static final String configKeyC2 = null;
    public static final String configKeyD2 = null;
    public static final String configKeyE2 = null;
    public static final String configKeyH2 = null;
    public static final String configKeyI2 = null;
    public static final String configKeyM2 = null;
    public static final String configKeyP2 = null;
    public static final String configKeyR2 = null;
    public static final String configKeyS2 = null;
    public static final String configKeyT2 = null;
    public static final String configKeyU2 = null;

    /** 10 分钟 */
    public static final long TIMEOUT_MS = 600000L;

    public static final String configKeyW2 = null;
    public static final String configKeyX2 = null;
    public static final String configKeyZ2 = null;
    /**
     * Reading this flag does not initialize the class, because it is a compile-time constant.
     */
    public static final boolean enabledA = false;
    public static final String configKeyA0 = null;
    public static final String configKeyB0 = null;
    public static final String configKeyC0 = null;
    public static final String configKeyD0 = null;
    public static final int MAX_COUNT = 100;
    public static final String configKeyE0 = null;
    public static final String configKeyF0 = null;
    public static final String configKeyG = null;
    public static final String configKeyG0 = null;
    public static final String configKeyH = null;
    public static final String configKeyH0 = null;
    public static final String configKeyI = null;
    public static final String configKeyI0 = null;
    public static final String configKeyJ = null;
    public static final String configKeyJ0 = null;
    public static final String configKeyK = null;
    public static final boolean enabledM = false;
    public static final String configKeyM0 = null;
    public static final String configKeyN = null;
    public static final String configKeyN0 = null;
    public static final boolean enabledO = false;
    public static final String configKeyO0 = null;
    public static final String configKeyP = null;
    public static final String configKeyP0 = null;
    public static final String configKeyQ0 = null;
    public static final String configKeyR0 = null;
    public static final String configKeyT = null;
    public static final String configKeyU = null;
    public static final String configKeyV = null;
    public static final String configKeyW = null;
    public static final String configKeyZ = null;

    /**
     * Computed in declaration order during class initialization by the single cipher in
     * StringDecoder, and fixed for the life of the class after that.
     */
    public static final String configKeyB3 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configKeyC = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configKeyD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configKeyS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyF2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configKeyJ2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configKeyK2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configKeyL2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configKeyN2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyO2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyQ2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyY2 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configKeyK0 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String configKeyL0 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Evaluates to 2,500,000, which fits in an int; as a boxed Integer outside the usual -128 to
     * 127 cache, compare it with equals or after unboxing, not with ==.
     */
    public static final Integer MAX_SIZE = 250 * 10000;

    /**
     * A boxed Long is not a compile-time constant, so it is read at run time; it is non-null and
     * can be unboxed directly.
     */
    public static final Long ZERO_LONG = 0L;

    /**
     * Like MAX_SIZE, 133 lies outside the usual Integer cache range, so compare it by value rather
     * than by reference.
     */
    public static final Integer CODE_133 = 133;

}
