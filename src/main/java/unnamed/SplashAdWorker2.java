/*
 * Loads and shows a splash ad through the splash ad SDK and forwards its events to the shared
 * IAdListener. loadAd builds the request from the inherited positionId and bestWaiting, creates
 * the splash object with a listener, and loads either with a server bid token or plainly. doShow
 * shows the ad in the params' banner container once it reports ready, and destroy releases it. A
 * load failure moves on to the next layer through loadNext and records the failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

public class SplashAdWorker2 extends SigmobBiddingLoader {

    /**
     * Null until the first loadAd and again after destroy, so doShow and destroy both null-check
     * it; each loadAd replaces it with a new instance.
     */
    private WindSplashAD splashAd;

    public SplashAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem logicPosInfo, IAdListener adListener, AdWorkerParams params, String key) {
        super(context, adSource, logicPosInfo, adListener, params, key);
    }

    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        // The base class is torn down before the SDK object; the field is then cleared so a later
        // doShow shows nothing.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = null;
        long time_end = System.currentTimeMillis();
        if(time_end - time > 1697700650209L) {
            System.out.println(time_end - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long time = System.currentTimeMillis();
        // When the ad is missing or not ready, nothing is shown and no show failure is reported.
        if(splashAd != null  && splashAd.isReady()){
            splashAd.show(params.getBannerContainer());
        }
        long time_end = System.currentTimeMillis();
        if(time_end - time > 1697700650209L) {
            System.out.println(time_end - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        // This loader always reports the SPLASH source type.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long time_end = System.currentTimeMillis();
        if(time_end - time > 1697700650209L) {
            System.out.println(time_end - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    protected void loadAd() {
        long time = System.currentTimeMillis();
        // The request carries the position id, the user id from makeRewardCallbackUserid, and null
        // for its third argument.
        WindSplashAdRequest wsar = new WindSplashAdRequest(positionId, makeRewardCallbackUserid(), null);
        // Passing false leaves the SDK's automatic hiding of the ad enabled.
        wsar.setDisableAutoHideAd(false);
        // bestWaiting is divided by 1000 with truncation, e.g. 3500 gives a fetch delay of 3 and
        // any value under 1000 gives 0.
        wsar.setFetchDelay((int) (bestWaiting / 1000));
        splashAd = new WindSplashAD(wsar, new WindSplashADListener() {
            @Override
            public void onSplashAdClick(String s) {
                long time = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each forwarding callback checks adListener for null, so a worker without a
                // listener still loads and logs.
                if(adListener != null){
                    adListener.onAdClicked();
                }
                long time_end = System.currentTimeMillis();
                if(time_end - time > 1697700650208L) {
                    System.out.println(time_end - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdClose(String s) {
                long time = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    // A close reports onRewardFinish before onAdClosed, so listeners receive both
                    // for a splash ad.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long time_end = System.currentTimeMillis();
                if(time_end - time > 1697700650208L) {
                    System.out.println(time_end - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String s) {
                long time = System.currentTimeMillis();
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Without an error object the message keeps its default text; otherwise it is the
                // error code, a separator and the error's toString.
                if(windAdError != null){
                    errorMsg = windAdError.getErrorCode()+StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                //加载失败，加载下一层
                loadNext();
                loadFailStat(errorMsg);
                long time_end = System.currentTimeMillis();
                if(time_end - time > 1697700650208L) {
                    System.out.println(time_end - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdLoadSuccess(String s) {
                long time = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdLoaded();
                }
                long time_end = System.currentTimeMillis();
                if(time_end - time > 1697700650208L) {
                    System.out.println(time_end - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdShow(String s) {
                long time = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener != null){
                    adListener.onAdShowed();
                }
                long time_end = System.currentTimeMillis();
                if(time_end - time > 1697700650208L) {
                    System.out.println(time_end - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError windAdError, String s) {
                long time = System.currentTimeMillis();
                // A null error is reported with code -1 and the message "null" from
                // String.valueOf.
                notifyShowFailed(windAdError != null ? windAdError.getErrorCode() : -1, String.valueOf(windAdError));
                long time_end = System.currentTimeMillis();
                if(time_end - time > 1697700650208L) {
                    System.out.println(time_end - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashAdSkip(String s) {
                // Skips are not forwarded to adListener; only the elapsed-time check runs here.
                long time = System.currentTimeMillis();
                long time_end = System.currentTimeMillis();
                if(time_end - time > 1697700650208L) {
                    System.out.println(time_end - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The token is used only in bidding mode with a non-empty token; bidding mode with a null
        // or empty token falls back to a plain load.
        if(isBiddingMode() && !TextUtils.isEmpty(s2sBidToken)){
            splashAd.loadAd(s2sBidToken);
        } else {
            splashAd.loadAd();
        }
        long time_end = System.currentTimeMillis();
        if(time_end - time > 1697700650209L) {
            System.out.println(time_end - time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
