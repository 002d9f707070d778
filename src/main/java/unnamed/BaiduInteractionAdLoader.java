/*
 * Loads an interaction ad through Baidu's native feed manager, keeps the first response it
 * returns, and wraps it for display and bidding reports. loadAfterInit sends the request; on
 * success it stores nativeResponse, may set the eCPM price, builds nativeAdData and tells the
 * listener, while a failure or an empty result records the error and moves on with loadNext.
 * doShow reports a bidding win when the ad is shown, and biddingECPMLoss reports a loss. These
 * steps share nativeResponse, so they only reach Baidu after a load has succeeded.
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

public class BaiduInteractionAdLoader extends EcpmAdLoader {
    /**
     * Built once from positionId in the constructor and reused for every load request.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Set only in onNativeLoad and null until a load succeeds, which is why the bidding reports
     * check it first.
     */
    private NativeResponse nativeResponse;

    public BaiduInteractionAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem,
                                    IAdListener adListener, AdWorkerParams adWorkerParams, String adId) {
        super(ctx, adSource, adPosItem, adListener, adWorkerParams, adId);

        nativeManager = new BaiduNativeManager(ctx, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader losslogger) {
        // The superclass runs first, then a loss is sent to Baidu only when a response exists,
        // since nothing was bid without one.
        super.biddingECPMLoss(losslogger);
        if (nativeResponse != null) {
            String ecpmlevel = getEcpmLabel();
            HashMap map = buildSourceStatistics(losslogger);
            Logger4.d(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{})+  ecpmlevel + StringDecoder.decode(new byte[]{},new byte[]{})  + map.toString());
            // The label comes from getEcpmLabel and the statistics from the loader that won.
            nativeResponse.biddingFail(ecpmlevel, map);
        }
    }

    @Override
    protected void doShow(Activity act) {
        // A new listener is attached only if a load built nativeAdData, but rendering below runs
        // either way.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerBroadcaster(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // A win is reported only under isSpecialProperty, and it uses the response's
                    // own eCPM level as the winning price.
                    if (isSpecialProperty() && nativeResponse != null) {
                        Logger4.d(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{})+ nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        renderNativeInteraction(act);
    }

    @Override
    protected Object buildAdObject() throws Throwable {
        // Reads a named field of the response by reflection; any failure goes to the caller
        // through the throws clause.
        Object ad = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        return ad;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return super.isSupportCalculateECPM();
    }

    @Override
    protected void loadAfterInit() {
        RequestParameters parameters = buildBaiduRequest().build();

        // The app SID is read from the AdConfig2 singleton and set before each request.
        nativeManager.setAppSid(AdConfig2.getInstance().getAppSid());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNativeFail(int reason, String message) {
                String err = reason + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                Logger4.e(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + err);

                // Recording the error and then calling loadNext lets the loading go on with the
                // next ad source.
                loadFailStat(err);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                Logger4.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                // A null or empty list counts as a failure and takes the same two steps.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                    loadNext();
                    return;
                }
                // Only the first response is used; any others in the list are dropped.
                nativeResponse = list.get(0);
                if (isSpecialProperty()) {
                    // The price is parsed from the eCPM level string only under isSpecialProperty;
                    // otherwise no price is set here.
                    double cpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(cpm);
                }
                // nativeAdData is built before onAdLoaded fires, so a show that follows at once
                // can find it.
                nativeAdData = new BaiduNativeAd(context, nativeResponse,adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                String err = reason + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                Logger4.e(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + err);
                loadFailStat(err);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Both video download callbacks only log and leave the load state unchanged.
                Logger4.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger4.e(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        });
    }

}
