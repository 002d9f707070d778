package com.syvetor.main.debug;

/** The debug build's preset VIP-time value; none is set in this tree. */
public class InformationEdit {
    private static String debugValue;

    public static String getDebugValue() {
        return debugValue;
    }
}
