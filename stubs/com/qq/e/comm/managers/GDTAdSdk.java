/* Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.qq.e.comm.managers;

import java.util.Map;

public final class GDTAdSdk {
    private static final Manager MANAGER = new Manager();

    private GDTAdSdk() { }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static final class Manager {
        /** The buyer id that a server-to-server bid names; this stand-in has none. */
        public String getBuyerId(Map<String, Object> options) {
            return "";
        }
    }
}
