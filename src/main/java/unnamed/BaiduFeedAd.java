/*
 * Loads one feed ad through the Baidu native SDK and adapts it to the shared ad-loader flow.
 * loadAfterInit requests ads and stores the first response, which the later steps all read:
 * doShow, bidding-loss reporting and buildAdObject. A failed or empty load is recorded and handed
 * on through loadNext. When isSpecialProperty holds, the response's eCPM level sets the source
 * price on load and is reported back as a bidding win once the ad is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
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
import java.util.List;

/**
 * 信息流
 */
public class BaiduFeedAd extends EcpmAdLoader {

    private final BaiduNativeManager nativeManager;
    private NativeResponse response;

    public BaiduFeedAd(Context ctx, AdSource adInfo, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sspAppId) {
        super(ctx, adInfo, positionConfigItem, adListener, adWorkerParams, sspAppId);

        // positionId is inherited, so it holds whatever the superclass constructor assigned before
        // this line runs.
        nativeManager = new BaiduNativeManager(ctx, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader lowerPriorityAdLoader) {
        super.biddingECPMLoss(lowerPriorityAdLoader);
        // Nothing is reported to the SDK if the load never produced a response.
        if (response != null) {
            String ecpm = getEcpmLabel();
            HashMap<String, Object> metrics = buildSourceStatistics(lowerPriorityAdLoader);
            Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + metrics.toString());
            // The same label and metrics that were just logged are passed to the SDK as the losing
            // bid.
            response.biddingFail(ecpm, metrics);
        }
    }

    @Override
    protected void doShow(final Activity activity) {
        // If no ad has loaded yet, the show listener is not replaced, but rendering below still
        // runs.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerBroadcaster(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // The win is reported from inside the show callback, so it happens only when
                    // the ad is actually displayed, not when it loads.
                    if (isSpecialProperty() && response != null) {
                        Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getECPMLevel());
                        response.biddingSuccess(response.getECPMLevel());
                    }
                }
            });
        }
        adStyle = 2;
        renderNativeView();
    }

    @Override
    protected Object buildAdObject() throws Throwable {
        // Reads a field of the SDK response by reflection. If the response is null or the field is
        // absent, the call throws, and that error leaves this method.
        return ReflectUtils.reflect(response).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return super.isSupportCalculateECPM();
    }

    @Override
    protected void loadAfterInit() {
        // The app sid is set on the manager before loadFeedAd, so it applies to this request.
        RequestParameters requestParameters = buildBaiduRequest().build();
        // 设置appsid
        nativeManager.setAppSid(AdConfig2.getInstance().getAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener may be null, so each callback checks it before forwarding.
                if (null != adListener) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                String reason = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                loadFailStat(reason);
                // Failure hands control to the next ad source instead of ending the load.
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is counted as a load failure and falls through to the next
                // source, like onNoAd.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }

                // Only the first ad is kept; any further entries in the list are ignored.
                response = list.get(0);
                if (isSpecialProperty()) {
                    // The SDK gives the eCPM level as a string, which is parsed into the numeric
                    // price used for ranking this source.
                    double price = parseEcpm(response.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // The wrapper is built before onAdLoaded fires, so listeners can already show the
                // ad.
                nativeAdData = new BaiduNativeAd(context, response, adListener);
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }


            @Override
            public void onNoAd(int i, String s) {
                String reason = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                loadFailStat(reason);
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                // Video download results are only logged and do not change the load outcome.
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }
}
