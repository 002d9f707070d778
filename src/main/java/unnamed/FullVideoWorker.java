/*
 * Wraps a Baidu RewardVideoAd as a full-video ad loader that takes part in ECPM bidding.
 * loadAfterInit creates the ad with an inline listener, configures it and starts loading. The
 * listener forwards show, click, skip, completion and close events to adListener. When the video
 * finishes downloading, it reports the ad as loaded; when loading or downloading fails, it records
 * the failure and calls loadNext so the next loader can run. The rewardVideoAd field is the shared
 * state: doShow and buildAdObject dereference it, so they need loadAfterInit to have run first.
 * Bidding results go back to the SDK: biddingSuccess when the ad is shown, and biddingFail when
 * this loader loses to another one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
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
 * Adds only the Baidu-specific work on top of EcpmAdLoader, which supplies context, positionId,
 * adListener and the statistics and loadNext helpers used here.
 */
public class FullVideoWorker extends EcpmAdLoader {

    /**
     * Stays null until loadAfterInit assigns it, and every later call on the ad goes through this
     * single instance.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes all arguments straight to EcpmAdLoader and creates no ad; the ad is built later in
     * loadAfterInit.
     */
    public FullVideoWorker(Context ctx, AdSource adS, PositionConfigBean.PositionConfigItem pItem, IAdListener adListener, AdWorkerParams params, String sspAdpid) {
        super(ctx, adS, pItem, adListener, params,sspAdpid);
    }

