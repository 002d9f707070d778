/* Stand-in for the CSJ (Pangle) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the AdSlot. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() { }

    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }

    /** The token names the slot and ad type it was asked for. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return slot.codeId + ":" + adType;
    }
}
