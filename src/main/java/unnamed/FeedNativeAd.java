/*
 * Loads one feed ad from the TTAdSdk ad SDK and exposes it through the loader's base-class hooks.
 * loadAd builds an AdSlot with buildAdSlot2 and requests feed ads. On success, the callback keeps
 * the first ad in feedAd, wraps it in a CsjNativeAd, applies request ids and notifies adListener.
 * On error or an empty result, it calls loadNext. feedAd is the shared state:
 * getAdvertisersInformation reads it through reflection, doShow renders it, and destroy releases
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class FeedNativeAd extends CsjBiddingAdLoader {

    public FeedNativeAd(Context ctx, AdSource adSource,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener listener,
                        AdWorkerParams adWorkerParams,String sceneAdId) {
        super(ctx, adSource, positionConfigItem, listener, adWorkerParams,sceneAdId);

        // Set in the constructor, so every slot built by buildAdSlot2 calls supportRenderControl
        // unless the flag is changed later.
        renderControlEnabled = true;
    }

    /**
     * Builds the slot for both loadAd and getBidToken: one ad, 640x320 accepted image size, deep
     * links allowed, and the user id and extra data that the base class makes for the reward
     * callback.
     */
    private AdSlot buildAdSlot2() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid()) //用户id
                .setMediaExtra(makeRewardCallbackExtraData()) //附加参数
                .setOrientation(1); //期望视频的播放方向
        // Runs after the defaults above, so base-class settings are applied before the
        // render-control and bid options are added.
        configureAdSlotBuilder(adSlotBuilder);
        if(renderControlEnabled){
            adSlotBuilder.supportRenderControl();
        }
        // TextUtils.isEmpty treats both null and "" as empty, so only a real bid markup string
        // turns this into a bidding request.
        if(!TextUtils.isEmpty(bidAdm)){
            adSlotBuilder.withBid(bidAdm);
        }

        AdSlot adSlot = adSlotBuilder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Reads a declared field from the feed ad's superclass, forcing access with setAccessible. It
     * then calls a no-argument declared method on that field's value and casts the result to
     * JSONObject. A missing field or method throws and propagates through "throws Throwable". If
     * feedAd is still null, getClass throws NullPointerException, so this works only after
     * onFeedAdLoad has stored an ad.
     */
    protected JSONObject extractAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field metaField = feedAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        metaField.setAccessible(true);
        Object materialMeta = metaField.get(feedAd);
        Method toJsonMethod = materialMeta.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject)toJsonMethod.invoke(materialMeta);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }


    /**
     * Set in onFeedAdLoad, read by extractAdJson, released and nulled by destroy.
     */
    private TTFeedAd feedAd;

    @Override
    public void destroy(){
        long startTime = System.currentTimeMillis();
        // The base class is torn down first. The SDK ad is then destroyed and nulled, so a second
        // destroy call skips it.
        super.destroy();
        if(feedAd != null){
            feedAd.destroy();
            feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity argument is not used; rendering relies on the native ad data set up when
        // the load succeeded.
        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long startTime = System.currentTimeMillis();
        // Delegates to the reflection lookup, so it has the same need for a loaded feedAd.
        JSONObject adsInfo = extractAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adsInfo;
    }

    @Override
    protected void loadAd(){
        long startTime = System.currentTimeMillis();
        // The request completes asynchronously, so loadAd returns before either callback runs.
        createAdNative2().loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+ StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+code+StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                // The failure is handed on with loadNext, then recorded by loadFailStat as the
                // error code joined with the message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1697700650449L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+ StringDecoder.decode(new byte[]{}, new byte[]{})+positionId);
                // A null or empty list counts as a failed load: it calls loadNext but records no
                // failure statistic.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1697700650449L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, which matches the count of 1 requested in
                // buildAdSlot2.
                feedAd = ads.get(0);
                nativeAdData = new CsjNativeAd(feedAd,adListener,FeedNativeAd.this);
                // Request ids are taken from the media extra info of that same first ad.
                applyRequestIds(ads.get(0).getMediaExtraInfo());

                // adListener may be null, in which case the load finishes silently.
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1697700650449L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        // A fresh slot is built for the token request, so any bidAdm already set is attached to it
        // as well.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650449L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
