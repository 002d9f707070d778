/*
 * Wraps a full-screen video ad from the Baidu ad SDK as an eCPM-aware ad loader. loadAfterInit
 * builds the SDK ad with a listener, applies the request parameters and app sid, and starts
 * loading. The listener turns SDK callbacks into IAdListener events, and on any load or download
 * failure it records the reason and hands over to loadNext. The videoAd field is shared state: it
 * is created in loadAfterInit and then used by doShow, buildAdObject and both bidding reports, so
 * loading must come first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Only the load, show, bidding-report and ad-object steps are specific to this ad type; everything
 * else comes from EcpmAdLoader.
 */
public class FullScreenVideoWorker extends EcpmAdLoader {
    /**
     * Null until loadAfterInit runs; the bidding code and the show callback check for null, while
     * doShow and buildAdObject assume it is already set.
     */
    private FullScreenVideoAd videoAd;

    /**
     * Passes every argument to EcpmAdLoader unchanged; no SDK object is created until
     * loadAfterInit.
     */
    public FullScreenVideoWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sid) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sid);
    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        long start = System.currentTimeMillis();
        super.biddingECPMLoss(loader);
        if (videoAd != null){
            // The eCPM label from the base class serves as the loss reason sent to the SDK.
            String lossReason = getEcpmLabel();
            // The statistics are built from the loader that beat this one, so the SDK gets details
            // about the winner rather than about this ad.
            HashMap statistics = buildSourceStatistics(loader);
            Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + statistics.toString());
            videoAd.biddingFail(lossReason, statistics);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        videoAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object buildAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // reads the SDK's inner ad object through two private fields
        Object mProd = ReflectUtils.reflect(videoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object proxyObj = ReflectUtils.reflect(mProd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return proxyObj;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    @Override
    protected void loadAfterInit() {
        long start = System.currentTimeMillis();
        // Every callback runs on the SDK's schedule after load(). Each one that forwards to
        // adListener checks it for null first, and onAdFailed and onVideoDownloadFailed only
        // record the failure and do not tell it.
        FullScreenVideoAd.FullScreenVideoAdListener listener = new FullScreenVideoAd.FullScreenVideoAdListener() {

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650403L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650403L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (videoAd != null) {
                    Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoAd.getECPMLevel());
                    videoAd.biddingSuccess(videoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650403L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float skipTime) {
                long start = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650403L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float closeTime) {
                long start = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650403L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650403L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long start = System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                loadFailStat(reason);
                loadNext();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650403L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // For special-property positions the parsed eCPM level is stored as the current
                // source price before onAdLoaded fires, so listeners already see the price.
                if (isSpecialProperty()) {
                    double ecpmPrice = parseEcpm(videoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650403L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650403L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Assigned to the field before load() so that callbacks and later calls to doShow or the
        // bidding methods can reach this instance.
        videoAd = new FullScreenVideoAd(context, positionId, listener,false);
        RequestParameters build = buildBaiduRequest().build();
        videoAd.setRequestParameters(build);
        // The app sid comes from the global AdConfig2 singleton rather than from this position's
        // config.
        videoAd.setAppSid(AdConfig2.getInstance().getAppSid());
        // Returns without waiting, and success or failure is reported only through the listener
        // above.
        videoAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
