/*
 * Loads a splash-screen ad through KsAdSDK's load manager and later puts the ad's view into the
 * banner container carried by the worker params. loadAd waits on runIfSdkReady and then calls
 * requestSplash. A non-null result is stored in splashAd and reported through onAdLoaded. An error
 * or a null ad goes to loadNext and loadFailStat instead. doShow, showSplashView and
 * getAdvertisersInformation all read splashAd, so a load must succeed before they can do anything;
 * display events are passed on to adListener or to notifyShowFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;

/**
 * Extends KuaiShouRewardLoader and uses its createSceneBuilder, runIfSdkReady, loadNext,
 * loadFailStat, applyPlacementRequestId and notifyShowFailed, plus the inherited adListener and
 * params fields.
 */
public class KuaishouSplashAdapter extends KuaiShouRewardLoader {

    /**
     * Stays null until onSplashScreenAdLoad delivers a non-null ad, and a later failed load leaves
     * the earlier value in place.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Passes every argument to the superclass unchanged, childPosId included; this class sets up
     * no state of its own.
     */
    public KuaishouSplashAdapter(Context ctx, AdSource sourceBean, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String childPosId) {
        super(ctx, sourceBean, positionConfigItem, adListener, adWorkerParams,childPosId);
    }

    /**
     * Sends an asynchronous request built from createSceneBuilder; the method returns at once, and
     * the outcome arrives later in one of the listener callbacks below.
     */
    private void requestSplash() {
        long ntm = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            // On a load error it logs the code and message, then calls loadNext, then calls
            // loadFailStat with the code and message joined into one string.
            @Override
            public void onError(int i, String s) {
                long ntm = System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {},new byte[] {}) + i + StringDecoder.decode(new byte[] {},new byte[] {}) + s);
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[] {},new byte[] {}) + s);
                long currentTimeMillis = System.currentTimeMillis() - ntm;
                if (currentTimeMillis > 1697700650245L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }

            // This count callback is taken and not acted on; success and failure are handled only
            // by the other two callbacks.
            @Override
            public void onRequestResult(int i) {
                long ntm = System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis() - ntm;
                if (currentTimeMillis > 1697700650245L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }

            // A null ad takes the same path as onError and returns early, so onAdLoaded is never
            // fired and splashAd is not overwritten.
            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long ntm = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {},new byte[] {}) + ksSplashScreenAd);
                if (ksSplashScreenAd == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[] {},new byte[] {}));
                    long currentTimeMillis = System.currentTimeMillis() - ntm;
                    if (currentTimeMillis > 1697700650245L) {
                        System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
                    }
                    return;
                }
                // The ad is stored before onAdLoaded fires, so a listener that reacts by calling
                // doShow finds splashAd already set.
                splashAd = ksSplashScreenAd;
                // The SDK's media extra info for this ad is handed to the superclass before the
                // load is announced.
                applyPlacementRequestId(splashAd.getMediaExtraInfo());
                // adListener may be null, and each callback in this class checks it before
                // forwarding.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long currentTimeMillis = System.currentTimeMillis() - ntm;
                if (currentTimeMillis > 1697700650245L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
        });
        long currentTimeMillis = System.currentTimeMillis() - ntm;
        if (currentTimeMillis > 1697700650246L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Asks the SDK for the ad view and links its events to this adapter. A click goes to
     * onAdClicked and a show start to onAdShowed. An end of display and a skip both go to
     * onAdClosed, and a show error goes to notifyShowFailed. The three download-dialog events are
     * not passed on.
     */
    private void showSplashView(Activity activity, ViewGroup container) {
        long ntm = System.currentTimeMillis();
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long ntm = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {},new byte[] {}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long currentTimeMillis = System.currentTimeMillis() - ntm;
                if (currentTimeMillis > 1697700650246L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long ntm = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {},new byte[] {}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long currentTimeMillis = System.currentTimeMillis() - ntm;
                if (currentTimeMillis > 1697700650246L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }

            // Show errors go through notifyShowFailed with the SDK's code and message rather than
            // straight to adListener.
            @Override
            public void onAdShowError(int i, String s) {
                long ntm = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {},new byte[] {}) + i + StringDecoder.decode(new byte[] {},new byte[] {}) + s);
                notifyShowFailed(i, s);
                long currentTimeMillis = System.currentTimeMillis() - ntm;
                if (currentTimeMillis > 1697700650246L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }

            @Override
            public void onAdShowStart() {
                long ntm = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {},new byte[] {}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long currentTimeMillis = System.currentTimeMillis() - ntm;
                if (currentTimeMillis > 1697700650246L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }

            // The download-dialog show, cancel and dismiss callbacks forward nothing.
            @Override
            public void onDownloadTipsDialogCancel() {
                long ntm = System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis() - ntm;
                if (currentTimeMillis > 1697700650246L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long ntm = System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis() - ntm;
                if (currentTimeMillis > 1697700650246L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long ntm = System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis() - ntm;
                if (currentTimeMillis > 1697700650246L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }

            @Override
            public void onSkippedAd() {
                long ntm = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {},new byte[] {}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long currentTimeMillis = System.currentTimeMillis() - ntm;
                if (currentTimeMillis > 1697700650246L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
                }
            }
        });
        // If getView returns null, nothing is added to the container and no failure is reported
        // from here.
        if (view != null) {
            container.addView(view);
        }
        long currentTimeMillis = System.currentTimeMillis() - ntm;
        if (currentTimeMillis > 1697700650246L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Shows only when the ad, the params and the banner container are all present; if any is
     * missing it returns without notifying anyone.
     */
    @Override
    protected void doShow(Activity activity) {
        long ntm = System.currentTimeMillis();
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            showSplashView(activity, params.getBannerContainer());
        }
        long currentTimeMillis = System.currentTimeMillis() - ntm;
        if (currentTimeMillis > 1697700650246L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }

    /**
     * Reads the ad template through reflection on splashAd's runtime class. getDeclaredField looks
     * only at fields declared on that exact class, so a missing field ends in
     * NoSuchFieldException, which the throws clause passes to the caller. Calling this before a
     * load succeeds fails, because splashAd is still null.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long ntm = System.currentTimeMillis();
        // The ad template is held in a private field of the SDK's splash ad object
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {},new byte[] {}));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);

        // The result is the first AdInfo in the template's list, or null when the template is null
        // or the list is empty.
        AdInfo adInfo = null;
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long currentTimeMillis = System.currentTimeMillis() - ntm;
        if (currentTimeMillis > 1697700650246L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return adInfo;
    }

    /**
     * Always true, for every instance, whether or not an ad has loaded.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long ntm = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - ntm;
        if (currentTimeMillis > 1697700650246L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
        return true;
    }

    /**
     * requestSplash runs only inside the runIfSdkReady callback, so loadAd can return before the
     * request is even sent.
     */
    @Override
    protected void loadAd() {
        long ntm = System.currentTimeMillis();
        runIfSdkReady(() -> {

            requestSplash();
        });
        long currentTimeMillis = System.currentTimeMillis() - ntm;
        if (currentTimeMillis > 1697700650246L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {},new byte[] {}));
        }
    }
}
