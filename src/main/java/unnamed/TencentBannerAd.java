/*
 * Adapts the com.qq.e unified banner SDK to this ad framework's loader lifecycle. loadAd builds a
 * UnifiedBannerView whose listener passes SDK load, exposure, click, close and failure events to
 * adListener and records price data. The bidding notifiers, doShow, extractAdInfo and destroy all
 * work on the same bannerView field, so loadAd must create it first. The notifiers, doShow and
 * destroy do nothing to the view while it is null. extractAdInfo reads the loaded ad's JSON by
 * walking private SDK fields with reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.controller.AdLayoutHelper;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class TencentBannerAd extends GdtRewardVideoLoader {

    /**
     * Set only in loadAd, after the activity check passes, and replaced on each such call. Every
     * other method reads it, and most of them skip their work while it is still null.
     */
    private UnifiedBannerView bannerView;
    /**
     * Stops the onNoAD failure path from running twice. It is never reset here, so only the first
     * onNoAD for this instance reports and moves on to loadNext.
     */
    private boolean loadFailed;

    public TencentBannerAd(Context context, AdSource platform,
                           PositionConfigBean.PositionConfigItem positionConfigBean, IAdListener adWorker, AdWorkerParams mAdWorkerParams, String adConfig) {
        super(context, platform, positionConfigBean, adWorker, mAdWorkerParams, adConfig);
    }

    @Override
    protected void loadAd() {
        long startTime=System.currentTimeMillis();
        // The SDK view is built from an Activity, so without one the load is abandoned. The loader
        // moves to the next source, records the failure and, in debug mode only, shows a toast
        // that includes sceneAdId. bannerView keeps whatever value it had before.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.i(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);
            if (AdConfig2.getInstance().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1697700650281L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Each callback checks adListener for null before forwarding, so events are dropped
        // silently when no listener is set.
        UnifiedBannerADListener bannerListener= new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                long startTime=System.currentTimeMillis();
                // The ECPM, its level and the extra info are stored before onAdLoaded fires, so
                // they are already in place when the listener learns the ad has loaded.
                applyEcpmPrice(bannerView.getECPM(),bannerView.getECPMLevel());
                applyStatisticsExtras(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1697700650281L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime=System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1697700650281L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime=System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1697700650281L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime=System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1697700650281L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app is the one SDK event that is not forwarded to adListener.
            @Override
            public void onADLeftApplication() {
                long startTime=System.currentTimeMillis();
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1697700650281L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime=System.currentTimeMillis();
                Logger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // Later onNoAD calls only log their error code. They do not report again, call
                // loadNext again or record another failure stat.
                if (!loadFailed) {
                    reportUrl("",0,3);
                    loadNext();
                    // The failure stat joins the SDK error code and the error message around a
                    // separator.
                    loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    loadFailed = true;
                }
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1697700650281L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "", so either value picks the plain
        // constructor. A non-empty server-side bid token uses the five-argument constructor, with
        // null as its fourth argument.
        if (TextUtils.isEmpty(s2sBidToken)) {
            bannerView = new UnifiedBannerView(activity, positionId, bannerListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, bannerListener, null, s2sBidToken);
        }
        bannerView.setRefresh(0);
        // Loading is asynchronous: the result arrives later through bannerListener, either
        // onADReceive or onNoAD.
        bannerView.loadAD();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1697700650281L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingPrice(String winEcpm, int secECPM) {
        long startTime=System.currentTimeMillis();
        if (bannerView != null) {
            Logger.d(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + secECPM);
            bannerView.sendLossNotification(secECPM, 1, winEcpm);
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1697700650281L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingWin() {
        long startTime=System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(bidPrice);
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1697700650281L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void doShow(Activity activity) {
        long startTime=System.currentTimeMillis();
        // Showing needs three things: a loaded view, worker params and a container from those
        // params. If any of them is missing, the call does nothing.
        if (bannerView != null && params != null && params.getBannerContainer() != null) {
            // A view can have only one parent, so the getParent check keeps the view from being
            // added twice. After the first successful call, later doShow calls change nothing.
            if (bannerView.getParent() == null) {
                params.getBannerContainer().addView(bannerView);
                // Gives AdLayoutHelper the container, the view and this::destroy together at the
                // moment the view is first attached.
                AdLayoutHelper.attachAndOnDestroy(params.getBannerContainer(), bannerView, this::destroy);
            }
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1697700650281L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long startTime=System.currentTimeMillis();
        JSONObject jsonObject = extractAdInfo();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1697700650281L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1697700650281L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Walks the SDK's private field chain by reflection to reach the ad's JSON payload
    protected JSONObject extractAdInfo() throws Throwable{
        // bannerView must be non-null here, because there is no guard. The method makes ten field
        // reads in a row. For each read, the class passed to getFieldValue is the one that
        // declares the field, which is sometimes the runtime class and sometimes its superclass. A
        // missing field or a null link anywhere in the chain throws out of this method.
        long startTime=System.currentTimeMillis();
        Object delegate = ReflectUtil.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The field needed from delegate is looked up two levels up its class hierarchy, so this
        // class is used as the lookup class instead of delegate's own class.
        Class supClass=delegate.getClass().getSuperclass().getSuperclass();

        Object holder = ReflectUtil.getFieldValue(delegate, supClass, StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object current = ReflectUtil.getFieldValue(holder, holder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        current = ReflectUtil.getFieldValue(current, current.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        current = ReflectUtil.getFieldValue(current, current.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        current = ReflectUtil.getFieldValue(current, current.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        current = ReflectUtil.getFieldValue(current, current.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        current = ReflectUtil.getFieldValue(current, current.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        current = ReflectUtil.getFieldValue(current, current.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last read is cast straight to JSONObject, so a field of any other type fails with
        // ClassCastException.
        JSONObject adInfo = (JSONObject) ReflectUtil.getFieldValue(current, current.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1697700650281L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void destroy() {
        long startTime=System.currentTimeMillis();
        super.destroy();
        Logger.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1697700650281L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
