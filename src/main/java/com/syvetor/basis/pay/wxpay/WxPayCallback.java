package com.syvetor.basis.pay.wxpay;

import android.util.Pair;

/** The answer of a WeChat Pay order: (result code, message); 0 paid, 1 cancelled, 2 failed, 3 not started. */
public interface WxPayCallback {
    void onPayResult(Pair<Integer, String> result);
}
