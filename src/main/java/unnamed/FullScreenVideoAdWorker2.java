/*
 * Loads and shows a full-screen video ad through the ByteDance open ad SDK as a bidding loader
 * subclass. loadAd requests an ad for the slot from buildAdSlot. On success, the load callback
 * stores the ad and a newly built interaction listener in two fields, which doShow reattaches
 * before display. On error, it moves to the next source and records the failure. Interaction
 * callbacks forward show, click, close, completion and skip events to the inherited adListener and
 * drive the video tips controller. The stored ad must exist before doShow or the advertiser lookup
 * can work, and destroy clears it.
 */
package unnamed;

import com.telmeno.core.adcore.ad.controller.VideoTipsController;
import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Reports itself as an interaction source that is not a video, although the ad it loads is a
 * full-screen video ad.
 */
public class FullScreenVideoAdWorker2 extends CsjBiddingAdLoader {
    
   

    /**
     * Set only in onFullScreenVideoAdLoad, so it is null until a load succeeds and null again
     * after destroy.
     */
    private TTFullScreenVideoAd videoAd;
    /**
     * Built anew on each successful load and kept so doShow can attach it to the ad right before
     * display.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener videoInteractionListener;


    /**
     * Passes every argument unchanged to the parent; no loading starts here.
     */
    public FullScreenVideoAdWorker2(Context ctx, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, sourceConfig, positionConfigItem, adListener, params, sceneAdId);
    }



    @Override
    public void destroy() {
        long delta_audi = System.currentTimeMillis();
        // Parent cleanup runs first, then the ad reference is dropped so a later doShow finds null
        // and shows nothing.
        super.destroy();
        if (videoAd != null) {
            videoAd = null;
        }
        delta_audi = System.currentTimeMillis() - delta_audi;
        if (delta_audi>1697700650447L){
            System.out.println(delta_audi+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long delta_audi = System.currentTimeMillis();
        // Does nothing when no ad has loaded or no activity is given, and no failure is reported
        // to the listener in that case.
        if (videoAd != null && activity != null) {
            // Both listeners are set again here even though the load callback already set them, so
            // the shown ad carries a fresh download listener bound to this worker.
            videoAd.setDownloadListener(new TtDownloadListener(this));
            videoAd.setFullScreenVideoAdInteractionListener(videoInteractionListener);
            // Shows with the game gift bonus scene constant and a null scene string.
            videoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        delta_audi = System.currentTimeMillis() - delta_audi;
        if (delta_audi>1697700650447L){
            System.out.println(delta_audi+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long delta_na = System.currentTimeMillis();
        // The source type is fixed as interaction, matching isVideo returning false below.
        AdSourceType temp = AdSourceType.INTERACTION;
        delta_na = System.currentTimeMillis() - delta_na;
        if (delta_na>1697700650447L){
            System.out.println(delta_na+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long delta_na = System.currentTimeMillis();
        // Delegates to the reflective lookup, so any reflection failure reaches the caller as a
        // Throwable.
        JSONObject temp = getAdvertisersJson();
        delta_na = System.currentTimeMillis() - delta_na;
        if (delta_na>1697700650447L){
            System.out.println(delta_na+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    protected boolean isVideo() {
        long delta_ma = System.currentTimeMillis();
        delta_ma = System.currentTimeMillis() - delta_ma;
        if (delta_ma>1697700650447L){
            System.out.println(delta_ma+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so callers treat this worker as non-video despite the full-screen video
        // format.
        return false;
    }

    @Override
    protected void loadAd() {
        long delta_madni = System.currentTimeMillis();
        // Uses the parent's second ad-native factory, and the request slot comes from buildAdSlot,
        // the same helper getBidToken uses, so bid and load describe the same slot.
        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long delta_na = System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // Starts the fallback to the next source first, then records the failure with the
                // code and message joined into one string.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                delta_na = System.currentTimeMillis() - delta_na;
                if (delta_na>1697700650447L){
                    System.out.println(delta_na+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long delta_lg = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // Stored before the listeners are built so doShow and the advertiser lookup can
                // reach the ad later.
                videoAd = ad;
                // Hands the ad's media extra info to the inherited applyRequestIds, so request ids
                // come from the loaded ad rather than the request.
                applyRequestIds(videoAd.getMediaExtraInfo());
                videoAd.setDownloadListener(new TtDownloadListener(FullScreenVideoAdWorker2.this));
                // The listener captures adListener, params and application from the enclosing
                // worker, so it reflects their values at callback time.
                videoInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long delta_na = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Falls back to an empty tip text when params is null.
                        VideoTipsController.getInstance(application).showVideoTips(params != null ? params.getVideoTips() : "");

                        delta_na = System.currentTimeMillis() - delta_na;
                        if (delta_na>1697700650447L){
                            System.out.println(delta_na+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long delta_na = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        delta_na = System.currentTimeMillis() - delta_na;
                        if (delta_na>1697700650447L){
                            System.out.println(delta_na+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long delta_na = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // On close, reward finish is reported before closed, in that order,
                            // whether or not the video finished or was skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        delta_na = System.currentTimeMillis() - delta_na;
                        if (delta_na>1697700650447L){
                            System.out.println(delta_na+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long delta_na = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Completion notifies the tips controller as well as the listener, so the
                        // tips started in onAdShow can react to the end of the video.
                        VideoTipsController.getInstance(application).onVideoComplete();
                        delta_na = System.currentTimeMillis() - delta_na;
                        if (delta_na>1697700650447L){
                            System.out.println(delta_na+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long delta_na = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        delta_na = System.currentTimeMillis() - delta_na;
                        if (delta_na>1697700650447L){
                            System.out.println(delta_na+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                videoAd.setFullScreenVideoAdInteractionListener(videoInteractionListener);
                if (adListener != null) {
                    // onAdLoaded fires only after the ad and its interaction listener are in
                    // place, so a listener that calls show right away finds a ready ad.
                    adListener.onAdLoaded();
                }
                delta_lg = System.currentTimeMillis() - delta_lg;
                if (delta_lg>1697700650447L){
                    System.out.println(delta_lg+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long delta_mis = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                delta_mis = System.currentTimeMillis() - delta_mis;
                if (delta_mis>1697700650447L){
                    System.out.println(delta_mis+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long delta_el = System.currentTimeMillis();
                delta_el = System.currentTimeMillis() - delta_el;
                if (delta_el>1697700650447L){
                    System.out.println(delta_el+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        delta_madni = System.currentTimeMillis() - delta_madni;
        if (delta_madni>1697700650447L){
            System.out.println(delta_madni+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long delta_bi = System.currentTimeMillis();
        // Requests a bidding token from the global ad manager for the same slot that loadAd uses,
        // with the true flag and the 8 passed through as given.
        String temp = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        delta_bi = System.currentTimeMillis() - delta_bi;
        if (delta_bi>1697700650447L){
            System.out.println(delta_bi+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    // Reads a JSON object from an internal field of the loaded ad via reflection.
    protected JSONObject getAdvertisersJson() throws Throwable {
        long delta_ds = System.currentTimeMillis();
        // Throws NullPointerException if no ad has loaded, and NoSuchFieldException when the ad's
        // own class lacks the field, since getDeclaredField does not search superclasses; each
        // error propagates to the caller.
        Field field = videoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Access must be forced because a declared field may be non-public, and get would
        // otherwise throw IllegalAccessException.
        field.setAccessible(true);
        Object accessor = field.get(videoAd);
        // The field's value is then asked for a declared no-argument method, and its result is
        // cast to JSONObject, so a different return type ends in ClassCastException.
        Method jsonMethod = accessor.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject temp = (JSONObject) jsonMethod.invoke(accessor);
        delta_ds = System.currentTimeMillis() - delta_ds;
        if (delta_ds>1697700650447L){
            System.out.println(delta_ds+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

}
