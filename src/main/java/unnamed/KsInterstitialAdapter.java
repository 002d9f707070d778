/*
 * Loads and shows one interstitial ad from the Ks ad SDK and relays its events to the shared ad
 * listener. loadAd hands loadInterstitial to runIfSdkReady, and that method sends a request
 * through the SDK load manager. A successful load keeps the first returned ad and its interaction
 * listener in fields. doShow and getAdvertisersInformation later read those fields. Load errors
 * and empty results both call loadNext and then loadFailStat, while events on a loaded ad are
 * forwarded to adListener when it is non-null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手广告
 */
public class KsInterstitialAdapter extends KuaiShouRewardLoader {

    /**
     * Null until a load returns at least one ad; doShow checks for null, but
     * getAdvertisersInformation does not.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Built at load time and attached to the ad again in doShow, so the same forwarding callbacks
     * stay in place for display.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String mChannel) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, mChannel);
    }

    private void loadInterstitial(){
        // The request is built from createSceneBuilder; results arrive asynchronously through the
        // anonymous listener below.
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                Logger4.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + code + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // loadNext runs before the failure is recorded; the recorded reason joins the
                // numeric code and the SDK message into one string.
                loadNext();
                loadFailStat(code + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // A null or empty list counts as a failure, so it takes the same loadNext and
                // loadFailStat path as onError.
                if (list == null || list.size() == 0) {
                    loadNext();
                    loadFailStat(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is used, and any further ads in the list are ignored.
                    interstitialAd = list.get(0);
                    applyPlacementRequestId(interstitialAd.getMediaExtraInfo());
                    // Click, show, page dismiss and skip are forwarded to adListener. Close is
                    // reported to adListener from onPageDismiss, while the video callbacks and the
                    // SDK's own onAdClosed only write a log line.
                    interactionListener = new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }
                        @Override
                        public void onAdShow() {
                            Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})+code+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})+extra);
                        }

                        @Override
                        public void onVideoPlayStart() {
                            Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

                        @Override
                        public void onVideoPlayEnd() {
                            Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

                        @Override
                        public void onSkippedAd() {
                            Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                    };
                    // The listener is attached before onAdLoaded is reported, so events from the
                    // ad are already forwarded when the caller learns the load succeeded.
                    interstitialAd.setAdInteractionListener(interactionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // With no loaded ad or a null activity, this returns silently and reports nothing to
        // adListener.
        if (interstitialAd != null && activity != null) {
            //设置插屏广告视频的播放页面参数
            KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                    .build();
            //设置插屏广告展示过程中的相关事件回调
            interstitialAd.setAdInteractionListener(interactionListener);

            // A mutedConfig of 0 leaves the SDK sound default untouched. A value of 1 sets sound
            // off, and any other nonzero value, for example 2, sets sound on.
            if (mutedConfig != 0) {
                ksVideoPlayConfig.setVideoSoundEnable(!(mutedConfig == 1));
            }
            //调用该方法展示插屏广告
            interstitialAd.showInterstitialAd(activity, ksVideoPlayConfig);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Reported to the base class as the INTERACTION source type.
        return AdSourceType.INTERACTION;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a non-public field of the ad object by reflection. If interstitialAd is null,
        // getClass throws a NullPointerException, and if the field is absent, getDeclaredField
        // throws; both propagate through the declared Throwable.
        Field field = interstitialAd.getClass().getDeclaredField(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        // Returns the first ad info entry, or null when the template is null or its list is empty.
        return adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Always reports that eCPM calculation is supported for this adapter.
        return true;
    }

    @Override
    protected void loadAd() {
        // The load is passed to runIfSdkReady as a callback instead of being called directly.
        runIfSdkReady(() -> {
            loadInterstitial();
        });
    }
}
