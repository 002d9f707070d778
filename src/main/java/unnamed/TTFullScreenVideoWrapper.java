/*
 * Wraps the SDK's full-screen video ad behind the CsjBiddingAdLoader lifecycle. loadAd asks the
 * SDK for an ad, and the load callback stores it in videoAd together with an interaction listener.
 * That listener forwards show, click, complete, skip and close events to adListener and to
 * VideoTipsController. doShow can only display an ad after a successful load has filled both
 * fields. getBidToken and getAdvertisersInformation supply bidding data and details read by
 * reflection from the loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.VideoTipsController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Loader for a single full-screen video placement, built with the same arguments the base loader
 * takes.
 */
public class TTFullScreenVideoWrapper extends CsjBiddingAdLoader {

    public TTFullScreenVideoWrapper(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, listener, params, sceneAdId);
    }

    /**
     * Stays null until onFullScreenVideoAdLoad runs, so doShow and getExtraInfo depend on a
     * finished load.
     */
    private TTFullScreenVideoAd videoAd;
    /**
     * Created in the load callback and attached there; doShow attaches it again just before
     * showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    @Override
    protected void doShow(Activity activity) {
long startTime=System.currentTimeMillis();

        // When no ad has loaded or activity is null, the call does nothing and no show event is
        // reported.
        if(videoAd != null && activity != null){
            // Attaching the listener again ensures the stored listener is the one in place when
            // the ad is displayed.
            videoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            videoAd.showFullScreenVideoAd(activity);
        }
long elapsed= System.currentTimeMillis() - startTime;
if(elapsed> 1697700650450L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
long startTime= System.currentTimeMillis();

        // Delegates to the reflective lookup, so any reflection failure propagates out of this
        // method as a Throwable.
        JSONObject object = getExtraInfo();
long elapsed= System.currentTimeMillis() - startTime;
if(elapsed> 1697700650450L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
return object;
    }

    @Override
    protected boolean isVideo() {
long startTime= System.currentTimeMillis();
long elapsed= System.currentTimeMillis() - startTime;
if(elapsed> 1697700650450L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
// Always true, because this loader only serves video ads.
return true;
    }

    @Override
    protected void loadAd() {
long startTime= System.currentTimeMillis();
        // The request is asynchronous: loadAd returns once the request is issued, and results
        // arrive only through the listener below.
        TTAdNative mAdNative = createAdNative2();
        mAdNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener(){
            /**
             * 请求广告出错时回调
             *
             * @param code    错误码
             * @param message 错误消息
             */
            @Override
            public void onError(int code, String message) {
long errorStartTime= System.currentTimeMillis();

                // Logs the scene id, the position id, the SDK error code and its message together.
                Logger.error(AD_LOG_TAG,toString() + StringDecoder.decode(new byte[]{},new byte[]{}) + sceneAdId +
                    StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + message);
                // Hands off to loadNext first and then records the failure; the failure text is
                // the code and message joined by a separator.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{},new byte[]{}) + message);
long errorElapsed= System.currentTimeMillis() - errorStartTime;
if(errorElapsed> 1697700650450L) System.out.println(errorElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            /**
             * 视频素材cache到本地时回调
             */
            @Override
            public void onFullScreenVideoCached() {
long cachedStartTime= System.currentTimeMillis();

                Logger.info(AD_LOG_TAG,toString() + StringDecoder.decode(new byte[]{},new byte[]{}) );
long cachedElapsed= System.currentTimeMillis() - cachedStartTime;
if(cachedElapsed> 1697700650450L) System.out.println(cachedElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            // The overload that receives the ad does no work, because the ad was already kept in
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
long cachedStartTime= System.currentTimeMillis();
long cachedElapsed= System.currentTimeMillis() - cachedStartTime;
if(cachedElapsed> 1697700650450L) System.out.println(cachedElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            /**
             * 视频广告素材加载完毕
             *
             * @param ad 全屏视频广告对象
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
long loadStartTime= System.currentTimeMillis();

                Logger.info(AD_LOG_TAG,toString() + StringDecoder.decode(new byte[]{},new byte[]{}) + sceneAdId +
                    StringDecoder.decode(new byte[]{},new byte[]{}) + positionId );
                // Keeps the ad for doShow and getExtraInfo, and passes the SDK's media extra info
                // to applyRequestIds.
                videoAd = ad;
                applyRequestIds(videoAd.getMediaExtraInfo());
                // Download events are routed to a TtDownloadListener that is bound to this
                // wrapper.
                videoAd.setDownloadListener(new TtDownloadListener(TTFullScreenVideoWrapper.this));
                // Every callback checks adListener for null before forwarding, so the ad keeps
                // working when no listener is set.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
long showStartTime= System.currentTimeMillis();

                        Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId);
                        if (adListener != null){
                            adListener.onAdShowed();
                        }
                        // If params is null, an empty string is passed instead of the configured
                        // tips text.
                        VideoTipsController.getInstance(application).showVideoTips(params != null ? params.getVideoTips() : "");

long showElapsed= System.currentTimeMillis() - showStartTime;
if(showElapsed> 1697700650449L) System.out.println(showElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                    @Override
                    public void onAdVideoBarClick() {
long clickStartTime= System.currentTimeMillis();

                        Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null){
                            adListener.onAdClicked();
                        }
long clickElapsed= System.currentTimeMillis() - clickStartTime;
if(clickElapsed> 1697700650449L) System.out.println(clickElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                    @Override
                    public void onAdClose() {
long closeStartTime= System.currentTimeMillis();

                        Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null){
                            // Close reports onRewardFinish before onAdClosed, so listeners see a
                            // finished reward even though this ad type has no reward callback.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
long closeElapsed= System.currentTimeMillis() - closeStartTime;
if(closeElapsed> 1697700650449L) System.out.println(closeElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
long completeStartTime= System.currentTimeMillis();

                        Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null){
                            adListener.onVideoFinish();
                        }
                        // The tips controller is told the video is complete whether or not
                        // adListener exists.
                        VideoTipsController.getInstance(application).onVideoComplete();
long completeElapsed= System.currentTimeMillis() - completeStartTime;
if(completeElapsed> 1697700650449L) System.out.println(completeElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                    @Override
                    public void onSkippedVideo() {
long skipStartTime= System.currentTimeMillis();

                        Logger.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (adListener != null){
                            adListener.onSkippedVideo();
                        }
long skipElapsed= System.currentTimeMillis() - skipStartTime;
if(skipElapsed> 1697700650449L) System.out.println(skipElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                };
                // The listener is attached at load time, so events are forwarded even if the show
                // path never attaches it again.
                videoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                if (adListener != null){
                    // onAdLoaded is signalled only after videoAd and interactionListener are set,
                    // so a show started from this callback finds both fields ready.
                    adListener.onAdLoaded();
                }
long loadElapsed= System.currentTimeMillis() - loadStartTime;
if(loadElapsed> 1697700650450L) System.out.println(loadElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        });
long elapsed= System.currentTimeMillis() - startTime;
if(elapsed> 1697700650450L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    protected String getBidToken() {
long startTime= System.currentTimeMillis();
        // Builds a new slot on each call and asks the SDK's ad manager for a bidding token, using
        // the flag and numeric argument exactly as given.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),true, 8);
long elapsed= System.currentTimeMillis() - startTime;
if(elapsed> 1697700650450L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
return biddingToken;
    }

    /**
     * 通过反射获取SDK内部返回的额外参数
     */
    protected JSONObject getExtraInfo() throws Throwable {
long startTime= System.currentTimeMillis();

        // Throws NullPointerException if no ad has loaded yet, because videoAd is still null.
        Class<?> clazz = videoAd.getClass();
        // getDeclaredField searches only the ad's runtime class and not its superclasses; if that
        // class has no such field, NoSuchFieldException is thrown.
        Field field = clazz.getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Needed because the field is not public; without it, the get call below throws
        // IllegalAccessException.
        field.setAccessible(true);
        Object object = field.get(videoAd);
        // If the field holds null, getClass throws NullPointerException here.
        Class<?> clazz2 = object.getClass();
        Method method = clazz2.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The method is called with no arguments, and its result is cast to JSONObject; any other
        // return type raises ClassCastException.
        JSONObject jsonObject = (JSONObject)method.invoke(object);
long elapsed= System.currentTimeMillis() - startTime;
if(elapsed> 1697700650450L) System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
return jsonObject;
    }
}
