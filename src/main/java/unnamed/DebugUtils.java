package unnamed;

import com.telmeno.core.adcore.core.AdConfig2;

/** Whether the stats payloads run in debug (the SDK's debug mode). */
class DebugUtils {
    static boolean isDebug() {
        return AdConfig2.isDebug();
    }
}
