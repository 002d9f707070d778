package com.sigmob.windad;

/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad, an ad service, not served by any registry and not rebuilt): only the
 * members that the adapters call. A load answers, on the main thread and with no network, with an ad made from the request
 * (placement id, bid token); show, reward, click and close go through the listeners that the adapter set.
 */
public class WindAdError {
    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return message;
    }
}
