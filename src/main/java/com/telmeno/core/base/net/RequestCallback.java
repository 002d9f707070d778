package com.telmeno.core.base.net;

/**
 * The answer of an SDK request: its decoded response, or why it failed.
 */
public interface RequestCallback<T> {
    void onSuccess(T data);

    void onFail(String error);
}
