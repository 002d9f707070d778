package com.syvetor.basis.utils;

/** The app's clock: the current time in milliseconds. */
public class TimeHelper {
    private static final TimeHelper INSTANCE = new TimeHelper();

    public static TimeHelper getInstance() {
        return INSTANCE;
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
