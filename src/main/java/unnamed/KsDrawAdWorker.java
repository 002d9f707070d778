/*
 * Loads a single draw-style video ad through KsAdSDK and, when shown, adds its view into the
 * banner container carried by the worker params. loadAd goes through runIfSdkReady to
 * requestDrawAd, whose load callback keeps the first returned ad in drawAd and builds
 * interactionListener, which forwards clicks and shows to the shared adListener. doShow and
 * getAdvertisersInformation both read drawAd, so they rely on a successful load having run first.
 * An empty result or an SDK error hands off to loadNext and records a load failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdWorker extends KuaiShouRewardLoader {

    /**
     * Created on each successful load and kept so doShow can set it again on the ad just before
     * the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;
    /**
     * Stays null until onDrawAdLoad gets a usable list; doShow checks for null, but
     * getAdvertisersInformation does not.
     */
    private KsDrawAd drawAd;

    public KsDrawAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adLogTag) {
        super(ctx, adSource, positionConfigItem, adListener, params, adLogTag);
    }


    private void requestDrawAd() {
                // The request comes from the base loader's createSceneBuilder, and the result
                // arrives only through the callback below, not as a return value.
                KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
                    @Override
                    public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                        Logger4.error(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only the first entry is used; a null list, an empty list or a null first
                        // element all take the failure branch.
                        if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                            drawAd = adList.get(0);

                            // Hands the ad's media extra info to the base loader before listeners
                            // hear onAdLoaded.
                            applyPlacementRequestId(drawAd.getMediaExtraInfo());

                            interactionListener = new KsDrawAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (adListener != null) {
                                        adListener.onAdClicked();
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    if (adListener != null) {
                                        adListener.onAdShowed();
                                    }
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                @Override
                                public void onVideoPlayError() {
                                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                @Override
                                public void onVideoPlayPause() {
                                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                @Override
                                public void onVideoPlayResume() {
                                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            };

                            drawAd.setAdInteractionListener(interactionListener);

                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            // On failure loadNext runs before the failure stat is recorded, the
                            // same order used in onError.
                            loadNext();
                            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Logger4.error(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                        // The stat reason joins the numeric error code and the SDK message with a
                        // decoded separator between them.
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    }
                });
    }

    @Override
    protected void doShow(Activity activity) {
                // Skips the show when the view returned for this activity already has a parent,
                // since Android's addView throws for a child that is already attached; a missing
                // container below also makes this a silent no-op.
                if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
                    if (params != null && params.getBannerContainer() != null) {
                        drawAd.setAdInteractionListener(interactionListener);
                        params.getBannerContainer().addView(drawAd.getDrawView(activity));
                    }
                }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
                // the SDK keeps its ad template in a private field, read it reflectively
                Field field = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                field.setAccessible(true);
                AdTemplate adTemplate = (AdTemplate) field.get(drawAd);

                // drawAd must be non-null here, or getClass throws; that and any reflection
                // failure propagate through the throws clause. A null template or an empty
                // adInfoList gives null instead of the first entry.
                if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
                    return adTemplate.adInfoList.get(0);
                }

                return null;
    }

    @Override
    public boolean isSupportCalculateECPM() {
                // Tells the base loader that eCPM can be calculated for this worker, independent
                // of whether an ad has loaded.
                return true;
    }

    @Override
    protected void loadAd() {
        // The request is only issued through runIfSdkReady, so its timing depends on that
        // base-class check.
        runIfSdkReady(()->{
            requestDrawAd();
        });
    }
}
