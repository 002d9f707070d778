/*
 * Wraps a Baidu template interstitial ad so the loading framework of the parent class can load,
 * price, show and report it. loadAfterInit creates the SDK ad, stores it in expressAd, attaches a
 * listener and starts the request. The listener turns SDK failures into failure statistics plus a
 * move to the next source, and turns other SDK events into loaded, shown, clicked and closed calls
 * on adListener. doShow and the bidding-loss report skip the SDK while expressAd is null, and
 * buildAdObject reads expressAd by reflection, so all of them depend on loadAfterInit having run
 * first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度模板插屏广告适配类
 */
public class ExpressInterstitialAdapter extends EcpmAdLoader {

    /**
     * SDK ad instance, null until loadAfterInit runs; each load replaces it, and the show,
     * loss-report and reflection paths all act on whichever instance it currently holds.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * Passes everything to the parent unchanged; no SDK object is created here, so constructing
     * the adapter starts no request.
     */
    public ExpressInterstitialAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    /**
     * Runs the parent's loss handling first, then, only if an SDK ad exists, tells Baidu it lost
     * the auction, passing this adapter's ECPM label and a statistics map built from the winning
     * loader.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winAdLoader) {
        long pt = System.currentTimeMillis();
        super.biddingECPMLoss(winAdLoader);
        if (expressAd != null) {
            String ecpm = getEcpmLabel();
            HashMap<String, Object> extra = buildSourceStatistics(winAdLoader);
            Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra.toString());
            // Receives the same ecpm string and map that were just logged, so the log line shows
            // exactly what was sent to the SDK.
            expressAd.biddingFail(ecpm, extra);
        }

        long elapsed = System.currentTimeMillis() - pt;
        if (elapsed > 1697700650400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows only when an SDK ad exists and reports itself ready; otherwise it reports a show
     * failure with code -100, the same code used when exposure fails, so the code alone does not
     * tell a not-ready ad from a failed exposure.
     */
    @Override
    protected void doShow(Activity activity) {
        long pt = System.currentTimeMillis();
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - pt;
        if (elapsed > 1697700650400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Classifies this adapter's ads as the INTERACTION source type for the framework.
     */
    @Override
    protected AdSourceType getAdSourceType() {

        long pt = System.currentTimeMillis();
        AdSourceType r = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - pt;
        if (elapsed > 1697700650400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    /**
     * Leaves the decision about ECPM calculation entirely to the parent.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long pt = System.currentTimeMillis();
        boolean r = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - pt;
        if (elapsed > 1697700650400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * The listener and request parameters are attached before load(), since load() starts the
     * request whose results arrive only through that listener.
     */
    @Override
    protected void loadAfterInit() {
        long pt = System.currentTimeMillis();
        //创建动态模板广告
        expressAd = new ExpressInterstitialAd(application, positionId);
        //set AppSid
        expressAd.setAppSid(AdConfig2.getInstance().getBaiduAppSid());
        //set listener
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            // Only logs; the framework is not told the ad loaded here, that happens in
            // onVideoDownloadSuccess.
            @Override
            public void onADLoaded() {
                long pt = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - pt;
                if (elapsed > 1697700650399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Records the error code and message, then hands control to the next ad source through
            // loadNext; onNoAd does the same, so both failure kinds end this adapter's attempt the
            // same way.
            @Override
            public void onAdFailed(int errorCode, String message) {
                long pt = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(errorCode, message);
                loadNext();

                long elapsed = System.currentTimeMillis() - pt;
                if (elapsed > 1697700650399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long pt = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(errorCode, message);
                loadNext();

                long elapsed = System.currentTimeMillis() - pt;
                if (elapsed > 1697700650399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An exposure failure after show is reported as a show failure with code -100.
            @Override
            public void onADExposureFailed() {
                long pt = System.currentTimeMillis();
                notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - pt;
                if (elapsed > 1697700650399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long pt = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adListener may be null, so each forwarding callback checks it first; with no
                // listener the event is simply dropped.
                if (adListener != null) adListener.onAdShowed();

                long elapsed = System.currentTimeMillis() - pt;
                if (elapsed > 1697700650399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long pt = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) adListener.onAdClicked();

                long elapsed = System.currentTimeMillis() - pt;
                if (elapsed > 1697700650399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Cache success and failure are only logged; neither changes load state or informs the
            // listener.
            @Override
            public void onAdCacheSuccess() {
                long pt = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - pt;
                if (elapsed > 1697700650399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long pt = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - pt;
                if (elapsed > 1697700650399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long pt = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - pt;
                if (elapsed > 1697700650399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the close to the listener so the framework can finish this show.
            @Override
            public void onAdClose() {
                long pt = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //广告已关闭回调
                if (adListener != null)
                    adListener.onAdClosed();

                long elapsed = System.currentTimeMillis() - pt;
                if (elapsed > 1697700650399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This is the point where the framework learns the ad loaded.
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long pt = System.currentTimeMillis();
                //视频素材下载完成

                if (isSpecialProperty()) {
                    // When isSpecialProperty holds, the SDK's ECPM level string is parsed to a
                    // double and stored as the current price before onAdLoaded is sent, so bidding
                    // sees the price as soon as the load is reported.
                    double priceD = parseEcpm(expressAd.getECPMLevel());
                    setCurADSourceEcpmPrice(priceD);
                }

                // Without a listener neither the log nor onAdLoaded runs, though the price above
                // is still stored.
                if (adListener != null) {

                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adListener.onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - pt;
                if (elapsed > 1697700650399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; it neither records a failure statistic nor calls loadNext, so this path
            // gives the framework no load result.
            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long pt = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - pt;
                if (elapsed > 1697700650399L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        //发起请求
        expressAd.setRequestParameters(buildBaiduRequest().build());
        // Returns at once; success or failure arrives later through the listener set above.
        expressAd.load();

        long elapsed = System.currentTimeMillis() - pt;
        if (elapsed > 1697700650400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks two non-public fields by reflection: first a field of the SDK ad object, then a field
     * of the value found there, and returns that second value as the ad object. A missing field
     * makes ReflectUtils throw, and the throws clause passes that to the caller.
     */
    @Override
    protected Object buildAdObject() throws Throwable {
        long pt = System.currentTimeMillis();
        Object r = null;
        // The field name is produced by StringDecoder, so a change in the SDK's internal layout
        // breaks this lookup at run time rather than at compile time.
        Object currentAdResponse = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils relfect = ReflectUtils.reflect(currentAdResponse);
        Object bdAdSource = relfect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        r = bdAdSource;
        long elapsed = System.currentTimeMillis() - pt;
        if (elapsed > 1697700650400L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
