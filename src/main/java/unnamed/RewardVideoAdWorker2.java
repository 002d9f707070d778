/*
 * Wraps a rewarded-video ad from the RewardVideoAD SDK in the loader contract of
 * GdtRewardVideoLoader. loadAd creates the SDK object with an anonymous listener and starts
 * loading, and that listener turns SDK callbacks into IAdListener events and statistics flags;
 * doShow then plays the ad once. The loaded and shown flags are shared between the listener and
 * the show path: loaded separates load errors from show errors, and shown blocks a second play. A
 * misclick monitor under monitorKey is started in doShow and stopped by onADShow, or by onError
 * after a successful load. Each method also times its own body and prints the span only when it
 * passes a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdWorker2 extends GdtRewardVideoLoader {

    /**
     * Assigned only in loadAd and null until then. doShow, isShow and both bidding methods check
     * for null. onADLoad and readAdInfoJson use it directly, so they need loadAd to have run
     * first.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set by the first onADLoad only, so later onADLoad calls return early. onError reads it to
     * choose between the show-failure path and the load-failure path.
     */
    private boolean loaded = false;
    /**
     * Set by doShow just before showAD. Once it is true, doShow only logs a warning and isShow
     * reports true.
     */
    private boolean shown = false;

    /**
     * Key under which AdActionControl tracks the misclick test for this worker. It ends with this
     * object's hashCode, so separate workers at the same position type get distinct keys.
     */
    private String monitorKey;
    /**
     * Passed together with monitorKey to startMonitor in doShow. It is filled once in the
     * constructor and not changed afterwards.
     */
    private ArrayList<String> monitorKeys;

    public RewardVideoAdWorker2(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                                IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String innerIdPrefix) {

        super(ctx, adSource, positionConfig, adWorkerListener, adWorkerParams, innerIdPrefix);
        // positionConfig must be non-null here, because getAdPositionType is called on it.
        monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPositionType() + hashCode();
        monitorKeys = new ArrayList<String>();


        // The four decoded entries keep their insertion order in the list and go to startMonitor
        // as one group.
        monitorKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        monitorKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        // A call after a successful show is refused with a warning, so one worker plays its ad at
        // most once.
        if (shown) {
            Logger4.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long span = end - start;
            // The elapsed time is printed only when it exceeds this fixed threshold; every method
            // in the class repeats the same timing block.
            if (span > 1697700650286L) {
                System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If loadAd never ran, nothing is shown, no flag changes and no listener event fires.
        if (rewardVideoAd != null) {
            // hasShown comes from the SDK and also covers plays that bypassed this worker's flag.
            // In that case shown stays false and only a warning is logged.
            if (!rewardVideoAd.hasShown()) {
                shown = true;
                //启动误点测试
                AdActionControl.getInstance().startMonitor(monitorKey, monitorKeys);
                // Monitoring must start before showAD, because onADShow later calls stopMonitor
                // with the same key and records its result as whether the show came with a view.
                rewardVideoAd.showAD();
            } else {
                Logger4.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long end = System.currentTimeMillis();
        long span = end - start;
        if (span > 1697700650286L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();

        // Any failure inside the reflective read propagates to the caller as a Throwable; no
        // fallback value is returned.
        JSONObject oo = readAdInfoJson();

        long end = System.currentTimeMillis();
        long span = end - start;
        if (span > 1697700650286L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return oo;
    }

    @Override
    public boolean isShow() {
        long start = System.currentTimeMillis();

        // True if either this worker showed the ad or the SDK reports it shown. A play started
        // outside doShow therefore still counts.
        boolean show = shown || (rewardVideoAd != null && rewardVideoAd.hasShown());

        long end = System.currentTimeMillis();
        long span = end - start;
        if (span > 1697700650286L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return show;
    }

    @Override
    public boolean isSupportCache() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long span = end - start;
        if (span > 1697700650286L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so this worker may be kept in a cache and reused.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long span = end - start;
        if (span > 1697700650286L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so the price applied in onADLoad is treated as a computed eCPM.
        return true;
    }

    @Override
    protected boolean isVideo() {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long span = end - start;
        if (span > 1697700650286L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, marking this worker's ad as video content.
        return true;
    }

    @Override
    protected void loadAd() {
        // The listener is built first because it is handed to createRewardVideoAd. Its callbacks
        // then read and write this worker's fields directly.
        long start = System.currentTimeMillis();
        /**
         * 广告数据加载回调接口
         */
        RewardVideoADListener rewardListener = new RewardVideoADListener() {
            /**
             * 广告加载成功，可在此回调后进行广告展示
             */
            @Override
            public void onADLoad() {
                long start = System.currentTimeMillis();
                Logger4.debug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Guards against repeated load callbacks: price, extras and onAdLoaded are applied
                // only once.
                if (loaded) {
                    long end = System.currentTimeMillis();
                    long span = end - start;
                    if (span > 1697700650286L) {
                        System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                loaded = true;
                // Price and extra info are applied before loadSucceed is set and onAdLoaded fires,
                // so the listener already sees them when it is notified.
                applyEcpmPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                applyStatisticsExtras(rewardVideoAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long end = System.currentTimeMillis();
                long span = end - start;
                if (span > 1697700650286L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频素材缓存成功，可在此回调后进行广告展示
             */
            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                Logger4.debug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long end = System.currentTimeMillis();
                long span = end - start;
                if (span > 1697700650286L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告曝光时回调
             */
            @Override
            public void onADShow() {
                long start = System.currentTimeMillis();
                Logger4.debug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stopping the monitor here ends the test that doShow started. Its boolean result
                // is stored as whether the show came with a view.
                boolean withView = AdActionControl.getInstance().stopMonitor(monitorKey);
                mStatisticsAdBean.setIsShowWithView(withView);
                // The placement request id is saved through AdActionControl. The returned boolean
                // is recorded as whether this show reused the same resource.
                boolean isSame = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}), mStatisticsAdBean.getPlacementRequestId());
                mStatisticsAdBean.setIsSameResource(isSame);
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                long end = System.currentTimeMillis();
                long span = end - start;
                if (span > 1697700650286L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告曝光后回调
             */
            @Override
            public void onADExpose() {
                long start = System.currentTimeMillis();
                Logger4.debug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

                long end = System.currentTimeMillis();
                long span = end - start;
                if (span > 1697700650286L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 获得奖励时回调
             */
            @Override
            public void onReward(Map<String, Object> map) {
                long start = System.currentTimeMillis();
                Logger4.debug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The reward value is looked up by a decoded key and only logged. A null map would
                // throw here before onStimulateSuccess is reached.
                Object rewardInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger4.debug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + rewardInfo);
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }

                long end = System.currentTimeMillis();
                long span = end - start;
                if (span > 1697700650286L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 激励视频被关闭时的回调
             */
            @Override
            public void onADClose() {
                long start = System.currentTimeMillis();
                Logger4.debug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The order is onRewardFinish, then the click-same flag, then onAdClosed. With no
                // listener, the statistics flag is not set either.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClosed();
                }

                long end = System.currentTimeMillis();
                long span = end - start;
                if (span > 1697700650286L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告点击时的回调
             */
            @Override
            public void onADClick() {
                long start = System.currentTimeMillis();
                Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // The click-same flag is refreshed on every click before onAdClicked, but only
                    // while a listener is attached.
                    mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                    adListener.onAdClicked();
                }
                long end = System.currentTimeMillis();
                long span = end - start;
                if (span > 1697700650286L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告播放完毕时回调
             */
            @Override
            public void onVideoComplete() {
                long start = System.currentTimeMillis();
                Logger4.debug(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (adListener != null) {
                    adListener.onVideoFinish();
                }

                long end = System.currentTimeMillis();
                long span = end - start;
                if (span > 1697700650286L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError adError) {
                long start = System.currentTimeMillis();
                // These defaults stay in place when adError is null. In that case only the log
                // line below runs and no failure is reported.
                int errorCode = 500;
                String str = "";
                if (adError  != null){
                    errorCode = adError.getErrorCode(); // 获取结构化的错误码
                    str = adError.getErrorMsg();  // 获取原始错误信息方便调试
                }
                Logger4.debug(AD_LOG_TAG, (RewardVideoAdWorker2.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : "")));
                String errorMsg = adError != null ? adError.getErrorMsg() : "";

                if (null != adError) {
                    // After a successful load, the error counts as a show failure: the monitor is
                    // stopped, the failure is recorded, and code and message go to
                    // notifyShowFailed. Before a load, the failure is reported, recorded as a load
                    // failure, and loadNext moves on.
                    if (loaded) {
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        showFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        notifyShowFailed(errorCode, str);
                    } else {
                        reportUrl("",0,3);
                        loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                        loadNext();
                    }
                }

                long end = System.currentTimeMillis();
                long span = end - start;
                if (span > 1697700650286L) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // application, positionId and s2sBidToken are inherited fields; the token is passed along
        // with the position when the SDK object is created.
        rewardVideoAd = createRewardVideoAd(application, positionId, rewardListener, s2sBidToken);
        // Loading is asynchronous: the outcome arrives later through onADLoad or onError on the
        // listener above.
        rewardVideoAd.loadAD();

        long end = System.currentTimeMillis();
        long span = end - start;
        if (span > 1697700650286L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingPrice(String winnerSdk, int price) {
        long start = System.currentTimeMillis();

        if (rewardVideoAd != null) {
            Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSdk + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Tells the SDK this ad lost, passing the winner's price and name as given. Nothing is
            // sent if the ad was never created.
            rewardVideoAd.sendLossNotification(price, 1, winnerSdk);
        }

        long end = System.currentTimeMillis();
        long span = end - start;
        if (span > 1697700650286L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingWin() {
        long start = System.currentTimeMillis();

        if (rewardVideoAd != null) {
            // Reports this worker's own bidPrice as the winning price. Nothing is sent if the ad
            // was never created.
            rewardVideoAd.sendWinNotification(bidPrice);
        }

        long end = System.currentTimeMillis();
        long span = end - start;
        if (span > 1697700650286L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    protected JSONObject readAdInfoJson() throws Throwable {
        long start = System.currentTimeMillis();

        // 通过反射逐层读取广告对象内部持有的 JSON 数据
        Object baseObj = ReflectUtil.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each later step reads its field from the runtime class of the value just obtained. A
        // null at any level throws a NullPointerException at the next getClass call.
        Object innerObj = ReflectUtil.getFieldValue(baseObj, baseObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object dataObj = ReflectUtil.getFieldValue(innerObj, innerObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the third object and cast to JSONObject. A
        // non-null value of another type throws a ClassCastException.
        JSONObject data = (JSONObject) ReflectUtil.getFieldValue(dataObj, dataObj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long end = System.currentTimeMillis();
        long span = end - start;
        if (span > 1697700650286L) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return data;
    }

}
