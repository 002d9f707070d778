package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in user's settings from the app server; none until the server answers. */
public class UserInfoHolder {
    private static final String PREFS = "user_info";
    private static final String KEY_OPEN_NEWS = "open_news";
    private static final UserInfoHolder INSTANCE = new UserInfoHolder();
    private boolean fullMode;
    private int detainSeconds = -1;
    private boolean detainEnabled;
    private boolean launchSuppressed;
    private boolean gameUser;
    private boolean targetUser;
    private boolean imeiEnabled;
    private int userId;
    private String nickname;
    private int shownTimes;

    public static UserInfoHolder getInstance() {
        return INSTANCE;
    }

    private String token;
    private String openId;
    private boolean vipSwitchOn;
    private boolean vipUser;
    private boolean vipDisabled;
    private boolean vipSynced;
    private String lastRecordValue;

    /** Whether the server has the VIP time switch on; off until it answers. */
    public boolean isVipSwitchOn() {
        return vipSwitchOn;
    }

    public boolean isVipUser() {
        return vipUser;
    }

    public boolean isVipDisabled() {
        return vipDisabled;
    }

    public void setVipSynced(boolean vipSynced) {
        this.vipSynced = vipSynced;
    }

    public void setLastRecordValue(String lastRecordValue) {
        this.lastRecordValue = lastRecordValue;
    }

    /** The signed-in user's token from the app server; null until the server answers. */
    public String getToken() {
        return token;
    }

    /** The signed-in user's WeChat open id from the app server; null until the server answers. */
    public String getOpenId() {
        return openId;
    }

    /** The signed-in user's id on the app server; 0 until the server answers. */
    public int getUserId() {
        return userId;
    }

    /** The signed-in user's nickname; none until the server answers. */
    public String getNickname() {
        return nickname;
    }

    /** How many times the user has been shown ads, as the server counts them; 0 until the server answers. */
    public int getShownTimes() {
        return shownTimes;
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

    public boolean isGameUser() {
        return gameUser;
    }

    public boolean isTargetUser() {
        return targetUser;
    }

    public boolean isImeiEnabled() {
        return imeiEnabled;
    }

    public boolean isOpenNews() {
        return prefs().getBoolean(KEY_OPEN_NEWS, false);
    }

    public void setOpenNews(boolean openNews) {
        prefs().edit().putBoolean(KEY_OPEN_NEWS, openNews).apply();
    }

    private SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
