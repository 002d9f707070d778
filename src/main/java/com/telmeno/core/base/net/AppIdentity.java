package com.telmeno.core.base.net;

import com.telmeno.core.adcore.core.AdConfig2;

/**
 * Who asks: the identity that the SDK's requests carry.
 */
public class AppIdentity {
    public static String getIdentity() {
        return "pkg=" + AdConfig2.getContext().getPackageName();
    }
}
