/*
 * Loads and shows a rewarded video ad through the SDK's TTAdNative API and passes the SDK's
 * callbacks on to the program's IAdListener. loadAd requests the ad. On success the callback
 * stores the TTRewardVideoAd, builds the interaction listener, attaches it and reports onAdLoaded;
 * on error it moves on via loadNext and records the failure. doShow does its work only after that
 * success, because it needs rewardVideoAd; it starts a show monitor under monitorKey, which the
 * listener's onAdShow or onVideoError later stops. getBidToken and getAdvertisersInformation serve
 * the bidding base class.
 */
package unnamed;

import com.telmeno.core.adcore.ad.controller.VideoTipsController;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Adds the rewarded-video specifics to CsjBiddingAdLoader; the base class supplies the listener,
 * statistics bean, ids, slot building and the loadNext chain used here.
 */
public class RewardVideoAdLoader extends CsjBiddingAdLoader {

    /**
     * Assigned only in onRewardVideoAdLoad and null until then; doShow checks it, while
     * readMediaExtraInfo dereferences it directly and so must only run after a successful load.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built in the load-success callback and attached twice: right after it is built, and again in
     * doShow just before each show.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;
    /**
     * Key under which AdActionControl tracks one show; it joins a decoded prefix, the position
     * type and this loader's hashCode, so the key is tied to this instance as well as the position
     * type.
     */
    private String monitorKey;
    private ArrayList<String> monitorTags;

