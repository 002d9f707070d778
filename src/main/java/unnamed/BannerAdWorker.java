/*
 * Wraps an SDK banner for the ad pipeline. loadAfterInit builds a BannerAdLoader bound to the host
 * activity and forwards its callbacks to adListener, and doShow later places the ready banner into
 * the container from params. onAdReady stores the banner that doShow needs and records its price.
 * onAdPlatformError stores the code and message that onAdError then reports while moving on with
 * loadNext, and destroy releases the SDK loader after the parent cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.banner.BannerAdListener;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

public class BannerAdWorker extends ActivityAdLoader {

    private BannerAdLoader bannerLoader;
    private IBannerAd ad;

    public BannerAdWorker(Context c, AdSource ly, PositionConfigBean.PositionConfigItem config, IAdListener l, AdWorkerParams p, String sid) {
        super(c, ly, config, l, p, sid);
    }

    @Override
    public void loadAfterInit() {

        // Without a usable activity nothing is created, so ad stays null and a later doShow
        // reports a show failure.
        if (!checkActivity()) {
            return;
        }

        bannerLoader = new BannerAdLoader(activity, positionId, new BannerAdListener() {

            @Override
            public void onAdReady(IBannerAd ad) {
                BannerAdWorker.this.ad = ad;
                ad.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (adListener != null) adListener.onAdClicked();
                    }
                });
                // An empty price string becomes "0", so no price is set; a value of "250" becomes
                // 250.0 and is stored as 2.5.
                String ecpm = TextUtils.isEmpty(bannerLoader.eCPM()) ? "0" : bannerLoader.eCPM();
                Double ecpmdouble = Double.valueOf(ecpm);
                if (ecpmdouble > 0) {
                    setCurADSourceEcpmPrice(ecpmdouble/ 100); //美数返回分
                }


                if(ad.getData()!=null){
                    try{
                        // A failure to read advertiser ids is not fatal: any error here is
                        // swallowed, so onAdLoaded still fires.
                        mStatisticsAdBean.setAderIds(ad.getData().getAderId());
                    }catch (Throwable e){
                    }
                }
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onAdLoaded(IBannerAd iBannerAd) {
            }

            @Override
            public void onAdError() {
                // lastErrorCode and errorMessage hold whatever onAdPlatformError last stored, or
                // older values if it did not run for this failure.
                loadNext();
                loadFailStat(lastErrorCode, String.format("", lastErrorCode, errorMessage));
            }

            @Override
            public void onAdRenderFail(String msg, int code) {
                notifyShowFailed(code, msg);
            }

            @Override
            public void onAdExposure() {
                if (adListener != null) adListener.onAdShowed();
            }

            @Override
            public void onAdClosed() {
                if (adListener != null) adListener.onAdClosed();
            }

            @Override
            public void onAdPlatformError(AdPlatformError error) {
                lastErrorCode = error.getCode();
                errorMessage = error.getMessage();
            }
        });
        bannerLoader.loadAd();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    @Override
    public void doShow(Activity a) {

        if (ad != null && params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            ad.setCloseButtonVisible(true);
            // The ad takes the container's measured size, so a container that has not been laid
            // out yet gives a size of 0 by 0.
            ad.setWidthAndHeight(container.getMeasuredWidth(), container.getMeasuredHeight());
            container.addView(ad.getAdView());
        } else {
            // Fails with code -1 when the ad was never ready, params is missing, or no banner
            // container was supplied.
            notifyShowFailed(-1, "");
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (null != bannerLoader) {
            bannerLoader.destroy();
        }
    }
}
