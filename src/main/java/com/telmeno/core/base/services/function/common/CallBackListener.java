package com.telmeno.core.base.services.function.common;

/**
 * A result handed back later.
 */
public interface CallBackListener<T> {
    void onSuccess(T result);
}
