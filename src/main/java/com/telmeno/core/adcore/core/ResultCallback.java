package com.telmeno.core.adcore.core;

/** One result handed back to the caller. */
public interface ResultCallback<T> {
    void onResult(T data);
}