    /**
     * Called when another loader beats this one in bidding, with that loader as nextLoader.
     */
    @Override
    protected void biddingECPMLoss(AdLoader nextLoader) {
        long startTim = System.currentTimeMillis();
        // The base-class handling runs first, even when no ad was ever created.
        super.biddingECPMLoss(nextLoader);
        // Skips the SDK report when loading never started, so a loss before loadAfterInit is only
        // handled by the superclass.
        if (rewardVideoAd != null ){
            String winnerEcpm = getEcpmLabel();
            // Per-source statistics built from nextLoader; this map goes to the SDK together with
            // the ECPM label.
            HashMap failureMap = buildSourceStatistics(nextLoader);
            Logger.d(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + failureMap.toString());
            // Reports the loss to the SDK, passing the label from getEcpmLabel() and the
            // statistics map.
            rewardVideoAd.biddingFail(winnerEcpm,failureMap);
        }

        // Measures the elapsed milliseconds of the body above and prints them to stdout only when
        // they exceed the fixed threshold; the same pattern wraps the other overrides and listener
        // callbacks below.
        long startTimend = System.currentTimeMillis();

        long Duration = startTimend - startTim;
        if (Duration > 1697700650400L) {
            System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity argument is not passed on; the SDK shows the ad through the object built from
     * context in loadAfterInit.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTim = System.currentTimeMillis();
        // Throws NullPointerException if loadAfterInit has not created the ad yet.
        rewardVideoAd.show();
        long startTimend = System.currentTimeMillis();

        long Duration = startTimend - startTim;
        if (Duration > 1697700650400L) {
            System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an object nested two fields deep inside the SDK ad.
     */
    @Override
    protected Object buildAdObject() throws Throwable{

        long startTim = System.currentTimeMillis();
        // Reads a named field of rewardVideoAd by reflection, then reads a named field of that
        // result; any missing field or access failure propagates as the declared Throwable.
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long startTimend = System.currentTimeMillis();

        long Duration = startTimend - startTim;
        if (Duration > 1697700650400L) {
            System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * Marks this loader as the FULL_VIDEO source type, even though it uses the SDK's reward video
     * class.
     */
    @Override
    protected AdSourceType getAdSourceType() {

        long startTim = System.currentTimeMillis();
        AdSourceType t = AdSourceType.FULL_VIDEO;
        long startTimend = System.currentTimeMillis();

        long Duration = startTimend - startTim;
        if (Duration > 1697700650400L) {
            System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;

    }

    /**
     * Keeps the superclass answer unchanged and only adds the timing block.
     */
    @Override
    public boolean isSupportCalculateECPM() {

        long startTim = System.currentTimeMillis();
        boolean isSupportCalculateEcpm = super.isSupportCalculateECPM();
        long startTimend = System.currentTimeMillis();

        long Duration = startTimend - startTim;
        if (Duration > 1697700650400L) {
            System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupportCalculateEcpm;
    }

    /**
     * Runs after initialization; builds, configures and loads a new ad each time, replacing any
     * earlier instance in the field.
     */
    @Override
    protected void loadAfterInit() {

        long startTim = System.currentTimeMillis();
        // The listener is an anonymous inner class, so it reaches the outer fields and helpers
        // such as adListener, positionId and loadNext directly.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long startTim = System.currentTimeMillis();
                Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Every forwarding callback checks adListener for null, so a loader without a
                // listener still logs and handles failures.
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                // Reports a win at show time and passes the ad's own ECPM level as the winning
                // price.
                if (rewardVideoAd != null) {
                    Logger.d(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + FullVideoWorker.this.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }

                long startTimend = System.currentTimeMillis();

                long Duration = startTimend - startTim;
                if (Duration > 1697700650400L) {
                    System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                // Only logs; readiness is reported later, in onVideoDownloadSuccess, once the
                // video itself has arrived.
                long startTim = System.currentTimeMillis();

                Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long startTimend = System.currentTimeMillis();

                long Duration = startTimend - startTim;
                if (Duration > 1697700650400L) {
                    System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                // Forwards the click as onAdClicked.
                long startTim = System.currentTimeMillis();

                Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long startTimend = System.currentTimeMillis();

                long Duration = startTimend - startTim;
                if (Duration > 1697700650400L) {
                    System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 该广告已经被跳过
             */
            @Override
            public void onAdSkip(float l) {
                // The float argument is ignored; only the skip event is forwarded.
                long startTim = System.currentTimeMillis();

                Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long startTimend = System.currentTimeMillis();

                long Duration = startTimend - startTim;
                if (Duration > 1697700650400L) {
                    System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 激励视频播放结束
             */
            @Override
            public void playCompletion() {
                // Maps the SDK's playback-finished event to onVideoFinish.
                long startTim = System.currentTimeMillis();

                Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long startTimend = System.currentTimeMillis();

                long Duration = startTimend - startTim;
                if (Duration > 1697700650400L) {
                    System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onAdFailed(String s) {
                // Records the SDK error text in the load-failure statistics, then calls loadNext
                // so the chain moves on to the next source.
                long startTim = System.currentTimeMillis();

                Logger.f(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadFailStat(s);
                loadNext();

                long startTimend = System.currentTimeMillis();

                long Duration = startTimend - startTim;
                if (Duration > 1697700650400L) {
                    System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告关闭
             */
            @Override
            public void onAdClose(float l) {
                // As with skip, the float argument is not used.
                long startTim = System.currentTimeMillis();

                Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long startTimend = System.currentTimeMillis();

                long Duration = startTimend - startTim;
                if (Duration > 1697700650400L) {
                    System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Marks the point where the ad counts as loaded for the caller.
                long startTim = System.currentTimeMillis();

                Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only for special-property positions, the SDK's ECPM level string is parsed to a
                // double and stored as the current source price before onAdLoaded fires, so
                // listeners already see the price.
                if(isSpecialProperty()){
                    double ecpmD = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmD);
                }
                if (adListener != null){
                    adListener.onAdLoaded();
                }
                long startTimend = System.currentTimeMillis();

                long Duration = startTimend - startTim;
                if (Duration > 1697700650400L) {
                    System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告下载失败
             */
            @Override
            public void onVideoDownloadFailed() {
                // Handled like a load failure: records statistics, then moves to the next loader,
                // because without the video the ad cannot be shown.
                long startTim = System.currentTimeMillis();

                Logger.f(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long startTimend = System.currentTimeMillis();

                long Duration = startTimend - startTim;
                if (Duration > 1697700650400L) {
                    System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                long startTim = System.currentTimeMillis();
                long startTimend = System.currentTimeMillis();

                long Duration = startTimend - startTim;
                if (Duration > 1697700650400L) {
                    System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app SID comes from the global AdConfig2 singleton, so every worker shares it.
        rewardVideoAd.setAppSid(AdConfig2.getInstance().getBaiduAppSid());

        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id and extra data are attached for the reward callback;
        // makeRewardCallbackExtraData receives true.
        rewardVideoAd.setUserId(makeRewardCallbackUserid());

        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));

        // Request parameters come from the base helper buildBaiduRequest, and they must be set
        // before load for the request to carry them.
        RequestParameters.Builder builder = buildBaiduRequest();
        rewardVideoAd.setRequestParameters(builder.build());
        // Starts the asynchronous load; its result arrives only through the listener callbacks
        // above.
        rewardVideoAd.load();

        long startTimend = System.currentTimeMillis();

        long Duration = startTimend - startTim;
        if (Duration > 1697700650400L) {
            System.out.println(Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
