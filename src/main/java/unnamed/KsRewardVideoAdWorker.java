/*
 * Loads a Kuaishou full-screen video ad through the KsAdSDK load manager and presents it to the
 * app as a reward video. loadAd defers the request until runIfSdkReady runs it, and the load
 * callbacks then either keep the first returned ad (with its request id and eCPM) and signal
 * onAdLoaded, or call loadNext and record the failure. The kept ad is the state shared by all
 * later calls: doShow wires SDK playback events to the IAdListener and plays it, and
 * getAdvertisersInformation reads its internal AdInfo. Both therefore need a successful load
 * first.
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
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsRewardVideoAdWorker extends KuaiShouRewardLoader {

    /**
     * Set only by a successful load callback; null until then, and doShow and
     * getAdvertisersInformation both depend on it.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;


    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsRewardVideoAdWorker(Context ctx, AdSource adp, PositionConfigBean.PositionConfigItem app, IAdListener adListener, AdWorkerParams appAdConfig, String sspAdConfig) {
        super(ctx, adp, app, adListener, appAdConfig, sspAdConfig);
    }

    /**
     * Sends an asynchronous request built from createSceneBuilder; the method returns at once and
     * all results arrive in the listener callbacks below.
     */
    private void requestFullScreenVideo() {
        final long functionStartTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(),new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                final long functionStartTime = System.currentTimeMillis();
                // Logs the SDK error code and message with decoded text around them.
                Logger4.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) +code+StringDecoder.decode(new byte[]{},new byte[]{}) + msg);
                // Calls loadNext first and only then records the failure, joining code and message
                // with a decoded separator.
                loadNext();
                loadFailStat(code+StringDecoder.decode(new byte[]{}, new byte[]{})+msg);
                final long functionEndTime = System.currentTimeMillis();
                if (functionEndTime - functionStartTime > 1697700650241L) {
                    System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                final long functionStartTime = System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all count as failure; when
                // the list has several ads, only the first is kept.
                if(adList != null && adList.size() > 0 && adList.get(0)!= null) {
                    fullScreenVideoAd = adList.get(0);
                    // Hands the ad's media extra info to the inherited request-id handling before
                    // the price is set or the listener hears of the load.
                    applyPlacementRequestId(fullScreenVideoAd.getMediaExtraInfo());
                    // A zero or negative eCPM leaves the current price untouched; otherwise the
                    // value is divided by 100, so 1250 becomes 12.5.
                    if (fullScreenVideoAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(fullScreenVideoAd.getECPM() / 100.0);
                    }
                    // Listeners learn of the load only after the ad, request id and price are in
                    // place, so a show triggered from onAdLoaded finds them ready.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }else {
                    loadNext();
                    // The empty-result case takes the same loadNext path as an SDK error, with
                    // only decoded text as the reason.
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                final long functionEndTime = System.currentTimeMillis();
                if (functionEndTime - functionStartTime > 1697700650241L) {
                    System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList){
                final long functionStartTime = System.currentTimeMillis();
                final long functionEndTime = System.currentTimeMillis();
                if (functionEndTime - functionStartTime > 1697700650241L) {
                    System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

        });
        final long functionEndTime = System.currentTimeMillis();
        if (functionEndTime - functionStartTime > 1697700650242L) {
            System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    protected void doShow(Activity activity) {
        final long functionStartTime = System.currentTimeMillis();
        // Nothing is shown and no listener is called when no ad is loaded, the SDK reports it no
        // longer enabled, or the activity is null.
        if(fullScreenVideoAd!= null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // Registered before showFullScreenVideoAd so that the play-start event, which drives
            // onAdShowed, can reach it.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    final long functionStartTime = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    final long functionEndTime = System.currentTimeMillis();
                    if (functionEndTime - functionStartTime > 1697700650241L) {
                        System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    final long functionStartTime = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Every dismissal reports onRewardFinish and then onAdClosed, in that order,
                    // whether or not the video played to the end or was skipped.
                    if (adListener != null) {
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    final long functionEndTime = System.currentTimeMillis();
                    if (functionEndTime - functionStartTime > 1697700650241L) {
                        System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    final long functionStartTime = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    final long functionEndTime = System.currentTimeMillis();
                    if (functionEndTime - functionStartTime > 1697700650241L) {
                        System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    final long functionStartTime = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                    final long functionEndTime = System.currentTimeMillis();
                    if (functionEndTime - functionStartTime > 1697700650241L) {
                        System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    final long functionStartTime = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + extra);
                    final long functionEndTime = System.currentTimeMillis();
                    if (functionEndTime - functionStartTime > 1697700650241L) {
                        System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    final long functionStartTime = System.currentTimeMillis();
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is reported when the video starts playing, not when the show
                    // call is made.
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                    final long functionEndTime = System.currentTimeMillis();
                    if (functionEndTime - functionStartTime > 1697700650241L) {
                        System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });

            // Forces portrait playback; the sound setting is applied to the built config
            // afterwards.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // For example, a mutedConfig of 1 calls setVideoSoundEnable(false), 2 calls it with
            // true, and 0 skips the call so the SDK default stays.
            if(mutedConfig != 0) {
                //非0时覆盖声音设置：1为静音，其他值开启声音
                videoPlayConfig.setVideoSoundEnable(mutedConfig != 1);
            }
            fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);

        }
        final long functionEndTime = System.currentTimeMillis();
        if (functionEndTime - functionStartTime > 1697700650242L) {
            System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        final long functionStartTime = System.currentTimeMillis();
        final long functionEndTime = System.currentTimeMillis();
        if (functionEndTime - functionStartTime > 1697700650242L) {
            System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        final long functionStartTime = System.currentTimeMillis();
        //通过反射读取广告对象内部的 AdInfo
        Field adInfoField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lifts access checks so a non-public field can be read; the value is then cast to AdInfo
        // and returned as is.
        adInfoField.setAccessible(true);
        AdInfo info = (AdInfo) adInfoField.get(fullScreenVideoAd);
        final long functionEndTime = System.currentTimeMillis();
        if (functionEndTime - functionStartTime > 1697700650242L) {
            System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return info;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        final long functionStartTime = System.currentTimeMillis();
        final long functionEndTime = System.currentTimeMillis();
        if (functionEndTime - functionStartTime > 1697700650242L) {
            System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        final long functionStartTime = System.currentTimeMillis();
        // The request is wrapped in a lambda so it runs only when runIfSdkReady decides the SDK is
        // usable; loadAd itself returns without waiting.
        runIfSdkReady(()-> requestFullScreenVideo());
        final long functionEndTime = System.currentTimeMillis();
        if (functionEndTime - functionStartTime > 1697700650242L) {
            System.out.println(functionEndTime - functionStartTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
