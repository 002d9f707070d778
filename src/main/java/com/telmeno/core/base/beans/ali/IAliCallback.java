package com.telmeno.core.base.beans.ali;

/** Told how an Alipay sign-in that the SDK asked for ended. */
public interface IAliCallback {
    void onLoginSuccessful(AliLoginResult result);

    void onLoginFailure(String msg);
}
