/*
 * Feed ad source that loads one recycler-style ad through RecyclerAdLoader and bridges its
 * callbacks into the shared ad-loader base. A ready ad is wrapped in BingomobiRecyclerAd and
 * stored as nativeAdData, its eCPM and advertiser ids are recorded, and the listener is told it
 * loaded. An empty result or an error calls loadNext and records a load failure. doShow and
 * isVideo depend on that earlier load, and destroy releases both the loader and the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.List;

public class RecyclerFeedAd extends ActivityAdLoader {

    private RecyclerAdLoader recyclerLoader;
    private RecyclerAdData adData;

    public RecyclerFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void loadAfterInit() {
        // Without a usable activity nothing is requested and no callback fires.
        if (!checkActivity()) {
            return;
        }
        RecyclerAdListener loadListener = new RecyclerAdListener() {
            @Override
            public void onAdLoaded(List<RecyclerAdData> list) {
            }

            @Override
            public void onAdReady(List<RecyclerAdData> list) {
                // A missing or empty list is handled like an error: loadNext, then a failure stat.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat("");
                } else {
                    adData = list.get(0);
                    nativeAdData = new BingomobiRecyclerAd(adData, adListener);

                    // An empty eCPM string is read as 0. The value is divided by 100 before it is
                    // stored, so "250" becomes 2.5, and zero or negative values are not stored.
                    Double ecpm = Double.valueOf(TextUtils.isEmpty(recyclerLoader.eCPM()) ? "0" : recyclerLoader.eCPM());
                    if (ecpm > 0) {
                        setCurADSourceEcpmPrice(ecpm / 100.0);
                    }

                    if (adData.getData() != null) {
                        // A failure to read advertiser ids is ignored, so the load still
                        // completes.
                        try {
                            mStatisticsAdBean.setAderIds(adData.getData().getAderId());
                        } catch (Throwable throwable) {
                        }
                    }

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onAdError() {
                loadNext();
                // Reports the code and message saved by onAdPlatformError, so it relies on that
                // callback arriving first.
                loadFailStat(lastErrorCode, String.format("", lastErrorCode, errorMessage));
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                lastErrorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            @Override
            public void onAdRenderFail(String msg, int erroCode) {
                notifyShowFailed(erroCode, msg);
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        };

        recyclerLoader = new RecyclerAdLoader(activity, positionId, 1, loadListener);
        recyclerLoader.loadAd();
    }

    /**
     * Requires a prior onAdReady: nativeAdData is cast to the wrapper type and given the activity
     * before rendering.
     */
    @Override
    public void doShow(Activity activity) {
        ((BingomobiRecyclerAd) nativeAdData).setActivity(activity);
        renderNativeView();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isVideo() {
        // Returns false until an ad is ready.
        return adData != null && adData.getAdPatternType() == 2;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null checks cover the case where loading never ran or never returned an ad.
        if (recyclerLoader != null) {
            recyclerLoader.destroy();
        }
        if (adData != null) {
            adData.destroy();
        }
    }
}
