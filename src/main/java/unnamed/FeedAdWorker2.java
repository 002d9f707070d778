/*
 * Loads one Kuaishou feed ad through the KsAdSDK load manager and sends its click, show and
 * dislike events to the worker's IAdListener. loadAd builds a scene for a single ad, using the
 * banner container's width when it is nonzero, and hands the request to runIfSdkReady. When the
 * callback succeeds it stores the ad and its interaction listener in fields. doShow later uses
 * those fields to add the ad's view to the banner container. On an error or an empty result it
 * calls loadNext and records a load failure. getAdvertisersInformation reads the ad's internal
 * AdInfo by reflection, so it needs a loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手信息流广告
 */
public class FeedAdWorker2 extends KuaiShouRewardLoader  {

    /**
     * Set only in onFeedAdLoad and null until a load succeeds. doShow does nothing while it is
     * null, and getAdvertisersInformation throws a NullPointerException on it.
     */
    private KsFeedAd feedAd;
    /**
     * Kept in a field so doShow can attach the same listener again before adding the view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public FeedAdWorker2(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem
            positionConfigItem, IAdListener adListener, AdWorkerParams params, String innerADChannel) {
        super(context, sourceConfig, positionConfigItem, adListener, params, innerADChannel);
    }

    /**
     * Returns at once; the outcome arrives later through the FeedAdListener callbacks, which
     * either report success to adListener or move on with loadNext.
     */
    private void requestFeedAd(KsScene.Builder builder){
        final long timstp =System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                final long timstp =System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+i+StringDecoder.decode(new byte[]{}, new byte[]{})+s);

                // The next source is requested first, and then the failure is recorded with the
                // SDK error code and message joined into one reason string.
                loadNext();
                loadFailStat(i+StringDecoder.decode(new byte[]{}, new byte[]{})+s);
                long use =System.currentTimeMillis()-timstp;
                if(use>1697700650244L){
                    System.out.println(use+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                final long timstp =System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first entry is used. A null list, an empty list or a null first entry
                // is treated as a failed load in the else branch, the same way as onError.
                if (list != null && list.size()>0 && list.get(0)!=null){
                    feedAd = list.get(0);
                    // The ad's media extra info is passed to the inherited applyPlacementRequestId
                    // as soon as the ad is stored, before any event is forwarded.
                    applyPlacementRequestId(feedAd.getMediaExtraInfo());
                    // The feed ad's video starts muted.
                    feedAd.setVideoSoundEnable(false);

                    // Maps click to onAdClicked, show to onAdShowed and dislike to onAdClosed,
                    // each guarded against a null adListener. The two download-tips dialog
                    // callbacks forward nothing.
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            final long timstp =System.currentTimeMillis();
                            Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) adListener.onAdClicked();
                            long use =System.currentTimeMillis()-timstp;
                            if(use>1697700650244L){
                                System.out.println(use+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            final long timstp =System.currentTimeMillis();
                            Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) adListener.onAdShowed();
                            long use =System.currentTimeMillis()-timstp;
                            if(use>1697700650244L){
                                System.out.println(use+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            final long timstp =System.currentTimeMillis();
                            Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) adListener.onAdClosed();
                            long use =System.currentTimeMillis()-timstp;
                            if(use>1697700650244L){
                                System.out.println(use+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long timstp =System.currentTimeMillis();
                            long use =System.currentTimeMillis()-timstp;
                            if(use>1697700650244L){
                                System.out.println(use+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long timstp =System.currentTimeMillis();
                            long use =System.currentTimeMillis()-timstp;
                            if(use>1697700650244L){
                                System.out.println(use+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // The listener is attached before onAdLoaded fires, so a show that the
                    // listener triggers straight away still reports its events.
                    feedAd.setAdInteractionListener(interactionListener);
                    if (adListener != null) adListener.onAdLoaded();
                }else{
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long use =System.currentTimeMillis()-timstp;
                if(use>1697700650244L){
                    System.out.println(use+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });

        long use = System.currentTimeMillis()-timstp;
        if(use>1697700650244L){
            System.out.println(use+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow( Activity activity) {
        final long timstp =System.currentTimeMillis();
        // Without a loaded ad or an activity, the method returns without adding anything.
        if (feedAd != null && activity != null) {

            // A view that already has a parent has been added once. Adding it again would make
            // Android's addView throw an IllegalStateException, so the method returns.
            if(feedAd.getFeedView(activity).getParent()!=null){
                return;
            }
            // Without params or a banner container there is nowhere to put the view, so nothing is
            // shown.
            if(params!=null && params.getBannerContainer()!=null){
                // The stored listener is set again just before the view is added.
                feedAd.setAdInteractionListener(interactionListener);
                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long use =System.currentTimeMillis()-timstp;
        if(use>1697700650244L){
            System.out.println(use+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        final long timstp =System.currentTimeMillis();
        // 通过反射读取广告对象内部的AdInfo
        Class<?> clazz = feedAd.getClass();
        final Field field = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo adinfo= (AdInfo) field.get(feedAd);

        long use =System.currentTimeMillis()-timstp;
        if(use>1697700650244L){
            System.out.println(use+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adinfo;
    }

    //判断是否支持自己计算ecpm
    @Override
    public boolean isSupportCalculateECPM(){

        final long timstp =System.currentTimeMillis();
        long use =System.currentTimeMillis()-timstp;
        if(use>1697700650244L){
            System.out.println(use+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true whatever the load state, so callers always treat this worker as able to
        // compute its own ECPM.
        return true;

    }

    @Override
    protected void loadAd() {
        final long timstp =System.currentTimeMillis();
        // adNum(1) matches onFeedAdLoad, which keeps only the first ad in the list.
        KsScene.Builder builder = createSceneBuilder();
        builder.adNum(1);
        if(params!=null &&params.getBannerContainer()!=null){
            int width = params.getBannerContainer().getWidth();
            // getWidth returns 0 before the container has been laid out. In that case no width is
            // set and the builder's default is used.
            if(width!=0){
                builder.width(width);
            }
        }
        // The request waits until runIfSdkReady runs it. The builder is captured here, so the
        // width is the one read when loadAd ran.
        runIfSdkReady(() -> {
            requestFeedAd(builder);
        });
        long use =System.currentTimeMillis()-timstp;
        if(use>1697700650244L){
            System.out.println(use+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
