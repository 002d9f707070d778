package com.telmeno.core.base.net;

/** The answer of an SDK request: its result, or the failure's message. */
public interface NetCallback<T> {
    void onSuccess(T result);

    void onFail(String errMsg);
}
