package com.telmeno.core.adcore.core;

/** Told whether a valid CDID was found, and the CDID in use. */
public interface CdidCallback {
    void onResult(boolean success, String cdid);
}
