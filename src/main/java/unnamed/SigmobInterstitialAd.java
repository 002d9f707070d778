/*
 * Wraps the Sigmob interstitial SDK so the ad framework can load, show and destroy one placement
 * through its loader base class. loadAd builds the request, creates the SDK ad object and a
 * listener that turns SDK callbacks into IAdListener events and stats, then starts a normal or
 * bid-token load. doShow later reattaches the same listener and shows the ad only once the SDK
 * reports it ready. The ad object and listener are shared fields, set in loadAd, used by doShow
 * and released by destroy, so loadAd must run before doShow can show anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

import java.util.HashMap;

/**
 * Sigmob interstitial loader; the base class supplies positionId, s2sBidToken, adListener, the
 * bidding mode check and the fail and next-source hooks used below.
 */
public class SigmobInterstitialAd extends SigmobBiddingLoader {
    /**
     * Created on each loadAd call and replaced by the next one; stays null until the first load,
     * which doShow and destroy both check for.
     */
    private WindInterstitialAd interstitialAd;
    /**
     * Kept as a field so doShow can attach the same listener again right before showing; destroy
     * sets it to null.
     */
    private WindInterstitialAdListener interstitialListener;

    public SigmobInterstitialAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
                // The base class is torn down first, then the SDK ad object is released.
                super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialListener = null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1697700650210L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
                try {
            // If the ad is missing or not yet ready, nothing is shown and no failure stat is sent,
            // so the caller gets no callback in that case.
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.setWindInterstitialAdListener(interstitialListener);
                // An empty map is passed as the show options, so no extra options go to the SDK.
                interstitialAd.show(new HashMap<>());
            }
        } catch (Exception e) {
            // Any exception thrown while showing is reported as a show failure using the exception
            // message, which may itself be null.
            showFailStat(e.getMessage());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1697700650210L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Reported as FULL_VIDEO rather than a plain interstitial type, so the framework files
        // this source under full-screen video.
        AdSourceType rst = AdSourceType.FULL_VIDEO;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1697700650210L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        // Always true, so the framework handles this interstitial as video content.
        boolean rst = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1697700650210L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
                WindInterstitialAdRequest windInterstitialAdRequest =
                new WindInterstitialAdRequest(positionId, makeRewardCallbackUserid(), null);

        // Maps each SDK callback onto the framework listener; every forwarding call checks
        // adListener for null first, so a loader without a listener still runs its logging and
        // stats.
        interstitialListener = new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdClicked(String s) {
                long startTime = System.currentTimeMillis();
                                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1697700650210L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onInterstitialAdClosed(String s) {
                long startTime = System.currentTimeMillis();
                                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // onRewardFinish is sent before onAdClosed, so listeners see the reward finish
                    // before the close.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1697700650210L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
                long startTime = System.currentTimeMillis();
                                // loadNext runs before the error is logged and recorded, so the
                                // next ad source starts loading even if stat reporting fails
                                // later.
                                loadNext();
                String error = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                // With a null SDK error the default string is kept; otherwise the text is the
                // error code followed by the error's toString().
                if (windAdError != null) {
                    error = windAdError.getErrorCode() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // A load error only reaches the framework through loadNext and this stat; no
                // adListener callback is sent for it.
                loadFailStat(error);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1697700650210L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                long startTime = System.currentTimeMillis();
                                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Only this callback tells the framework the ad can be shown; doShow
                    // separately checks isReady on the SDK object.
                    adListener.onAdLoaded();
                }

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1697700650210L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPlayEnd(String s) {
                long startTime = System.currentTimeMillis();
                                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Playback reaching its end is reported as video finish, apart from the close
                    // event.
                    adListener.onVideoFinish();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1697700650210L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String s) {
                long startTime = System.currentTimeMillis();
                                String error = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                if (windAdError != null) {
                    // Built the same way as the load error text: the error code, then toString(),
                    // or the default string when the error is null.
                    error = windAdError.getErrorCode() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // A play error is recorded as a show failure only; no adListener callback is sent,
                // and no next source is loaded.
                showFailStat(error);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1697700650210L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onInterstitialAdPlayStart(String s) {
                long startTime = System.currentTimeMillis();
                                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // The framework is told the ad is showing when playback starts, not when
                    // show() is called.
                    adListener.onAdShowed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1697700650210L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {
                long startTime = System.currentTimeMillis();
                                // Preload failure is only logged; the real load result comes
                                // through onInterstitialAdLoadError or
                                // onInterstitialAdLoadSuccess.
                                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1697700650210L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                long startTime = System.currentTimeMillis();
                                // Preload success is only logged and sends no framework event.
                                Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1697700650210L) {
                    System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        interstitialAd = new WindInterstitialAd(windInterstitialAdRequest);
        // The listener is attached before loadAd so that no load callback can arrive before it is
        // set.
        interstitialAd.setWindInterstitialAdListener(interstitialListener);
        // The bid token path is used only in bidding mode with a non-empty token; bidding mode
        // with an empty or null token falls back to a plain loadAd().
        if (isBiddingMode() && !TextUtils.isEmpty(s2sBidToken)) {
            interstitialAd.loadAd(s2sBidToken);
        } else {
            interstitialAd.loadAd();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1697700650210L) {
            System.out.println(endTime - startTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
