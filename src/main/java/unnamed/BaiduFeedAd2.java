/*
 * Loads one Baidu native feed ad through BaiduNativeManager and fits it into the loader lifecycle
 * inherited from EcpmAdLoader. loadAfterInit sends the request. Its listener either keeps the
 * first returned NativeResponse, wraps it in a BaiduNativeAd stored in nativeAdData and signals
 * onAdLoaded, or records a failure and calls loadNext. doShow later attaches a listener that
 * reports a bidding win to Baidu when the ad is shown, and biddingECPMLoss reports a loss.
 * nativeResponse is the state all these paths share, and it stays null until a load succeeds, so
 * the bidding reports are skipped before then.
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

public class BaiduFeedAd2 extends EcpmAdLoader{

    /**
     * Created once in the constructor from the context and the inherited positionId, so every load
     * by this instance requests the same position.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * The first response of the latest successful load; null until onNativeLoad receives a
     * non-empty list, and read by the show, bidding and buildAdObject paths.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, AdSource adRequestInfo, PositionConfigBean.PositionConfigItem parallel, IAdListener adListener, AdWorkerParams adWorkerParams, String adType) {
        super(context, adRequestInfo, parallel, adListener, adWorkerParams, adType);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Runs the base class loss handling first. Then, only if an ad was loaded, it tells Baidu this
     * response lost, passing this loader's eCPM label and a statistics map built from agLoader.
     */
    @Override
    protected void biddingECPMLoss(AdLoader agLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(agLoader);
        if (nativeResponse != null) {
            String ecpmLabel = getEcpmLabel();
            HashMap sourceInfo = buildSourceStatistics(agLoader);
            Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceInfo.toString());
            nativeResponse.biddingFail(ecpmLabel, sourceInfo);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650405L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps adListener in a broadcaster set on nativeAdData so the win can be reported at show
     * time. When nativeAdData is null, no listener is installed and the view is still rendered.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerBroadcaster(adListener, null) {

                // Calls the broadcaster's own onAdShowed first. Then, only when
                // isSpecialProperty() holds and a response is loaded, it reports a win to Baidu
                // using the response's own ECPM level as the price.
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
                    if (isSpecialProperty() && nativeResponse != null) {
                        //竞价胜利
                        Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1697700650405L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not nativeAdData was set, so rendering does not depend on the win
        // listener being installed.
        renderNativeView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650405L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one field of the loaded NativeResponse through ReflectUtils, with the field name
     * decoded at call time, and returns its value. Any reflection failure propagates to the caller
     * as a Throwable.
     */
    @Override
    protected Object buildAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650405L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * Always reports FEED, which ties this loader to the feed source type.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650405L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns the base class answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = super.isSupportCalculateECPM();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650405L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the request parameters from buildBaiduRequest, sets the app SID and then issues the
     * load, with results coming back through the FeedAdListener below. Three paths end in
     * loadFailStat followed by loadNext: onNativeFail, onNoAd and an empty response list.
     */
    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters request = buildBaiduRequest().build();

        // The SID is read from AdConfig2 and set on the manager right before each load, so the
        // request always carries the current configured value.
        nativeManager.setAppSid(AdConfig2.getInstance().getBaiduAppSid());

        nativeManager.loadFeedAd(request, new BaiduNativeManager.FeedAdListener() {
            // Closing the landing page needs no handling here.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1697700650405L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Joins the error code and message into one string. Stats are recorded with it before
            // loadNext hands over to the next step.
            @Override
            public void onNativeFail(int i, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                String errMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                loadFailStat(errMsg);
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1697700650405L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(final List<NativeResponse> nativeResponses) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, like onNoAd. The early return leaves
                // nativeResponse holding whatever it held before.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1697700650405L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored.
                nativeResponse = nativeResponses.get(0);

                // When isSpecialProperty() holds, Baidu's ECPM level string is parsed by parseEcpm
                // and stored as this source's current price.
                if (isSpecialProperty()) {
                    double eCpm = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(eCpm);
                }
                // The wrapper is built before onAdLoaded fires, so nativeAdData is already set
                // when the listener learns of the load and may call show.
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                // With no listener, the load completes without notifying anyone.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1697700650405L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled the same way as onNativeFail: the combined message is recorded, then
            // loadNext runs.
            @Override
            public void onNoAd(int i, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                String errMsg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                loadFailStat(errMsg);
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1697700650405L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download outcomes are only logged; they change neither nativeResponse nor the
            // load flow.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1697700650405L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1697700650405L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650405L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
