package com.syvetor.basis.utils;

/** The signed-in user's settings from the app server; none until the server answers. */
public class UserInfoHolder {
    private static final UserInfoHolder INSTANCE = new UserInfoHolder();
    private boolean fullMode;
    private int detainSeconds = -1;
    private boolean detainEnabled;
    private boolean launchSuppressed;

    public static UserInfoHolder getInstance() {
        return INSTANCE;
    }

    public boolean isFullMode() {
        return fullMode;
    }

    public int getDetainSeconds() {
        return detainSeconds;
    }

    public boolean isDetainEnabled() {
        return detainEnabled;
    }

    public boolean isLaunchSuppressed() {
        return launchSuppressed;
    }
}
