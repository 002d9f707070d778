/*
 * Adapts a reward-video ad from the KsAdSDK to the shared ad loader: loadAd requests an ad, keeps
 * the first one returned and reports onAdLoaded, or hands over to loadNext and records a
 * load-failure stat. doShow then registers an interaction listener that relays the SDK's playback,
 * click, reward and dismiss events to adListener, starts a monitor under monitorKey and plays the
 * ad. The monitor is stopped again when playback starts or fails. rewardVideoAd is the state the
 * methods share: it is set by a successful load and read by doShow and getAdvertisersInformation,
 * so both must run after a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class KsRewardAdapter extends KuaiShouRewardLoader {
    /**
     * Holds the ad kept from the last successful load. It stays null until onRewardVideoAdLoad
     * receives a usable list.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * The key under which AdActionControl monitors this adapter's show. It is started in doShow
     * and stopped on play start or play error.
     */
    private String monitorKey;
    private ArrayList<String> monitorIds;
    public KsRewardAdapter(Context ctx, AdSource parallelSourceBean, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams adWorkerParams, String remoteECPM) {
        super(ctx, parallelSourceBean, item, adListener, adWorkerParams, remoteECPM);
        // Adds the position type and this object's hashCode to the prefix, so two adapters for the
        // same position type get different keys whenever their hash codes differ.
        monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{})+item.getAdPositionType()+hashCode();
        monitorIds = new ArrayList<>();
        // This single-entry list is what startMonitor receives in doShow.
        monitorIds.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Builds the request from createSceneBuilder and hands it to the SDK's load manager. The
     * outcome comes back asynchronously through the listener below, not as a return value.
     */
    private void requestRewardVideo(){
        long startTimems  = System.currentTimeMillis();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTimems  = System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+code+StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
                // A load error moves on to the next source first and then records the failure stat
                // with the code and message joined into one string.
                loadNext();
                loadFailStat(code+StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
                long spentMs =  ( System.currentTimeMillis() - startTimems);
                if(spentMs >1697700650240L){
                    System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long startTimems  = System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a list whose first element is null are all
                // treated as a failed load. Only element 0 is used, and any further ads are
                // ignored.
                if(list == null || list.size()<=0 || list.get(0)==null){
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }else {
                    rewardVideoAd = list.get(0);
                    // Passes the ad's media extra info to the base class before the listener hears
                    // onAdLoaded, so whatever it records is in place before any show can begin.
                    applyPlacementRequestId(rewardVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long spentMs =  ( System.currentTimeMillis() - startTimems);
                if(spentMs >1697700650240L){
                    System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long startTimems  = System.currentTimeMillis();
                long spentMs =  ( System.currentTimeMillis() - startTimems);
                if(spentMs >1697700650240L){
                    System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long spentMs =  ( System.currentTimeMillis() - startTimems);
        if(spentMs >1697700650241L){
            System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    protected void doShow(Activity activity) {
        long startTimems  = System.currentTimeMillis();
        // If the ad is missing, no longer enabled, or activity is null, nothing is shown and no
        // listener callback fires; the call simply returns.
        if(rewardVideoAd != null &&
                rewardVideoAd.isAdEnable() && activity != null){
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraType) {
                    long startTimems  = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})+extraType);
                    // Only extra-reward type 1 is forwarded, and only to listeners that implement
                    // IAdListener2, as an empty ExtraRewardInfo. Every other type is only logged
                    // as a warning.
                    if(extraType == 1){
                        if(adListener != null && adListener instanceof IAdListener2){
                            ((IAdListener2)adListener).onAdExtraReward(new com.telmeno.core.adcore.core.bean.ExtraRewardInfo());
                        }
                    }else {
                        Logger4.warn(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+extraType+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long spentMs =  ( System.currentTimeMillis() - startTimems);
                    if(spentMs >1697700650240L){
                        System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onRewardStepVerify(int taskType, int currentStep) {
                    long startTimems  = System.currentTimeMillis();
                    long spentMs =  ( System.currentTimeMillis() - startTimems);
                    if(spentMs >1697700650240L){
                        System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onAdClicked() {
                    long startTimems  = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(adListener != null ) {
                        // The click-same flag is written into the statistics bean before the click
                        // is forwarded, and only when a listener exists.
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        adListener.onAdClicked();
                    }
                    long spentMs =  ( System.currentTimeMillis() - startTimems);
                    if(spentMs >1697700650240L){
                        System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTimems  = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(adListener != null) {
                        mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                        // Dismissing the page reports reward-finish first and then closed, in that
                        // order, whether or not the reward was verified.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    long spentMs =  ( System.currentTimeMillis() - startTimems);
                    if(spentMs >1697700650240L){
                        System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    long startTimems  = System.currentTimeMillis();
                    // Stops the monitor that doShow started, because playback that fails never
                    // reaches onVideoPlayStart, where it would otherwise be stopped.
                    AdActionControl.getInstance().stopMonitor(monitorKey);
                    Logger4.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+i+ StringDecoder.decode(new byte[]{}, new byte[]{})+i1);
                    showFailStat(i+StringDecoder.decode(new byte[]{}, new byte[]{})+i1);
                    // The first SDK code becomes the error code, and the second is appended to a
                    // prefix to form the message.
                    notifyShowFailed(i,StringDecoder.decode(new byte[]{}, new byte[]{})+i1);
                    long spentMs =  ( System.currentTimeMillis() - startTimems);
                    if(spentMs >1697700650240L){
                        System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    long startTimems  = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    long spentMs =  ( System.currentTimeMillis() - startTimems);
                    if(spentMs >1697700650240L){
                        System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTimems  = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                    long spentMs =  ( System.currentTimeMillis() - startTimems);
                    if(spentMs >1697700650240L){
                        System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTimems  = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The boolean that stopMonitor returns is kept as the show-with-view flag.
                    boolean isShowWithView = AdActionControl.getInstance().stopMonitor(monitorKey);
                    mStatisticsAdBean.setIsShowWithView(isShowWithView);
                    // Records whether saveResuourceId reports the placement request id as a
                    // repeated resource, before onAdShowed is sent.
                    boolean result = AdActionControl.getInstance().  saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}),mStatisticsAdBean.getPlacementRequestId());
                    mStatisticsAdBean.setIsSameResource(result);
                    if(adListener != null){
                        adListener.onAdShowed();
                    }
                    long spentMs =  ( System.currentTimeMillis() - startTimems);
                    if(spentMs >1697700650240L){
                        System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onRewardVerify() {
                    long startTimems  = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(adListener != null){
                        adListener.onStimulateSuccess();
                    }
                    long spentMs =  ( System.currentTimeMillis() - startTimems);
                    if(spentMs >1697700650240L){
                        System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // showLandscape(false) asks the SDK for portrait playback.
            KsVideoPlayConfig playConfig = new  KsVideoPlayConfig.Builder().showLandscape(false).build();
            // mutedConfig 0 keeps the SDK default, 1 mutes the video
            if(mutedConfig != 0){
                // A value of 1 turns sound off, and any other non-zero value turns it on; for
                // example, mutedConfig 2 gives setVideoSoundEnable(true).
                playConfig.setVideoSoundEnable(mutedConfig != 1);
            }
            // The monitor must be running before showRewardVideoAd, since the play-start and
            // play-error callbacks stop it.
            AdActionControl.getInstance().startMonitor(monitorKey,monitorIds);
            rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
        long spentMs =  ( System.currentTimeMillis() - startTimems);
        if(spentMs >1697700650241L){
            System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTimems  = System.currentTimeMillis();
        // the ad info is held in a private field of the SDK's ad object
        Field declaredField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible is needed because get would otherwise throw IllegalAccessException on a
        // private field.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(rewardVideoAd);
        long spentMs =  ( System.currentTimeMillis() - startTimems);
        if(spentMs >1697700650241L){
            System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTimems  = System.currentTimeMillis();
        long spentMs =  ( System.currentTimeMillis() - startTimems);
        if(spentMs >1697700650240L){
            System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected boolean isVideo() {
        long startTimems  = System.currentTimeMillis();
        long spentMs =  ( System.currentTimeMillis() - startTimems);
        if(spentMs >1697700650240L){
            System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long startTimems  = System.currentTimeMillis();
        // The request is not sent directly but passed to runIfSdkReady, so requestRewardVideo runs
        // only when that base-class check lets it.
        runIfSdkReady(() -> {
            requestRewardVideo();
        } );
        long spentMs =  ( System.currentTimeMillis() - startTimems);
        if(spentMs >1697700650240L){
            System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a show failure to the listener in the richest form it accepts. An IAdListener2
     * receives an ErrorInfo carrying the code and message, a plain IAdListener gets the call
     * without details, and a null listener gets nothing.
     */
    protected void notifyShowFailed(int errorCode, String errorMsg){
        long startTimems  = System.currentTimeMillis();
        if(adListener != null) {
            if(adListener instanceof IAdListener2){
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errorCode,errorMsg));
            }else{
                adListener.onAdShowFailed();
            }
        }
        long spentMs =  ( System.currentTimeMillis() - startTimems);
        if(spentMs >1697700650241L){
            System.out.println(spentMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
