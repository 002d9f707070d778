package com.sigmob.windad;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/*
 * Stand-in for the Sigmob ad SDK (com.sigmob.windad, an ad service, not served by any registry and not rebuilt): only the
 * members that the adapters call. A load answers, on the main thread and with no network, with an ad made from the request
 * (placement id, bid token); show, reward, click and close go through the listeners that the adapter set.
 */
public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private final String sdkToken = UUID.randomUUID().toString();

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    /** The token that a server-to-server bid request carries for this install. */
    public String getSDKToken() {
        return sdkToken;
    }

    /** Runs the SDK's callbacks on the main thread, after the caller's own step. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
