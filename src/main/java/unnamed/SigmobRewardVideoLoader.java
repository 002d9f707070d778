/*
 * Loads and shows a reward video through the Sigmob WindRewardVideoAd SDK, as a bidding-capable
 * loader within the ad core. loadAd builds one listener and a request that carries the position
 * id, the reward callback user id and extra options, then starts loading either with the server
 * bid token or without it. The SDK callbacks are forwarded to the IAdListener and to the load and
 * show failure statistics. doShow is meant to follow a successful load, since it only plays an ad
 * that reports ready, and destroy releases the SDK ad and drops the reference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

public class SigmobRewardVideoLoader extends SigmobBiddingLoader {
    /**
     * Created in loadAd and cleared in destroy, so it is null before the first load and after
     * destroy, which doShow checks for.
     */
    private WindRewardVideoAd rewardVideoAd;
    /**
     * Built on each loadAd call and attached again in doShow, so show-time callbacks reach the
     * same handlers as the load.
     */
    private WindRewardVideoAdListener rewardVideoListener;

    public SigmobRewardVideoLoader(Context ctx, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem layerConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, sdkSupplier, layerConfig, adListener, adWorkerParams, requestId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
    }

    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad is destroyed if one exists, and the
        // field is nulled so a later doShow reports not ready instead of using a released ad.
        super.destroy();
        if(rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;

    }

    @Override
    protected void doShow(Activity activity) {
        try {
            // Showing is only attempted when the SDK reports the ad ready; otherwise the failure
            // is reported with code -100.
            if(rewardVideoAd != null && rewardVideoAd.isReady()) {
                rewardVideoAd.setWindRewardVideoAdListener(rewardVideoListener);
                // The show options map is empty, so nothing extra is passed to the SDK at show
                // time.
                HashMap<String, String> options = new HashMap<>();
                rewardVideoAd.show(options);
            } else {
                notifyShowFailed(-100, "not ready");
            }
        }catch (Exception e) {
            // An exception thrown here is only recorded as a show failure statistic, and
            // notifyShowFailed is not called on this path.
            showFailStat(e.getMessage());
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void loadAd() {
        rewardVideoListener = new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdClicked(String s) {
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onRewardAdClosed(String s) {
                // Closing reports the reward flow as finished before the close, whether or not
                // onRewardAdRewarded granted a reward.
                if(adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
                // The error text keeps the decoded default when the SDK passes a null error;
                // otherwise it joins the error code and the error's own text.
                String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                if(windAdError != null) {
                    error = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // The next load is requested before the failure statistic is recorded.
                loadNext();
                loadFailStat(error);
            }

            @Override
            public void onRewardAdLoadSuccess(String s) {
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null)
                    adListener.onAdLoaded();
            }

            @Override
            public void onRewardAdPlayEnd(String s) {
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String s) {
                String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                if(windAdError != null) {
                    error = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // A play error is counted as a show failure and forwarded as onAdShowFailed,
                // unlike the not-ready path in doShow.
                showFailStat(error);
                if(adListener != null) {
                    adListener.onAdShowFailed();
                }
            }

            @Override
            public void onRewardAdPlayStart(String s) {
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onRewardAdPreLoadFail(String s) {
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardAdPreLoadSuccess(String s) {
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
                // A null reward info counts as no reward, so onStimulateSuccess fires only when
                // the SDK confirms isReward.
                boolean rewardSuccess = windRewardInfo != null && windRewardInfo.isReward();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardSuccess);
                if(adListener != null) {
                    if(rewardSuccess) {
                        adListener.onStimulateSuccess();
                    }
                }
            }
        };
        // The reward callback extra data is parsed as a JSON object into a map, which becomes the
        // request options.
        String ext = makeRewardCallbackExtraData();
        Map<String, Object> options = JSON.parseObject(ext, new TypeReference<HashMap<String, Object>>() {});
        WindRewardAdRequest request = new WindRewardAdRequest(positionId, makeRewardCallbackUserid(), options);
        rewardVideoAd = new WindRewardVideoAd(request);
        // The listener is attached before loading so that load callbacks reach it.
        rewardVideoAd.setWindRewardVideoAdListener(rewardVideoListener);
        // in bidding mode the ad is loaded with the bid token when one is present
        if(isBiddingMode() && !TextUtils.isEmpty(s2sBidToken)) {
            rewardVideoAd.loadAd(s2sBidToken);
        }else {
            rewardVideoAd.loadAd();
        }
    }
}
