package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.telmeno.core.adcore.ad.loader.AdLoader;

/** The CSJ ads' download listener, bound to the loader whose ad downloads. */
public class TtDownloadListener implements TTAppDownloadListener {
    private final AdLoader adLoader;

    public TtDownloadListener(AdLoader adLoader) {
        this.adLoader = adLoader;
    }
}
