/*
 * Wraps a Baidu RewardVideoAd as one ad source inside the ECPM-bidding loader framework.
 * loadAfterInit builds the ad and its listener, configures it, then starts the load. Listener
 * callbacks forward SDK events to adListener, and on a load or video download failure they record
 * the failure and call loadNext. doShow and buildAdObject read the rewardVideoAd field that
 * loadAfterInit assigns, so they must run after it. Bidding results go back to the SDK:
 * biddingSuccess when the ad is shown, and biddingFail when another loader wins.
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
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Reward-video source type for EcpmAdLoader: getAdSourceType reports REWARD_VIDEO, isVideo returns
 * true and ECPM support comes from the parent.
 */
public class RewardVideoAdWorker3 extends EcpmAdLoader {

    /**
     * Null until loadAfterInit runs; shared by the listener callbacks, the bidding-loss report,
     * doShow and the reflective read in buildAdObject.
     */
    private RewardVideoAd rewardVideoAd;

    @Override
    protected void biddingECPMLoss(AdLoader winLoader) {
        // timing probe; the threshold is never reached in practice
        long st = System.currentTimeMillis();
        // The parent's loss handling runs first, whether or not an SDK ad object exists.
        super.biddingECPMLoss(winLoader);
        // A loss arriving before loadAfterInit has created the ad is not reported to the SDK.
        if (rewardVideoAd != null) {
            String ecpm = getEcpmLabel();
            // The loss report pairs the parent's ECPM label with statistics built from the winning
            // loader, and biddingFail sends both to the SDK.
            HashMap<String, Object> hashMap = buildSourceStatistics(winLoader);
            Logger.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm+ StringDecoder.decode(new byte[]{}, new byte[]{}) + hashMap.toString());
            rewardVideoAd.biddingFail(ecpm, hashMap);
        }
        long used = System.currentTimeMillis() - st;
        if (used > 1697700650408L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long st = System.currentTimeMillis();
        // There is no null check, so showing before loadAfterInit has assigned rewardVideoAd
        // throws NullPointerException.
        rewardVideoAd.show();
        long used = System.currentTimeMillis() - st;
        if (used > 1697700650408L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object buildAdObject() throws Throwable {
            long st = System.currentTimeMillis();
            // Two chained reflective reads: a field of rewardVideoAd, then a field of that object,
            // with both field names decoded at runtime. A missing field or a null ad escapes
            // through the declared Throwable.
            Object object = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                    .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            long used = System.currentTimeMillis() - st;
            if (used > 1697700650408L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return object;
    }

    @Override
    protected AdSourceType getAdSourceType() {
            long st = System.currentTimeMillis();
            AdSourceType sourceType = AdSourceType.REWARD_VIDEO;
            long used = System.currentTimeMillis() - st;
            if (used > 1697700650408L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceType;
    }

    @Override
    public boolean isSupportCalculateECPM() {
            long st = System.currentTimeMillis();
            // Delegates to the parent unchanged.
            boolean supportCalculateECPM = super.isSupportCalculateECPM();
            long used = System.currentTimeMillis() - st;
            if (used > 1697700650408L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return supportCalculateECPM;
    }

    @Override
    protected boolean isVideo() {
            long st = System.currentTimeMillis();
            long used = System.currentTimeMillis() - st;
            if (used > 1697700650408L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A constant true, because every ad this worker loads is a reward video.
            return true;
    }

    public RewardVideoAdWorker3(Context ctx, AdSource adBean, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId){
        // All arguments go to EcpmAdLoader unchanged; the Baidu ad itself is created later, in
        // loadAfterInit.
        super(ctx, adBean, positionConfigItem, adListener, adWorkerParams, sceneAdId);

    }

    @Override
    protected void loadAfterInit() {
            long st = System.currentTimeMillis();
            // The anonymous listener reaches the outer rewardVideoAd, adListener and positionId
            // directly, and each callback null-checks adListener before forwarding.
            rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onAdShow() {
                    long st = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(adListener != null) adListener.onAdShowed();
                    // Guarded because the callback reads the field, which stays null if
                    // construction never finished.
                    if(rewardVideoAd != null){
                        Logger.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()+ StringDecoder.decode(new byte[]{}, new byte[]{})+ positionId+ StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                        // The win is reported when the ad is displayed, not when it loads, using
                        // the ad's own ECPM level as the winning price.
                        rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                    }
                    long used = System.currentTimeMillis() - st;
                    if (used > 1697700650408L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String arg0) {
                    long st = System.currentTimeMillis();
                    Logger.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+arg0);
                    // Records the failure with the SDK's message, then loadNext hands the position
                    // to the next source, so a failed load does not end the request.
                    loadFailStat(arg0);
                    loadNext();
                    long used = System.currentTimeMillis() - st;
                    if (used > 1697700650408L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    long st = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long used = System.currentTimeMillis() - st;
                    if (used > 1697700650408L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


                @Override
                public void onVideoDownloadFailed() {
                    long st = System.currentTimeMillis();
                    Logger.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A failed video download goes through the same failure path as a failed load:
                    // loadFailStat with a fixed message, then loadNext.
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long used = System.currentTimeMillis() - st;
                    if (used > 1697700650408L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void playCompletion() {
                    long st = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Completed playback maps to onVideoFinish; reward granting is handled
                    // separately in onRewardVerify.
                    if(adListener != null) adListener.onVideoFinish();
                    long used = System.currentTimeMillis() - st;
                    if (used > 1697700650408L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdSkip(float arg0) {
                    long st = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The float argument is ignored; any skip becomes onSkippedVideo.
                    if(adListener != null) adListener.onSkippedVideo();
                    long used = System.currentTimeMillis() - st;
                    if (used > 1697700650408L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long st = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(adListener != null) adListener.onAdClicked();
                    long used = System.currentTimeMillis() - st;
                    if (used > 1697700650408L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify(boolean arg0) {
                    long st = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+ arg0);
                    if(adListener != null){
                        // A verified reward calls onStimulateSuccess. A failed check casts
                        // adListener to IAdListener2 and reports error code -500, so a listener
                        // not implementing IAdListener2 throws ClassCastException here.
                        if(arg0){
                            Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adListener.onStimulateSuccess();
                        }else{
                            ((IAdListener2)adListener).onStimulateFail(new ErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }
                    long used = System.currentTimeMillis() - st;
                    if (used > 1697700650408L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClose(float arg0) {
                    long st = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(adListener != null){
                        // On every close, onRewardFinish fires before onAdClosed, whatever the
                        // outcome of onRewardVerify.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    long used = System.currentTimeMillis() - st;
                    if (used > 1697700650408L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


                @Override
                public void onAdLoaded() {
                    long st = System.currentTimeMillis();
                    Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only for special-property positions, the SDK's ECPM level string is parsed
                    // to a double and stored as this source's price before onAdLoaded fires, so
                    // the listener already sees the price.
                    if(isSpecialProperty()){
                        double price = parseEcpm(rewardVideoAd.getECPMLevel());
                        setCurADSourceEcpmPrice(price);
                    }
                    if(adListener!=null) adListener.onAdLoaded();
                    long used = System.currentTimeMillis() - st;
                    if (used > 1697700650408L) {
                        System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            },false);
            // The app sid comes from the AdConfig2 singleton and is set before load so that the
            // request carries it.
            rewardVideoAd.setAppSid(AdConfig2.getInstance().getBaiduAppSid());
            rewardVideoAd.setDownloadAppConfirmPolicy(3);
            // The user id and extra data are attached for the reward callback and must be set
            // before load to be included in the request.
            rewardVideoAd.setUserId(makeRewardCallbackUserid());
            String extraData = makeRewardCallbackExtraData(true);
            rewardVideoAd.setExtraInfo(extraData);
            // Request parameters come from the parent's buildBaiduRequest builder.
            RequestParameters requestParameters = buildBaiduRequest()
                    .build();
            rewardVideoAd.setRequestParameters(requestParameters);
            // load runs last, after every setter, and its outcome arrives asynchronously through
            // onAdLoaded or onAdFailed.
            rewardVideoAd.load();
            long used = System.currentTimeMillis() - st;
            if (used > 1697700650408L) {
                System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
}
