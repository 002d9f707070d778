/*
 * Loads a splash ad through the com.qq.e SDK in fetch-only mode and later displays it inside the
 * banner container supplied by the worker params. loadAd creates splashAd with a SplashADListener
 * that forwards SDK events to adListener and records eCPM and extra statistics once the ad
 * arrives. The hasLoaded flag set on arrival decides whether a later onNoAD is reported as a show
 * failure or as a load failure that moves on via loadNext. doShow, the reflection lookup and the
 * bidding notifications all work on the splashAd that loadAd created, so loadAd must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class GdtSplashAdapter extends GdtRewardVideoLoader {
    /**
     * Set once onVideoFinish has been sent, so that later countdown ticks do not send it again; it
     * is only ever set to true here.
     */
    private boolean videoFinished = false;
    /**
     * Stays null until loadAd runs; only the bidding methods check it for null before use.
     */
    private SplashAD splashAd;
    /**
     * Becomes true in onADLoaded and lets onNoAD tell a failure after a successful fetch from a
     * failure to fetch at all.
     */
    private boolean hasLoaded;


    public GdtSplashAdapter(Context context, AdSource configSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params,String sdkAppId) {
        super(context, configSource, positionConfigItem, adListener, params, sdkAppId);
    }

    /**
     * Shows the fetched ad only when a banner container exists, is attached to a window and the
     * activity is non-null and not finishing; otherwise it reports a show failure with code -500
     * instead of calling the SDK.
     */
    private void showInBannerContainer(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean ableShow = false;
        boolean hasBannerContainer = false;
        if (params != null && params.getBannerContainer() != null) {
            hasBannerContainer = true;
        }
        boolean activityStatusOK = false;
        if (activity != null && !activity.isFinishing()) {
            activityStatusOK = true;
        }
        // The && chain evaluates left to right, so getBannerContainer() is only dereferenced here
        // after hasBannerContainer has confirmed params and its container are non-null.
        ableShow = hasBannerContainer && params.getBannerContainer().isAttachedToWindow() && activityStatusOK;
        Logger4.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+ableShow);
        if (ableShow){
            // Relies on splashAd having been created by loadAd; the container check does not test
            // it.
            splashAd.showAd(params.getBannerContainer());
        } else {
            Logger4.error(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Elapsed milliseconds for this call are compared against a fixed threshold and printed
        // only when they exceed it; the other methods repeat this pattern.
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650288L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All display logic lives in showInBannerContainer; this override only wraps it in the
        // timing check.
        showInBannerContainer(activity);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650288L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 通过反射获取广告主信息
     */
    protected JSONObject reflectAdvertiserInfo() throws Throwable {
        // Walks five private fields in turn: the first is read from the grandparent class of
        // splashAd, the next three from each object's own runtime class, and the last from the
        // superclass of infoOwner. A missing field or a null object along the chain raises an
        // exception that propagates to the caller, as the method declares Throwable.
        long startTime = System.currentTimeMillis();
        Object delegate = ReflectUtil.getFieldValue(splashAd,splashAd.getClass().getSuperclass().getSuperclass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adImpl = ReflectUtil.getFieldValue(delegate,delegate.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adModel = ReflectUtil.getFieldValue(adImpl,adImpl.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object infoOwner = ReflectUtil.getFieldValue(adModel,adModel.getClass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object advertiserInfo = ReflectUtil.getFieldValue(infoOwner,infoOwner.getClass().getSuperclass(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A ClassCastException is raised here if the final field value is not a JSONObject; a null
        // value passes through as null.
        JSONObject advStr = (JSONObject)advertiserInfo;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650288L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advStr;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Delegates to reflectAdvertiserInfo, so any exception from the field chain reaches the
        // caller unchanged.
        JSONObject result = reflectAdvertiserInfo();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650288L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650288L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally; there is no check of whether an ad has been fetched.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650288L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally, matching the eCPM values applied in onADLoaded.
        return true;
    }

    @Override
    protected void loadAd() {
        long loadAdStart = System.currentTimeMillis();
        // One listener instance serves both the fetch and the later display, so its callbacks read
        // and write the shared hasLoaded and videoFinished flags.
        SplashADListener listener = new SplashADListener() {
            /**
             * 广告点击回调
             */
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Click, dismiss and present events are forwarded only when adListener is
                    // non-null; otherwise they are just logged.
                    adListener.onAdClicked();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650287L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            /**
             * 广告关闭回调
             */
            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650287L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            /**
             * 广告曝光回调
             */
            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650287L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            /**
             * 广告拉取成功回调
             */
            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime = System.currentTimeMillis();
                // The price and extras are applied before adListener.onAdLoaded, so they are
                // already in place when the listener reacts to the load.
                applyEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                hasLoaded = true;
                applyStatisticsExtras(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650287L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            /**
             * 广告开始展示回调
             */
            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650287L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告露出的剩余时间接口回调
             * @param millisUntilFinished 剩余毫秒数
             */
            @Override
            public void onADTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // onVideoFinish is sent on the first tick with 900 ms or less remaining. For
                // example, with ticks of 2900, 1900, 900 and 0 it fires at 900, and the 0 tick is
                // skipped because videoFinished is already true.
                if (millisUntilFinished <= 900){
                    if (adListener != null && !videoFinished){
                        Logger4.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+millisUntilFinished);
                        adListener.onVideoFinish();
                        videoFinished = true;
                    }
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650287L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            /**
             * 广告加载失败回调
             */
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // Code 500 and an empty message are the defaults that get reported when the SDK
                // passes a null AdError.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                Logger4.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+errorCode+StringDecoder.decode(new byte[]{}, new byte[]{})+errorMsg);
                loadSucceed = false;
                // After a successful fetch, the error is reported as a show failure. Before one,
                // the code reports the URL, records a load failure and calls loadNext.
                if(hasLoaded){
                    notifyShowFailed(errorCode, errorMsg);
                    showFailStat(errorCode+StringDecoder.decode(new byte[]{}, new byte[]{})+errorMsg);
                }else{
                    reportUrl("", 0, 3);
                    loadFailStat(errorCode+StringDecoder.decode(new byte[]{}, new byte[]{})+errorMsg);
                    loadNext();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1697700650287L) {
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // An empty or null s2sBidToken selects the constructor without a token; otherwise the
        // token is passed to the SDK as its last argument.
        if (TextUtils.isEmpty(s2sBidToken)){
            splashAd = new SplashAD(context,getPositionId(), listener,5000);
        } else {
            splashAd = new SplashAD(context,getPositionId(), listener,5000,s2sBidToken);
        }
        // Only fetches the ad; nothing is displayed until doShow calls showAd on the banner
        // container.
        splashAd.fetchAdOnly();
        long cost = System.currentTimeMillis() - loadAdStart;
        if (cost > 1697700650288L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingPrice(String price, int winner) {
        long startTime = System.currentTimeMillis();
        // A loss notification is sent only when an ad object exists, that is, after loadAd has
        // run; the fixed argument 1 is passed through as given.
        if (null != splashAd) {
            Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + price + StringDecoder.decode(new byte[]{},new byte[]{}) + winner);
            splashAd.sendLossNotification(winner, 1, price);
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650288L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingWin() {
        long startTime = System.currentTimeMillis();
        // Reports a win with the inherited bidPrice; this does nothing if loadAd has not yet
        // created splashAd.
        if (null != splashAd) {
            splashAd.sendWinNotification(bidPrice);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1697700650288L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
