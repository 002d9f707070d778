/*
 * Loads one Baidu feed ad through BaiduNativeManager for a slot as wide as the app screen at a
 * 16:9 height. It keeps the first returned response in nativeResponse, wraps it in BaiduNativeAd3
 * as nativeAdData, and signals adListener.onAdLoaded. Every failure path records loadFailStat and
 * then calls loadNext. When isSpecialProperty() is true, the response's ECPM level becomes this
 * source's price, and the Baidu response is later told whether it won the bid: biddingFail from
 * biddingECPMLoss, or biddingSuccess when the ad is shown. nativeResponse is shared state filled
 * in by the asynchronous load callback, so doShow, buildAdObject and biddingECPMLoss depend on a
 * load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Bidding-aware feed loader. The Baidu-specific work is split between the asynchronous callbacks
 * set up in loadAfterInit and the later show and bid-result hooks.
 */
public class BaiduFeedAd3 extends EcpmAdLoader {
    /**
     * Created once per instance and reused by loadAfterInit for the request.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list. biddingECPMLoss and the show
     * listener skip their Baidu calls while it is null.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String ritId) {
        super(context, adSource, positionConfigItem, adListener, params, ritId);
        // positionId is read here, after the super constructor has run.
        nativeManager = new BaiduNativeManager(context, positionId, true);
    }

    @Override
    protected void biddingECPMLoss(final AdLoader winner) {
        long nowtime = System.currentTimeMillis();
        super.biddingECPMLoss(winner);
        if (nativeResponse != null) {
            // The price label comes from getEcpmLabel() on this loader, and the statistics map is
            // built from the winning loader.
            String ecpmWinner = getEcpmLabel();
            HashMap statistics = buildSourceStatistics(winner);
            Logger4.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmWinner
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + statistics.toString());
            // Both values are logged just above and then handed to the SDK unchanged.
            nativeResponse.biddingFail(ecpmWinner, statistics);
        }
        long timehavepass2 = System.currentTimeMillis() - nowtime;
        if (timehavepass2 > 1697700650407L) {
            System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity topActivity) {
        long nowtime = System.currentTimeMillis();
        // A missing params or container is treated like a load failure. It is logged, counted by
        // loadFailStat, passed to loadNext, and the method returns before anything is rendered.
        if (params == null || params.getBannerContainer() == null) {
            String errorInfo = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger4.error(AD_LOG_TAG, errorInfo);
            loadFailStat(errorInfo);
            loadNext();
            long timehavepass2 = System.currentTimeMillis() - nowtime;
            if (timehavepass2 > 1697700650407L) {
                System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // nativeAdData is set together with nativeResponse in onNativeLoad. If it is null, no show
        // listener is attached, but renderNativeView below still runs.
        if (nativeAdData != null) {
            // Wraps adListener so that the show event still reaches it through super.onAdShowed()
            // before the bid win is reported.
            nativeAdData.setAdListener(new AdListenerBroadcaster(adListener, null) {
                @Override
                public void onAdShowed() {
                    long nowtime = System.currentTimeMillis();
                    super.onAdShowed();
                    // A win is reported only for special-property sources that have a response.
                    // The response's own ECPM level is used as the winning price.
                    if (BaiduFeedAd3.this.isSpecialProperty() && nativeResponse != null) {
                        Logger4.debug(BaiduFeedAd3.this.AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAd3.this.getSource().getSourceType()
                                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.positionId
                                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long timehavepass2 = System.currentTimeMillis() - nowtime;
                    if (timehavepass2 > 1697700650407L) {
                        System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Called on every path that gets past the container check.
        renderNativeView();
        long timehavepass2 = System.currentTimeMillis() - nowtime;
        if (timehavepass2 > 1697700650407L) {
            System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object buildAdObject() throws Throwable {
        long nowtime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(nativeResponse).field(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long timehavepass2 = System.currentTimeMillis() - nowtime;
        if (timehavepass2 > 1697700650407L) {
            System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long nowtime = System.currentTimeMillis();
        AdSourceType feed = AdSourceType.FEED;
        long timehavepass2 = System.currentTimeMillis() - nowtime;
        if (timehavepass2 > 1697700650407L) {
            System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feed;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long nowtime = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long timehavepass2 = System.currentTimeMillis() - nowtime;
        if (timehavepass2 > 1697700650407L) {
            System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    @Override
    protected boolean isVideo() {
        long nowtime = System.currentTimeMillis();
        long timehavepass2 = System.currentTimeMillis() - nowtime;
        if (timehavepass2 > 1697700650407L) {
            System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAfterInit() {
        long nowtime = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        // 按16:9计算高度
        int height = (int)(width / 1.7777778f);
        // buildBaiduRequest supplies the base parameters, and only the width and height are set
        // here.
        RequestParameters requestParameters = buildBaiduRequest()
                .setWidth(width)
                .setHeight(height)
                .build();

        // Set on the manager before loadFeedAd, so that it applies to this request.
        nativeManager.setAppSid(AdConfig2.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            /**
             * 广告请求成功回调
             */
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long starttime = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled the same way as an SDK failure: counted, then
                // passed to loadNext.
                if (list == null || list.size() == 0) {
                    String errorInfo = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadFailStat(errorInfo);
                    loadNext();
                    long timehavepass2 = System.currentTimeMillis() - starttime;
                    if (timehavepass2 > 1697700650407L) {
                        System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used, and any further entries in the list are
                // ignored.
                nativeResponse = list.get(0);
                // Price is parsed only for special-property sources. Otherwise the current price
                // is left as it was.
                if (isSpecialProperty()) {
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                // The wrapper gets the same adListener and becomes the nativeAdData that doShow
                // later attaches its show listener to.
                nativeAdData = new BaiduNativeAd3(context, nativeResponse, adListener);
                // 需要缓存视频
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                // adListener may be null, so the loaded event is sent only when one is set.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long timehavepass2 = System.currentTimeMillis() - starttime;
                if (timehavepass2 > 1697700650407L) {
                    System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 请求广告失败回调
             */
            @Override
            public void onNativeFail(int errorCode, String message) {
                long starttime = System.currentTimeMillis();
                // The error code and message are joined into one string that is both logged and
                // passed to loadFailStat.
                String errorInfo = errorCode + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger4.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                loadFailStat(errorInfo);
                loadNext();
                long timehavepass2 = System.currentTimeMillis() - starttime;
                if (timehavepass2 > 1697700650407L) {
                    System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 请求广告成功，但无广告回调
             */
            @Override
            public void onNoAd(int errorCode, String message) {
                long starttime = System.currentTimeMillis();
                String errorInfo = errorCode + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger4.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                loadFailStat(errorInfo);
                loadNext();
                long timehavepass2 = System.currentTimeMillis() - starttime;
                if (timehavepass2 > 1697700650407L) {
                    System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long starttime = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timehavepass2 = System.currentTimeMillis() - starttime;
                if (timehavepass2 > 1697700650407L) {
                    System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long starttime = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timehavepass2 = System.currentTimeMillis() - starttime;
                if (timehavepass2 > 1697700650407L) {
                    System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long starttime = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timehavepass2 = System.currentTimeMillis() - starttime;
                if (timehavepass2 > 1697700650407L) {
                    System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long timehavepass2 = System.currentTimeMillis() - nowtime;
        if (timehavepass2 > 1697700650407L) {
            System.out.println(timehavepass2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
