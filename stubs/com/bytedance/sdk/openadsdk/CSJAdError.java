/* Stand-in for the CSJ (Pangle) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the AdSlot. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
