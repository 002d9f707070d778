package com.syvetor.basis.pay.wxpay;

/** Holds the callback of the WeChat Pay order in flight, for WeChat's answer to reach it. */
public class WxPayManager {
    private static final WxPayManager INSTANCE = new WxPayManager();
    private WxPayCallback payCallback;

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    public WxPayCallback getPayCallback() {
        return payCallback;
    }

    public void setPayCallback(WxPayCallback payCallback) {
        this.payCallback = payCallback;
    }
}
