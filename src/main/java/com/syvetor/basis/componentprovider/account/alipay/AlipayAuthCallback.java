package com.syvetor.basis.componentprovider.account.alipay;

/** The answer of an Alipay sign-in. */
public interface AlipayAuthCallback {
    void onSuccess(AlipayAuthBean authBean);

    void onCancel();

    void onError(String msg);
}
