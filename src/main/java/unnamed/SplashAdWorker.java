/*
 * Worker for splash ad positions. It keeps all of its loading and display behaviour from
 * ExpressInterstitialAdapter and only reports SPLASH as its ad source type.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

/**
 * 开屏广告
 */
public class SplashAdWorker extends ExpressInterstitialAdapter {

    public SplashAdWorker(Context context, AdSource config, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams params, String preRequestType) {
        super(context, config, configItem,adListener, params, preRequestType);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
}
