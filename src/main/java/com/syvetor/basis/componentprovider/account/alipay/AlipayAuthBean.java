package com.syvetor.basis.componentprovider.account.alipay;

/** An Alipay sign-in's result: the auth code (sent as the open id) and the user id. */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String authCode, String userId) {
        this.aliOpenId = authCode;
        this.aliUserId = userId;
    }
}
