/* Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** The stand-in's main-thread post, the extra info that every ad hands out and the error of a load without a position id. */
public final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() { }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static AdError noPositionId() {
        return new AdError(4001, "no position id");
    }

    public static Map<String, Object> extraInfo(String positionId) {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", positionId);
        return info;
    }
}