    public RewardVideoAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
        // Built once here, so startMonitor in doShow and both stopMonitor calls always use the
        // same key.
        this.monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        this.monitorTags = new ArrayList<>();
        // Holds the single tag that startMonitor receives along with the key.
        this.monitorTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uses the richer IAdListener2 callback, which carries the code and message, when the listener
     * supports it; a plain IAdListener gets the no-argument onAdShowFailed, so code and text are
     * dropped, and a null listener hears nothing.
     */
    protected void notifyShowFailed(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        IAdListener iAdListener = this.adListener;
        if (iAdListener != null) {
            if (iAdListener instanceof IAdListener2) {
                ((IAdListener2) iAdListener).onAdShowFailed(new ErrorInfo(i, str));
            } else {
                iAdListener.onAdShowFailed();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650443L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's info object from a private field of the SDK ad via reflection.
    protected JSONObject readMediaExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField only sees fields declared on the runtime class itself, not inherited
        // ones, and throws NoSuchFieldException if the name is not found there.
        Field declaredField = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without this, reading a private field throws IllegalAccessException.
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.rewardVideoAd);
        // Looks up a zero-argument method by name on the object held in that field; the result is
        // cast to JSONObject, so any other return type fails with ClassCastException, and every
        // reflective failure here reaches the caller as a Throwable.
        Method declaredMethod = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
        JSONObject jSONObject = (JSONObject) declaredMethod.invoke(obj, new Object[0]);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650443L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        TTRewardVideoAd tTRewardVideoAd = this.rewardVideoAd;
        // If the ad has not loaded or activity is null, nothing happens and no show failure is
        // reported.
        if (tTRewardVideoAd != null && activity != null) {
            // Reattaches the listener so the callbacks below belong to this loader for the show
            // about to start.
            tTRewardVideoAd.setRewardAdInteractionListener(this.rewardListener);
            // The monitor must start before showRewardVideoAd so that onAdShow's stopMonitor
            // result can be stored as setIsShowWithView.
            AdActionControl.getInstance().startMonitor(this.monitorKey, this.monitorTags);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650443L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reflection errors from readMediaExtraInfo are not caught here; they pass on to the
        // caller.
        JSONObject readMediaExtraInfo = readMediaExtraInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650443L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readMediaExtraInfo;
    }

    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650443L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed answer: this loader always reports its ad as a video.
        return true;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Both the native loader and the slot come from the base class; the result arrives later
        // through one of the callbacks below, not through a return value.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG, RewardVideoAdLoader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // Hands the request to the next source first, then records the failure as the
                // error code joined to the message.
                RewardVideoAdLoader.this.loadNext();
                RewardVideoAdLoader.this.loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1697700650443L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd tTRewardVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, RewardVideoAdLoader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.this.positionId);
                // Storing the ad here is what lets doShow and readMediaExtraInfo work later.
                RewardVideoAdLoader.this.rewardVideoAd = tTRewardVideoAd;
                // Request ids are taken from the SDK's public getMediaExtraInfo map, in contrast
                // to the reflective read used for advertiser information.
                RewardVideoAdLoader.this.applyRequestIds(RewardVideoAdLoader.this.rewardVideoAd.getMediaExtraInfo());
                // Download events from the ad are routed to a TtDownloadListener that is given
                // this loader.
                RewardVideoAdLoader.this.rewardVideoAd.setDownloadListener(new TtDownloadListener(RewardVideoAdLoader.this));
                RewardVideoAdLoader.this.rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, RewardVideoAdLoader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // On close, onRewardFinish is sent before onAdClosed, and the click-same
                        // flag is stored between them; a null listener skips all three steps.
                        if (RewardVideoAdLoader.this.adListener != null) {
                            RewardVideoAdLoader.this.adListener.onRewardFinish();
                            RewardVideoAdLoader.this.mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            RewardVideoAdLoader.this.adListener.onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1697700650442L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.this.positionId);
                        // Stopping the monitor returns a boolean, which is stored as whether the
                        // show came with a view.
                        boolean stopMonitor = AdActionControl.getInstance().stopMonitor(RewardVideoAdLoader.this.monitorKey);
                        RewardVideoAdLoader.this.mStatisticsAdBean.setIsShowWithView(stopMonitor);
                        // Stores the request id from the statistics bean under a decoded key; the
                        // boolean result is recorded as the same-resource flag.
                        boolean saveResuourceId = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdLoader.this.mStatisticsAdBean.getCsjRequestId());
                        RewardVideoAdLoader.this.mStatisticsAdBean.setIsSameResource(saveResuourceId);
                        if (RewardVideoAdLoader.this.adListener != null) {
                            RewardVideoAdLoader.this.adListener.onAdShowed();
                        }
                        // The tips text comes from params and is an empty string when params is
                        // null, so the tips controller is told about every show.
                        VideoTipsController.getInstance(RewardVideoAdLoader.this.application).showVideoTips(RewardVideoAdLoader.this.params != null ? RewardVideoAdLoader.this.params.getVideoTips() : "");
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1697700650442L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdLoader.this.adListener != null) {
                            // The click-same flag is recorded only when a listener exists, just
                            // before onAdClicked.
                            RewardVideoAdLoader.this.mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            RewardVideoAdLoader.this.adListener.onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1697700650442L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean z, int i, Bundle bundle) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1697700650442L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean z, int i, String str, int i2, String str2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdLoader.this.adListener != null) {
                            // A verified reward leads to onStimulateSuccess. A failed one reaches
                            // only an IAdListener2, via onStimulateFail with the code i2 and
                            // message str2; a plain IAdListener hears nothing on failure.
                            if (z) {
                                RewardVideoAdLoader.this.adListener.onStimulateSuccess();
                            } else if (RewardVideoAdLoader.this.adListener instanceof IAdListener2) {
                                ((IAdListener2) RewardVideoAdLoader.this.adListener).onStimulateFail(new ErrorInfo(i2, str2));
                            }
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1697700650442L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Skips are forwarded as they come, with no statistics recorded.
                        if (RewardVideoAdLoader.this.adListener != null) {
                            RewardVideoAdLoader.this.adListener.onSkippedVideo();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1697700650442L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, RewardVideoAdLoader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdLoader.this.adListener != null) {
                            RewardVideoAdLoader.this.adListener.onVideoFinish();
                        }
                        // The tips controller is told the video ended even when there is no
                        // listener.
                        VideoTipsController.getInstance(RewardVideoAdLoader.this.application).onVideoComplete();
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1697700650442L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Stops the monitor started in doShow, since no onAdShow will stop it
                        // after a playback error.
                        AdActionControl.getInstance().stopMonitor(RewardVideoAdLoader.this.monitorKey);
                        Logger4.info(AD_LOG_TAG, RewardVideoAdLoader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdLoader.this.positionId);
                        VideoTipsController.getInstance(RewardVideoAdLoader.this.application).onVideoComplete();
                        int i = 0;
                        // The flag becomes 1 only when the ad exists and the current time is past
                        // its expiration timestamp. For example, with an expiration of 1000 and a
                        // current time of 1001 it is 1; at exactly 1000 it stays 0.
                        if (!(RewardVideoAdLoader.this.rewardVideoAd == null || System.currentTimeMillis() <= RewardVideoAdLoader.this.rewardVideoAd.getExpirationTimestamp())) {
                            i = 1;
                        }
                        // The expiry flag only decides whether an extra decoded suffix is added to
                        // the show-failure statistic.
                        RewardVideoAdLoader.this.showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}) + (i != 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // Every playback error is reported with the fixed code -500, whether or
                        // not the ad had expired.
                        RewardVideoAdLoader.this.notifyShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1697700650442L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attaching the listener before onAdLoaded means the caller is told of the load
                // only once both the ad and its listener are in place.
                RewardVideoAdLoader.this.rewardVideoAd.setRewardAdInteractionListener(RewardVideoAdLoader.this.rewardListener);
                if (RewardVideoAdLoader.this.adListener != null) {
                    RewardVideoAdLoader.this.adListener.onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1697700650443L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd tTRewardVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1697700650443L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1697700650443L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650443L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the token from a slot made by buildAdSlot, the same builder loadAd uses, so the
        // token and the later request describe the same slot.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650443L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
