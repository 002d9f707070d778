/*
 * Loads one Baidu native feed ad for a placement and takes part in ECPM bidding for it.
 * loadAfterInit() requests the ad through nativeManager. On success the first NativeResponse is
 * stored, wrapped as nativeAdData and reported through adListener.onAdLoaded(). On failure the
 * error is recorded and loadNext() is called. The stored nativeResponse is shared state that
 * doShow(), biddingECPMLoss() and buildAdObject() all read, so a successful load must happen
 * before they have anything to act on. doShow() installs a listener that reports a bidding win
 * when the ad is shown, and biddingECPMLoss() reports a loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * The EcpmAdLoader subclass for Baidu feed ads. Loading, bidding notices and showing all go
 * through the single nativeResponse kept per loader.
 */
public class BaiduNativeFeedLoader extends EcpmAdLoader {
    /**
     * Stays null until onNativeLoad receives a non-empty list. Each method that uses it first
     * checks it for null.
     */
    private NativeResponse nativeResponse;
    private BaiduNativeManager nativeManager;

    public BaiduNativeFeedLoader(Context context, AdSource adsource, PositionConfigBean.PositionConfigItem positionConfigKey, IAdListener adListener, AdWorkerParams requestParams, String traceName) {
        super(context, adsource, positionConfigKey, adListener, requestParams, traceName);
        // positionId is read only after super(...) returns, so the manager is bound to whatever
        // placement the superclass stored.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader winLoader) {
        long timeStart = System.currentTimeMillis();
        // The superclass handles the loss first. The Baidu loss notice is sent only if a response
        // was actually loaded.
        super.biddingECPMLoss(winLoader);
        if (nativeResponse != null) {
            String winPrice = getEcpmLabel();
            HashMap map = buildSourceStatistics(winLoader);
            Logger4.d(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // Sends the label from getEcpmLabel() as the price, with the statistics map built from
            // the winning loader as the properties.
            nativeResponse.biddingFail(winPrice, map);
        }
        final long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1697700650409L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    protected void doShow(Activity activity) {
        long timeStart = System.currentTimeMillis();
        if (nativeAdData != null) {
            // Replaces the ad's listener with a wrapper that forwards to adListener and adds the
            // bidding-win notice. The wrapper is set before renderNativeView() is called.
            nativeAdData.setAdListener(new AdListenerBroadcaster(adListener, null) {
                @Override
                public void onAdShowed() {
                    long timeStart = System.currentTimeMillis();
                    // Forwards the show event to the original listener before any bidding work.
                    super.onAdShowed();
                    //竞价结果通知消息上报
                    //媒体竞胜调用 biddingSuccess(String winPrice)
                    //媒体竞败调用 biddingFail(String lossPrice, Map<String, String> properties)
                    if (isSpecialProperty() && nativeResponse != null) {
                        Logger4.d(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // Reports the response's own ECPM level as the win price. This happens
                        // only when isSpecialProperty() holds and a response exists, matching the
                        // condition under which the price was parsed at load time.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    final long timeTaken = System.currentTimeMillis() - timeStart;
                    if (timeTaken > 1697700650409L) {
                        System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Called even when nativeAdData is null, so rendering must cope with a loader that never
        // loaded.
        renderNativeView();
        final long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1697700650409L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    protected Object buildAdObject() throws Throwable{
        long timeStart = System.currentTimeMillis();
        // Reads a private field of the response through reflection. A missing field or a null
        // response propagates out as the declared Throwable.
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        final long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1697700650409L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
    @Override
    protected AdSourceType getAdSourceType() {
        long timeStart = System.currentTimeMillis();
        AdSourceType object = AdSourceType.FEED;
        final long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1697700650409L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
    @Override
    public boolean isSupportCalculateECPM() {
        long timeStart = System.currentTimeMillis();
        // Only delegates to EcpmAdLoader. Feed ads add no rule of their own.
        boolean object = super.isSupportCalculateECPM();
        final long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1697700650409L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
    @Override
    protected void loadAfterInit() {
        long timeStart = System.currentTimeMillis();
        RequestParameters.Builder reqBuilder = buildBaiduRequest();
        // Stays 0 when params or the banner container is absent, or when the container has not
        // been laid out yet.
        int width = 0;
        if (params != null) {
            ViewGroup adSize = params.getBannerContainer();
            if (adSize != null) {
                width = adSize.getWidth();
            }
        }
        // Only a positive width is sent. For example, a 1080 px container gives setWidth(1080),
        // and 0 leaves the SDK's default width.
        if (width > 0) {
            reqBuilder.setWidth(width);
        }
        // The app SID is set from the global config before every request, not once in the
        // constructor.
        nativeManager.setAppSid(AdConfig2.getInstance().getBaiduAppSid());
        nativeManager.loadFeedAd(reqBuilder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long timeStart = System.currentTimeMillis();
                Logger4.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long timeTaken = System.currentTimeMillis() - timeStart;
                if (timeTaken > 1697700650409L) {
                    System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long timeStart = System.currentTimeMillis();
                // The code and the message are joined into one string, which is used for both the
                // log and the failure statistic.
                String errorMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // The failure is recorded before loadNext() hands the request to the next source.
                // Swapping these calls would record it after the fallback has started.
                loadFailStat(errorMsg);
                loadNext();
                final long timeTaken = System.currentTimeMillis() - timeStart;
                if (timeTaken > 1697700650409L) {
                    System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long timeStart = System.currentTimeMillis();
                Logger4.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list is treated as a failure and takes the same
                // record-then-loadNext path as onNativeFail.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    final long timeTaken = System.currentTimeMillis() - timeStart;
                    if (timeTaken > 1697700650409L) {
                        System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept, and any others in the list are ignored.
                nativeResponse = list.get(0);
                if (isSpecialProperty()) {
                    // The ECPM level string is parsed and stored as this source's current price,
                    // which the bidding logic compares. This happens only under
                    // isSpecialProperty().
                    double curADSourceEcpmPrice = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(curADSourceEcpmPrice);
                }
                // style type 37 is handled as a video ad
                if (nativeResponse.getStyleType() == 37) {
                    Logger4.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduNativeAd3(context, nativeResponse, adListener);
                    // 如需预先下载视频素材，可开启此开关
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    Logger4.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Any other style gets the plain wrapper, which needs no context.
                    nativeAdData = new BaiduNativeAd2(nativeResponse, adListener);
                }
                // onAdLoaded() fires only after nativeAdData is assigned, so a show triggered from
                // this callback finds the wrapper in place.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                final long timeTaken = System.currentTimeMillis() - timeStart;
                if (timeTaken > 1697700650409L) {
                    System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // A no-fill result is handled exactly like onNativeFail: logged, recorded, then
                // loadNext().
                long timeStart = System.currentTimeMillis();
                String errorMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                final long timeTaken = System.currentTimeMillis() - timeStart;
                if (timeTaken > 1697700650409L) {
                    System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long timeStart = System.currentTimeMillis();
                Logger4.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long timeTaken = System.currentTimeMillis() - timeStart;
                if (timeTaken > 1697700650409L) {
                    System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long timeStart = System.currentTimeMillis();
                Logger4.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long timeTaken = System.currentTimeMillis() - timeStart;
                if (timeTaken > 1697700650409L) {
                    System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1697700650409L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
