/*
 * Loads one native ad through the Tencent ad SDK's NativeUnifiedAD, keeps the returned data in
 * adData and wraps it as nativeAdData for display. A successful load must come before the
 * lifecycle and bidding methods do anything, because they skip their work while adData is null.
 * Empty results and errors pass control to loadNext. Advertiser information is read from inside
 * the ad data by chained reflective field reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import com.syvetor.vipgift.StringDecoder;

import java.util.List;

import org.json.JSONObject;

/**
 * 原生广告
 */
public class TencentNativeAd extends GdtRewardVideoLoader {

    /**
     * Set only in onADLoaded.
     */
    private NativeUnifiedADData adData;

    public TencentNativeAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfig, adListener, adWorkerParams, positionId);
    }


    // 通过反射逐层读取广告数据内部的JSON信息
    protected JSONObject extractJson() throws Throwable {
        // Each step reads a field of the previous object. A failed read yields null, so the next
        // getClass() throws, and the throws clause passes that to the caller.
        Object group = ReflectUtil.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object clientStaticsPlugin = ReflectUtil.getFieldValue(group, group.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField sees only the given class, and this field is declared one level up,
        // hence getSuperclass().
        return (JSONObject) ReflectUtil.getFieldValue(clientStaticsPlugin, clientStaticsPlugin.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    protected void doShow(Activity activity) {
        // nativeAdData exists only after a successful load; without it, only rendering runs.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerBroadcaster(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();

                }
            });
        }

        renderNativeInteraction(activity);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Any Throwable from the reflective chain propagates to the caller.
        return extractJson();
    }

    //是否支持缓存
    @Override
    public boolean isSupportCache() {
        return true;
    }

    //是否支持计算ECPM
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void loadAd() {
        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list counts as no fill and moves on to the next source.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first ad is used, matching the loadData(1) request.
                adData = list.get(0);
                // The price and statistics are recorded before adListener learns of the load.
                applyEcpmPrice(adData.getECPM(), adData.getECPMLevel());
                applyStatisticsExtras(adData.getExtraInfo());
                VideoOption option = null;
                // A value of 0 leaves the options null. A value of 1 mutes both autoplay and the
                // detail page. Any other value, e.g. 2, gives muted = false and unmutes both.
                if (mutedConfig != 0) {
                    boolean muted = mutedConfig == 1;
                    option = new VideoOption.Builder()
                            .setAutoPlayMuted(muted)
                            .setDetailPageMuted(muted)
                            .build();
                }
                nativeAdData = new NativeAdWrapper(adData, option, sceneAdId, getSource().getSourceType(), positionId, adListener);
                // The loaded flag is set before the listener callback, so the listener already
                // sees a finished load.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // The failure is reported with an empty URL before it is logged.
                reportUrl("", 0, 3);
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // loadNext runs before loadFailStat records the error code and message.
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        NativeUnifiedAD nativeAD = null;
        // A non-empty s2sBidToken goes to the token-taking constructor; a null or empty one uses
        // the plain constructor.
        if (TextUtils.isEmpty(s2sBidToken)) {
            nativeAD = new NativeUnifiedAD(application, positionId, unifiedListener);
        }else {
            nativeAD = new NativeUnifiedAD(application, positionId, unifiedListener, s2sBidToken);
        }

        // Asks for exactly one ad.
        nativeAD.loadData(1);
    }

    @Override
    protected void onDestroy() {
        // The parent is cleaned up first, then the SDK ad data is released.
        super.onDestroy();
        if (adData != null) {
            adData.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adData != null) {
            adData.resume();
        }
    }


    @Override
    protected void notifyBiddingPrice(final String winAdn, final int biddingPrice) {
        if (adData != null) {
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winAdn + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingPrice);
            // Reports the loss to the SDK with the winning price and winAdn.
            adData.sendLossNotification(biddingPrice, 1, winAdn);
        }
    }

    @Override
    protected void notifyBiddingWin() {
        if (adData != null) {
            // Reports the win using the inherited bidPrice.
            adData.sendWinNotification(bidPrice);
        }
    }
}
