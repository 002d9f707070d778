package com.telmeno.core.adcore.core;

public interface ResultCallback<T> {
    void onResult(T result);
}
