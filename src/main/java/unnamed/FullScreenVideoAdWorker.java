/*
 * Loads and shows a full-screen video ad through the TTAdSdk library on behalf of the framework's
 * bidding worker base class. loadAd builds an AdSlot, optionally carrying a bid response, and
 * requests the ad; on success the ad object and a new interaction listener are kept in fields,
 * which doShow reattaches before showing, so doShow does nothing until a load has succeeded.
 * Playback events are relayed to the IAdListener, while load errors move on with loadNext and
 * record a failure stat. getBidToken builds the same slot to obtain a bidding token, and
 * getAdvertisersInformation pulls a JSONObject out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telmeno.core.adcore.ad.controller.VideoTipsController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class  FullScreenVideoAdWorker extends CsjBiddingAdLoader {
    /**
     * Both fields stay null until onFullScreenVideoAdLoad runs, and each successful load replaces
     * them.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, adListener, params, sceneAdId);
    }
    
    /*
     * 构造广告请求类AdSlot
     */
    private AdSlot createAdSlot() {
        // Loading and getBidToken both call this, so the 500x500 express size, deep-link support
        // and vertical orientation are identical in both requests.
        AdSlot.Builder builder = new AdSlot.Builder()
        .setCodeId(positionId).setExpressViewAcceptedSize(500, 500)
        .setSupportDeepLink(true)
        .setOrientation(TTAdConstant.VERTICAL);
        
        // The bid response is attached only when bidAdm is non-empty; otherwise a plain request is
        // built.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after the fixed settings above, so any of them it sets again on the builder take
        // precedence.
        configureAdSlotBuilder(builder);
        AdSlot adSlot = builder.build();
        return adSlot;
    }
    
    @Override
    protected void doShow(Activity ctx) {
        // A null activity or no loaded ad makes this a silent no-op, with no callback to
        // adListener.
        if (fullScreenVideoAd != null && ctx != null) {
            // Listeners are set again before every show, reusing the interactionListener built at
            // load time.
            fullScreenVideoAd.setDownloadListener(new TtDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(ctx, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
    
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Throws if no ad is loaded yet or the reflective lookup fails; the caller receives the
        // Throwable.
        return readMediaExtraInfo();
    }
    
    
    
    @Override
    protected boolean isVideo() {
        return true;
    }
    /**
     * 加载全屏视频广告
     */
    @Override
    protected void loadAd() {
        AdSlot adSlot = createAdSlot();
        // Inside this anonymous listener, this.toString() describes the listener object, not the
        // worker.
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger4.error(AD_LOG_TAG, this.toString() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + code + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before the failure stat is recorded, so the next source starts
                // without waiting on it.
                loadNext();
                loadFailStat(code + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoCached() {
                // Caching only logs; onAdLoaded is sent at load time, so a show may start before
                // the video is cached.
                Logger4.info(AD_LOG_TAG, this.toString() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 全屏视频广告填充成功会调用该方法
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                Logger4.info(AD_LOG_TAG,  this.toString() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // The fields are stored before onAdLoaded fires, so a show started from that
                // callback finds them set.
                FullScreenVideoAdWorker.this.fullScreenVideoAd = fullScreenVideoAd;
                FullScreenVideoAdWorker.this.applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new TtDownloadListener(FullScreenVideoAdWorker.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger4.info(AD_LOG_TAG, (com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // When params is null an empty string is passed as the tips text.
                        VideoTipsController.getInstance(application).showVideoTips(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger4.info(AD_LOG_TAG, (com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger4.info(AD_LOG_TAG, (com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                        if (adListener != null) {
                            // Every close sends onRewardFinish followed by onAdClosed, even after
                            // a skip, since this interaction listener gets no separate reward
                            // callback.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger4.info(AD_LOG_TAG, (com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));

                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger4.info(AD_LOG_TAG, (com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The tips controller hears of completion after adListener.onVideoFinish.
                        VideoTipsController.getInstance(application).onVideoComplete();
                    }

                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if(adListener != null){
                    adListener.onAdLoaded();
                }
            }


            // Left empty; only the no-argument cached callback logs anything.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {

            }
        });
    }
    @Override
    protected String getBidToken() {
        AdSlot adslot = createAdSlot();
        // The token comes from a slot built exactly like the load request; the remaining arguments
        // are passed through unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(adslot,true, 8);
    }
    
    protected JSONObject readMediaExtraInfo() throws Throwable{
        // Reads a private field of the ad object, then invokes a no-argument method on that value
        // and casts the result; a changed ad class raises NoSuchFieldException,
        // NoSuchMethodException or ClassCastException.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object object = field.get(fullScreenVideoAd);
        Method method = object.getClass().getDeclaredMethod(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject mediaExtraInfo = (JSONObject) method.invoke(object);
        return mediaExtraInfo;
    }
    
}
