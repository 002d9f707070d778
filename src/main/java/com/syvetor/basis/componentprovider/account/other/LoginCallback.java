package com.syvetor.basis.componentprovider.account.other;

/** The progress of a sign-in that the app starts. */
public interface LoginCallback {
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onStart(LOGIN_STYLE style);

    void onError();
}
