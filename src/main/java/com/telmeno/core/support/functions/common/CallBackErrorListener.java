package com.telmeno.core.support.functions.common;

/** Told when a request of the SDK's functions fails. */
public interface CallBackErrorListener {
    void onError(CommonResp resp);
}
