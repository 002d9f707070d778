/*
 * Loads and shows a Pangle (TTAdSdk) full-screen video ad for one ad position, building on the
 * bidding loader base class. loadAd builds a request slot with buildAdSlot6 and hands it to the
 * SDK's native loader. If the request fails, the position moves on through loadNext. If it
 * succeeds, the callback stores the ad and builds an interaction listener that forwards show,
 * click, close, complete and skip events to the shared IAdListener. doShow only works after a
 * successful load, because it reads the fullScreenVideoAd and adInteractionListener fields set in
 * that callback. getBidToken builds its slot with the same method, so the bid token and the load
 * request are described the same way.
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
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.VideoTipsController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoSource extends CsjBiddingAdLoader {

    public FullScreenVideoSource(Context context, AdSource baseSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(context, baseSource, adPosItem, adListener, params, requestId);
    }
    /**
     * The loaded ad, null until onFullScreenVideoAdLoad runs; doShow does nothing while it is
     * null, and readMediaExtraInfo needs it set or fails with a NullPointerException.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Created once per successful load and attached to the ad twice, at load time and again in
     * doShow, so the show uses the listener built for the ad currently held.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener adInteractionListener;

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot6();
        TTAdNative adNativeLoader = createAdNative2();
        // The result arrives later through this callback object; loadAd itself returns right after
        // issuing the request and reports nothing to adListener on its own.
        adNativeLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            /*
             * 生命周期方法，错误产生时回调
             */
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{},  new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{},  new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},  new byte[]{}) + code + StringDecoder.decode(new byte[]{},  new byte[]{}) + message);
                // A failed request passes the position on to the next source through loadNext, and
                // loadFailStat records the failure as one string joining the numeric SDK code and
                // message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{},  new byte[]{}) + message);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1697700650448L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
            }

            /*
             * 素材加载完成，可掉起广告但未缓存
             */
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd videoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{},  new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{},  new byte[]{}) + positionId);
                // The field is set before anything else, because applyRequestIds here and later
                // doShow and readMediaExtraInfo all read the ad from it.
                fullScreenVideoAd = videoAd;
                applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // The download listener is created with this source instance, so download events
                // for this ad go back to this loader.
                fullScreenVideoAd.setDownloadListener(new TtDownloadListener(FullScreenVideoSource.this));
                adInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},  new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{},  new byte[]{}) + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Starts the video tips overlay with the text from params, or an empty
                        // string when params is null.
                        VideoTipsController.getInstance(application).showVideoTips(params !=null?params.getVideoTips(): "");
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1697700650448L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1697700650448L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
                        if (adListener != null) {
                            // Every close sends onRewardFinish before onAdClosed, including a
                            // close after onSkippedVideo, so a listener that waits for a reward
                            // finish gets one from this full-screen source too.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1697700650448L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Paired with showVideoTips in onAdShow, so the tips controller learns
                        // that the video it was started for has finished.
                        VideoTipsController.getInstance(application).onVideoComplete();
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1697700650448L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},  new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1697700650448L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
                        }
                    }
                };
                // Attaching the listener here as well means callbacks flow even if the ad is shown
                // by a path other than doShow.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(adInteractionListener);
                if (adListener != null) {
                    // Load success is reported as soon as the material arrives, before caching;
                    // the SDK comment above notes the ad can already be shown uncached, and
                    // neither cached callback below notifies adListener.
                    adListener.onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1697700650448L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
            }

            /**
             * 视频缓存完成
             */
            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, toString() + StringDecoder.decode(new byte[]{},  new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1697700650448L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
            }

            // The overload that receives the ad does no work, so caching finishes without changing
            // any state in this source.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1697700650448L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
                }
                // 视频缓存完成
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * 构建穿山甲广告请求参数
     */
    private AdSlot buildAdSlot6() {
        long currentTimeMillis = System.currentTimeMillis();
        // The code id is the position id; the express size of 500 by 500, deep link support and
        // orientation value 1 are fixed for every request from this source.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.positionId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        // When a bid result is present, withBid attaches it so the SDK loads the won ad;
        // TextUtils.isEmpty treats null and "" alike, so either one gives a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Applied after the defaults above, so any builder field it sets replaces the value chosen
        // here.
        configureAdSlotBuilder(builder);
        AdSlot build = builder.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return build;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing needs both a loaded ad and an activity; if either is missing the method returns
        // without showing and without any callback to adListener.
        if (fullScreenVideoAd == null || activity == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1697700650448L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
            }
            return;
        }
        // A new download listener and the stored interaction listener are attached again right
        // before the show, so the show runs with this source's listeners.
        fullScreenVideoAd.setDownloadListener(new TtDownloadListener(FullScreenVideoSource.this));
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(adInteractionListener);
        // The ad is shown under the SDK's GAME_GIFT_BONUS scene with no custom scene name.
        fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1697700650448L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This full-screen source is reported as the reward video type, which fits the
        // onRewardFinish call it makes when the ad closes.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Any reflection failure in readMediaExtraInfo is passed on unchanged as a Throwable, so
        // the caller must handle a missing field or method.
        JSONObject readMediaExtraInfo = readMediaExtraInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return readMediaExtraInfo;
    }

    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        // A constant true: every ad from this source counts as video, whatever was loaded.
        return true;
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token is asked for with a slot from buildAdSlot6, so a bidAdm that is already set is
        // part of that slot; true and 8 are passed to the SDK's getBiddingToken call as they
        // stand.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 8);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return biddingToken;
    }

    // Reads the ad's inner data object through reflection and returns its JSON form
    protected JSONObject readMediaExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField looks only at the ad's own concrete class, not its superclasses, so a
        // field declared higher up or renamed in the SDK makes this throw NoSuchFieldException.
        Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},  new byte[]{}));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(fullScreenVideoAd);
        // getDeclaredMethod with no parameter types finds only a no-argument method declared on
        // the inner object's own class; a result that is not a JSONObject makes the cast throw
        // ClassCastException.
        Method declaredMethod = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},  new byte[]{}));
        JSONObject jSONObject = (JSONObject) declaredMethod.invoke(obj);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1697700650448L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return jSONObject;
    }
}
