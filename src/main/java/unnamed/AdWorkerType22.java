/*
 * Reports itself as a splash source. When the worker params carry a banner container, it wraps the
 * native ad's render in a SplashStyle drawn in that container; otherwise it keeps the feed's own
 * render. It keeps at most one SplashStyle and destroys the old one both before making a new one
 * and on destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.SplashStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

/**
 * CSJ's ad type 22: a splash drawn from a native feed ad in the splash style, as GDT's type 22 (SplashRenderAdWorker) is.
 */
public class AdWorkerType22 extends FeedNativeAd {
    /**
     * Null before the first wrap with a container and again after destroy.
     */
    private SplashStyle splashStyle;

    public AdWorkerType22(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // destroy can come before any render, or twice, so the style may already be null.
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // When the params or the container are missing, the plain feed render is used.
        ViewGroup bannerContainer = params == null ? null : params.getBannerContainer();
        if (bannerContainer == null) {
            return super.wrapperRender(render);
        }
        // A second wrap destroys the previous style, so two styles never work on the same
        // container.
        if (splashStyle != null) {
            splashStyle.destroy();
        }
        splashStyle = new SplashStyle(application, bannerContainer);
        return splashStyle;
    }
}
