/*
 * Loads and shows a KsAdSDK full-screen video ad and passes its load and playback events on to the
 * shared IAdListener held by the base loader. loadAd requests the ad once runIfSdkReady allows it.
 * The load callback keeps the first non-null ad in fullScreenVideoAd, and doShow and
 * getAdvertisersInformation later read that field, so a load must succeed before either does
 * anything useful. An empty result or a load error calls loadNext and then records a failure stat.
 * doShow attaches an interaction listener that turns playback events into listener callbacks, then
 * plays the ad in portrait.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Relies on members of KuaiShouRewardLoader, namely adListener, AD_LOG_TAG, loadNext,
 * loadFailStat, createSceneBuilder, applyPlacementRequestId and runIfSdkReady, and overrides its
 * load, show and ad-information hooks for the full-screen format.
 */
public class FullScreenVideoAdWorker3 extends KuaiShouRewardLoader{



    public FullScreenVideoAdWorker3(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String loadSortId) {
        super(context, sourceConfig, positionConfigItem, adListener, adWorkerParams,loadSortId);
    }

    /**
     * Stays null until onFullScreenVideoAdLoad receives a list whose first element is non-null,
     * and a new successful load replaces it.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    @Override
    protected void loadAd() {
        long startTimeMillis = System.currentTimeMillis();
        // The request is handed to runIfSdkReady as a lambda instead of being made here, so the
        // base class decides when loadFullScreenVideoAd2 runs.
        runIfSdkReady(() -> loadFullScreenVideoAd2());
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - startTimeMillis;
        if (time > 1697700650243L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private void loadFullScreenVideoAd2() {
        long startTimeMillis = System.currentTimeMillis();
        // The request is asynchronous. This method returns before either callback runs, so
        // fullScreenVideoAd is still unset when control comes back.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTimeMillis = System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+code+StringDecoder.decode(new byte[]{},new byte[]{})+message);
                // loadNext runs before loadFailStat, so the fallback starts before the failure is
                // recorded. The stat text joins the SDK's error code and message around a decoded
                // separator.
                loadNext();
                loadFailStat(code+StringDecoder.decode(new byte[]{},new byte[]{})+message);
                long endTimeMillis = System.currentTimeMillis();
                long time = endTimeMillis - startTimeMillis;
                if (time > 1697700650242L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                long startTimeMillis = System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                // Two cases count as a failure and take the same fallback: a null or empty list,
                // and a list whose first element is null. Only index 0 is used, so a list of three
                // ads keeps the first and drops the other two.
                if(adList != null && adList.size()>0){
                    if(adList.get(0)!= null){
                        fullScreenVideoAd = adList.get(0);
                        // The request id is applied from the ad's media extra info before
                        // onAdLoaded fires, so a listener that reacts to the load already sees it
                        // set.
                        applyPlacementRequestId(fullScreenVideoAd.getMediaExtraInfo());
                        if(adListener!=null){
                            adListener.onAdLoaded();
                        }
                    }else{
                        loadNext();
                        loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }else{
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                long endTimeMillis = System.currentTimeMillis();
                long time = endTimeMillis - startTimeMillis;
                if (time > 1697700650242L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                // Takes no action. The ad is taken only from onFullScreenVideoAdLoad.
                long startTimeMillis = System.currentTimeMillis();
                long endTimeMillis = System.currentTimeMillis();
                long time = endTimeMillis - startTimeMillis;
                if (time > 1697700650242L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        });
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - startTimeMillis;
        if (time > 1697700650243L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    @Override
    protected void doShow(Activity activity) {
        long startTimeMillis = System.currentTimeMillis();
        // If there is no loaded ad, the ad reports itself as not enabled, or there is no activity,
        // nothing is shown and the listener receives no callback at all.
        if(fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null){
            // showLandscape(false) makes playback portrait. No other play options are set.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // The listener is attached before showFullScreenVideoAd, so callbacks from the very
            // start of playback are caught. A new listener is made on every show call.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTimeMillis = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                    if(adListener!= null) adListener.onAdClicked();
                    long endTimeMillis = System.currentTimeMillis();
                    long time = endTimeMillis - startTimeMillis;
                    if (time > 1697700650242L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                @Override
                public void onPageDismiss() {
                    long startTimeMillis = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                    if(adListener!= null) {
                        // Each dismissal reports onRewardFinish and then onAdClosed, in that
                        // order, whether the video was watched to the end or skipped.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    long endTimeMillis = System.currentTimeMillis();
                    long time = endTimeMillis - startTimeMillis;
                    if (time > 1697700650242L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                @Override
                public void onSkippedVideo() {
                    long startTimeMillis = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                    if(adListener!= null) {
                        // A skip is only passed on here. The reward-finish signal for a skipped
                        // video still comes later from onPageDismiss.
                        adListener.onSkippedVideo();
                    }
                    long endTimeMillis = System.currentTimeMillis();
                    long time = endTimeMillis - startTimeMillis;
                    if (time > 1697700650242L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTimeMillis = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                    if(adListener!= null){
                        // Signals the end of playback. Closing is reported separately, when the
                        // page is dismissed.
                        adListener.onVideoFinish();
                    }
                    long endTimeMillis = System.currentTimeMillis();
                    long time = endTimeMillis - startTimeMillis;
                    if (time > 1697700650242L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startTimeMillis = System.currentTimeMillis();
                    // A playback error is only logged together with its code and extra value. The
                    // listener is not told, and no fallback load is started.
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+code+StringDecoder.decode(new byte[]{},new byte[]{})+extra);
                    long endTimeMillis = System.currentTimeMillis();
                    long time = endTimeMillis - startTimeMillis;
                    if (time > 1697700650242L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                @Override
                public void onVideoPlayStart() {
                    long startTimeMillis = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                    // The showing is reported when video playback starts, not from a separate
                    // impression callback.
                    if(adListener!= null) adListener.onAdShowed();
                    long endTimeMillis = System.currentTimeMillis();
                    long time = endTimeMillis - startTimeMillis;
                    if (time > 1697700650242L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity , videoPlayConfig);
        }
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - startTimeMillis;
        if (time > 1697700650243L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    @Override
    public boolean isSupportCalculateECPM(){
        long startTimeMillis = System.currentTimeMillis();

        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - startTimeMillis;
        if (time > 1697700650243L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        // Always returns true, so the base class may treat this ad as one whose eCPM can be worked
        // out.
        return true;
    }
    @Override
    protected Object getAdvertisersInformation()throws Throwable{
        long startTimeMillis = System.currentTimeMillis();
        // reads the ad's AdInfo out of a private field via reflection
        Field  ksContentField =  fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        // setAccessible is needed because the field is declared inside the SDK's class. Without
        // it, the get call below would throw IllegalAccessException.
        ksContentField.setAccessible(true);
        AdInfo info = (AdInfo)(ksContentField.get(fullScreenVideoAd));
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - startTimeMillis;
        if (time > 1697700650243L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        return info;
    }

    @Override
    protected boolean isVideo() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long time = endTimeMillis - startTimeMillis;
        if (time > 1697700650243L) System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        // Always true, because this worker only ever handles video ads.
        return true;
    }
}
