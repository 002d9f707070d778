/*
 * Native ad worker for splash positions. When the request params supply a banner container, it
 * draws the ad through a SplashStyle bound to that container instead of the parent's render
 * wrapper. It keeps the latest SplashStyle so that a later wrap or destroy can release it.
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
 * 开屏广告
 */
public class SplashRenderAdWorker extends GdtNativeAd {
    /**
     * At most one style is kept. It is null before the first wrap with a container and after
     * destroy.
     */
    private SplashStyle splashStyle ;

    public SplashRenderAdWorker(Context context, AdSource config, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams params, String preRequestType) {
        super(context, config, configItem, adListener, params, preRequestType);
    }

    @Override
    public void destroy() {
        // The parent is torn down first, then the kept style is released and dropped.
        super.destroy();
      if(splashStyle != null){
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
        // If params are missing or have no banner container, the parent's wrapper is used and no
        // style is created.
        ViewGroup bannerContainer = params == null ? null: params.getBannerContainer();
        if(bannerContainer == null){
            return super.wrapperRender(render);
        }else {
            // application is inherited from the parent worker.
            SplashStyle style = new SplashStyle(application, bannerContainer);
            // release the previous style before replacing it
            if(splashStyle != null){
               splashStyle.destroy();
            }
            splashStyle = style;
            return splashStyle;
        }
    }
}
