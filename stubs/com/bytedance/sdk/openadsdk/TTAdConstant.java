/* Stand-in for the CSJ (Pangle) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the AdSlot. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    public enum RitScenes { GAME_GIFT_BONUS }

    private TTAdConstant() { }
}
