/*
 * Loads one feed ad through the Baidu mobile ads SDK for an ad position and fits it into the ECPM
 * loader pipeline. loadAfterInit asks the native manager built in the constructor for ads. On
 * success the listener keeps the first NativeResponse in response, wraps it in nativeAdData, and
 * calls onAdLoaded; on failure it records the reason and calls loadNext. doShow later attaches a
 * show listener and renders. When isSpecialProperty holds, a show reports a bidding win to the
 * SDK, and biddingECPMLoss reports a loss. Both reports are skipped while response is still null,
 * that is, before a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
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

public class BaiduFeedAdLoader extends EcpmAdLoader {
    /**
     * Created once per loader for positionId, and used for every load this loader starts.
     */
    private BaiduNativeManager nativeManager;
    /**
     * First ad returned by the last successful load; null until then.
     */
    private NativeResponse response;

    public BaiduFeedAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener,
                             AdWorkerParams adWorkerParams, String adId) {
        super(context, source, positionItem, adListener, adWorkerParams, adId);
        // positionId is read after the super constructor has run, so it already holds the value
        // set there.
        nativeManager = new BaiduNativeManager(context, positionId);
    }


    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis =  System.currentTimeMillis();
        // Base loss handling runs first; the SDK is told of the loss only if an ad was actually
        // loaded.
        super.biddingECPMLoss(adLoader);
        if (response != null) {
            // This loader's own ECPM label is the price passed to biddingFail, together with
            // statistics built from the loader passed in.
            String highPrice = getEcpmLabel();
            HashMap<String, Object> statistics = buildSourceStatistics(adLoader);
            Logger.d(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + highPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + statistics.toString());
            response.biddingFail(highPrice, statistics);
        }
        long time = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed time is printed only when it exceeds this fixed threshold; the method's result
        // does not depend on this block.
        if(time > 1697700650401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis =  System.currentTimeMillis();
        // Without a loaded ad no show listener is attached, but the render call below still runs.
        if(nativeAdData != null){
            // The wrapper gets the loader's adListener, so show events pass through it on the way
            // out.
            nativeAdData.setAdListener(new AdListenerBroadcaster(adListener, null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis =  System.currentTimeMillis();
                    // The inherited show handling runs before the win is reported.
                    super.onAdShowed();
                    if(isSpecialProperty() && response != null){
                        Logger.d(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +  response.getECPMLevel());
                        // The win is reported at the response's own ECPM level, the same value
                        // that set this source's price at load time.
                        response.biddingSuccess(response.getECPMLevel());
                    }
                    long time = System.currentTimeMillis() - currentTimeMillis;
                    if(time > 1697700650401L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // adStyle is set before the render call.
        adStyle = 2;
        renderNativeView();
        long time = System.currentTimeMillis() - currentTimeMillis;
        if(time > 1697700650401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object buildAdObject() throws Throwable {
        long currentTimeMillis =  System.currentTimeMillis();
        // Reads a field of the loaded response by reflection, with the field name decoded at
        // runtime; any failure leaves through the declared Throwable.
        Object object = ReflectUtils.reflect(response).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long time = System.currentTimeMillis() - currentTimeMillis;
        if(time > 1697700650401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis =  System.currentTimeMillis();
        // Nothing runs between the two clock reads, so the threshold check cannot change the FEED
        // result.
        long time = System.currentTimeMillis() - currentTimeMillis;
        if(time > 1697700650401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis =  System.currentTimeMillis();
        // Passes the base class answer through unchanged.
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long time = System.currentTimeMillis() - currentTimeMillis;
        if(time > 1697700650401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCalculateECPM;
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis =  System.currentTimeMillis();
        // The request comes from the shared Baidu builder, and the app SID from the global config
        // is set on the manager before loadFeedAd starts.
        RequestParameters requestParameters = buildBaiduRequest().build();
        nativeManager.setAppSid(AdConfig2.getInstance().getBaiduAppSid());
                /*根据样式不同render渲染*/
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long currentTimeMillis =  System.currentTimeMillis();
                Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a failed load: record the reason, move to
                // the next loader, and return before response is touched.
                if(nativeResponses == null || nativeResponses.size() == 0){
                    loadFailStat( StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long time = System.currentTimeMillis() - currentTimeMillis;
                    if(time > 1697700650401L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any others in the list are dropped.
                response = nativeResponses.get(0);
                if(isSpecialProperty()){
                    // The SDK's ECPM level string is parsed into a double and stored as this
                    // source's current price, so bidding can compare it.
                    double postPrice = parseEcpm(response.getECPMLevel());
                    setCurADSourceEcpmPrice(postPrice);
                }
                // Style type 37 gets BaiduNativeAd3, which also takes the context, and the
                // response is cast to XAdNativeResponse to preload its video material; every other
                // style gets BaiduNativeAd2.
                if(response.getStyleType() == 37 ){
                    Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduNativeAd3(context, response, adListener);
                    ((XAdNativeResponse)response).preloadVideoMaterial();
                }else {
                    Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduNativeAd2(response, adListener);
                }
                // onAdLoaded fires only after nativeAdData is set, so a show requested from that
                // callback finds the ad ready.
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long time = System.currentTimeMillis() - currentTimeMillis;
                if(time > 1697700650401L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download success is only logged and does not change the load state.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis =  System.currentTimeMillis();
                Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - currentTimeMillis;
                if(time > 1697700650401L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video download is only logged; the load already counts as succeeded and
            // loadNext is not called.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis =  System.currentTimeMillis();
                Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - currentTimeMillis;
                if(time > 1697700650401L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long currentTimeMillis =  System.currentTimeMillis();
                // The message is rebuilt as the numeric code, then decoded text, then the SDK
                // message, so the failure record carries both code and text.
                s = i+ StringDecoder.decode(new byte[]{}, new byte[]{})+s;
                Logger.f(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +s);
                loadFailStat(s);
                // Hands the request on to the next loader in the chain after the failure is
                // recorded.
                loadNext();
                long time = System.currentTimeMillis() - currentTimeMillis;
                if(time > 1697700650401L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long currentTimeMillis =  System.currentTimeMillis();
                // A no-ad response is treated exactly like onNativeFail: same message format,
                // failure record and fallback to the next loader.
                s = i+ StringDecoder.decode(new byte[]{}, new byte[]{})+s;
                Logger.f(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +s);
                loadFailStat(s);
                loadNext();
                long time = System.currentTimeMillis() - currentTimeMillis;
                if(time > 1697700650401L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page is only logged.
            @Override
            public void onLpClosed() {
                long currentTimeMillis =  System.currentTimeMillis();
                Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time = System.currentTimeMillis() - currentTimeMillis;
                if(time > 1697700650401L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Measures only the time taken to start the request; the listener callbacks arrive later.
        long time = System.currentTimeMillis() - currentTimeMillis;
        if(time > 1697700650401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
