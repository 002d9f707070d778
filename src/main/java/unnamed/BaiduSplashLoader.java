/*
 * Wraps one SDK splash ad as a loader that takes part in the ECPM bidding run by EcpmAdLoader.
 * loadAfterInit builds the request and the SplashAd and starts loading. The SDK's listener
 * callbacks then either report success to adListener or pass the failure on through loadFailStat
 * and loadNext. doShow places the loaded ad into the banner container from params. The bidding
 * hooks report a win from onAdPresent or a loss from biddingECPMLoss, and destroy releases the SDK
 * ad. All of these share the splashAd field, so loadAfterInit must run before the others can reach
 * the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.dn;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度开屏广告装载器
 */
public class BaiduSplashLoader extends EcpmAdLoader {
    /**
     * Holds the SDK ad for this loader. It stays null until loadAfterInit runs, and each method
     * that may run before then checks it for null.
     */
    private SplashAd splashAd;

    /**
     * Passes every argument straight to EcpmAdLoader and builds no SDK object here; the SDK ad is
     * only created later, in loadAfterInit.
     */
    public BaiduSplashLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String second) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, second);
    }

    /**
     * Runs the shared loss handling in the superclass first. Only when an SDK ad exists does it
     * also tell the SDK that this ad lost, naming winAdLoader as the winner.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winAdLoader) {
        long startTime=System.currentTimeMillis();
        super.biddingECPMLoss(winAdLoader);
        if(splashAd!=null) {
            String secondECPM = getEcpmLabel();
            // The statistics map comes from buildSourceStatistics, based on the winning loader,
            // and is passed as the SDK's loss-reason argument.
            HashMap loseReason = buildSourceStatistics(winAdLoader);
            Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + secondECPM + StringDecoder.decode(new byte[]{},new byte[]{}) + loseReason.toString());
            // Reports the loss price using the label from getEcpmLabel, not the ad's own ECPM
            // level.
            splashAd.biddingFail(secondECPM, loseReason);
        }
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1697700650399L) {

            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Runs the superclass teardown first, then frees the SDK ad if one was ever created.
     */
    @Override
    public void destroy() {
        long startTime=System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1697700650399L) {

            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Shows the ad inside the banner container supplied through params. It expects loadAfterInit
     * to have created splashAd already.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime=System.currentTimeMillis();
        // With no container there is nowhere to attach the splash view, so it logs an error,
        // raises a debug toast and does nothing else.
        if (params.getBannerContainer() == null) {
            String message = StringDecoder.decode(new byte[]{},new byte[]{});
            Logger4.error(AD_LOG_TAG, message);
            debugToast(message);
            long endTime=System.currentTimeMillis();
            long costTime=endTime-startTime;
            if(costTime>1697700650399L) {

                System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            // Returns early so that show is never called with a null container.
            return;
        }
        /**
         * 发起展示
         */
        splashAd.show(params.getBannerContainer());
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1697700650399L) {

            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Reads one field from splashAd by reflection and casts the value to dn. It then reads a
     * second field from that object and returns it as the raw ad object. If either field is absent
     * or the cast fails, the Throwable goes to the caller.
     */
    @Override
    protected Object buildAdObject() throws Throwable {
        long startTime=System.currentTimeMillis();
        Object realSplashFullScreenAd = ReflectUtils.reflect((dn) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{},new byte[]{})).get()).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1697700650399L) {

            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return realSplashFullScreenAd;
    }

    /**
     * Always returns SPLASH. The start and end timing around it does not change the result.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime=System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1697700650399L) {

            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Returns the superclass answer unchanged, so this loader has the same ECPM support as
     * EcpmAdLoader.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime=System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1697700650399L) {

            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return supportCalculateECPM;
    }

    /**
     * Builds the request, creates the SDK ad with its callbacks, sets the app sid, and starts the
     * load, in that order. Every later callback and method depends on the splashAd assigned here.
     */
    @Override
    protected void loadAfterInit() {
        long startTime=System.currentTimeMillis();
        // Starts from the shared request builder supplied by the superclass, then adds the
        // splash-specific settings to it.
        RequestParameters.Builder requestParameterBuilder = buildBaiduRequest();
        // Width and height are the current screen size in dp, taken from the resource
        // configuration. Three fixed extra key/value pairs are added before build().
        RequestParameters requestParameters =
                requestParameterBuilder.setHeight(context.getResources().getConfiguration().screenHeightDp)
                        .setWidth(context.getResources().getConfiguration().screenWidthDp)
                        .addExtra(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}))
                        .addExtra(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}))
                        .addExtra(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})).build();
        // Uses the application context rather than the loader's context, and passes positionId as
        // the ad slot.
        splashAd = new SplashAd(context.getApplicationContext(), positionId, requestParameters, new SplashInteractionListener() {
            // Does nothing. Success is reported from onAdCacheSuccess instead.
            @Override
            public void onADLoaded() {
                long startTime=System.currentTimeMillis();
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1697700650399L) {

                    System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // A cache failure is treated like a load failure. It records the fixed reason
            // "onAdCacheFailed" and then hands control to loadNext.
            @Override
            public void onAdCacheFailed() {
                long startTime=System.currentTimeMillis();
                loadFailStat("onAdCacheFailed");
                loadNext();
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1697700650399L) {

                    System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // This is where success is reported for this loader. The ECPM price is stored first
            // and adListener.onAdLoaded is called after it.
            @Override
            public void onAdCacheSuccess() {
                long startTime=System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                // Only when isSpecialProperty is true, the SDK's ECPM level string is parsed by
                // parseEcpm into a double and stored as this source's current price.
                if (isSpecialProperty()) {
                    double price = parseEcpm(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // The listener may be null, so each callback checks it before forwarding an event.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1697700650399L) {

                    System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Forwards a click to adListener.onAdClicked and takes no other action.
            @Override
            public void onAdClick() {
                long startTime=System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1697700650399L) {

                    System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Forwards the dismissal to adListener.onAdClosed; this loader does not free the ad
            // here.
            @Override
            public void onAdDismissed() {
                long startTime=System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1697700650399L) {

                    System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Logs the SDK's error text and passes it to loadFailStat, then calls loadNext, the
            // same two steps as a cache failure.
            @Override
            public void onAdFailed(String s) {
                long startTime=System.currentTimeMillis();
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + s);
                loadFailStat(s);
                loadNext();
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1697700650399L) {

                    System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Reports the impression to adListener first, then tells the SDK that this ad won the
            // bid.
            @Override
            public void onAdPresent() {
                long startTime=System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (splashAd != null) {
                    Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + splashAd.getECPMLevel());
                    // Reports the win price as the ad's own ECPM level, read from the SDK a second
                    // time for the call.
                    splashAd.biddingSuccess(splashAd.getECPMLevel());                }
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1697700650399L) {

                    System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Only logs when the landing page closes; nothing is forwarded to adListener.
            @Override
            public void onLpClosed() {
                long startTime=System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1697700650399L) {

                    System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        // The app sid comes from the AdConfig2 singleton and is set on the ad before load() is
        // called.
        splashAd.setAppSid(com.telmeno.core.adcore.core.AdConfig2.getInstance().getBaiduAppSid());
        // Starts the asynchronous load. The result arrives later through one of the listener
        // callbacks above.
        splashAd.load();
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1697700650399L) {

            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
