/*
 * Loads one native ad through the SDK's NativeUnifiedAD and keeps the returned item in adData. The
 * item is wrapped for rendering and reported to the listener, or the chain moves to the next
 * source when nothing comes back. Later lifecycle, bidding, render and reporting calls all read
 * that same adData. Each of them is a no-op or fails until a load has succeeded. The advertiser
 * JSON is pulled out of the SDK object by reflective field reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle29;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends GdtRewardVideoLoader {

    /**
     * Null until onADLoaded receives a non-empty list; set again on each successful load and read
     * by every later override, so each of them guards against null except buildAdvertiserInfo.
     */
    private NativeUnifiedADData adData;

    /**
     * Passes every argument to the superclass unchanged; this class keeps no state of its own
     * beyond adData.
     */
    public GdtNativeAd(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adType) {
        super(ctx, source, positionConfigItem, adListener, adWorkerParams, adType);
    }

    @Override
    protected void loadAd() {
        long time = System.currentTimeMillis();
        // The listener must exist before the SDK object, because both NativeUnifiedAD constructors
        // take it; results arrive later through these callbacks, not as a return value of
        // loadData.
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            // 广告加载回调，列表为空时加载下一个
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long time = System.currentTimeMillis();
                // A null or empty list is handled like a failure: loadNext is called, while
                // loadSucceed and onAdLoaded are left untouched.
                if(list == null || list.isEmpty()){
                    loadNext();
                } else {
                    // Only the first element is kept, matching the single ad requested by
                    // loadData(1).
                    adData = list.get(0);
                    // Price and level are applied before the wrapper is built and before listeners
                    // are told, so bidding code sees the price once the load is reported.
                    applyEcpmPrice(adData.getECPM(),adData.getECPMLevel());
                    applyStatisticsExtras(adData.getExtraInfo());
                    nativeAdData = new NativeAdWrapper(adData,sceneAdId,getSource().getSourceType(),positionId,adListener);
                    // Set before onAdLoaded so a listener that checks the load state in its
                    // callback already sees success.
                    loadSucceed = true;
                    if(adListener != null){
                        adListener.onAdLoaded();
                    }
                }
                long cost = System.currentTimeMillis()-time;
                if(cost > 1697700650286L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long time = System.currentTimeMillis();
                // Failure is reported and logged before the chain moves on; loadNext runs before
                // loadFailStat, so the next source starts loading before this failure's statistic
                // is recorded.
                reportUrl("",0,3);
                Logger4.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorCode() +
                        StringDecoder.decode(new byte[]{},new byte[]{})+ adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{},new byte[]{})+ adError.getErrorMsg());
                long cost = System.currentTimeMillis()-time;
                if(cost > 1697700650286L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        };
        NativeUnifiedAD nativeUnifiedAD ;
        // TextUtils.isEmpty is true for both null and "", so either case uses the constructor
        // without a server bid token.
        if(TextUtils.isEmpty(s2sBidToken)) {
             nativeUnifiedAD = new NativeUnifiedAD(application, positionId, listener);
        } else {
             nativeUnifiedAD = new NativeUnifiedAD(application, positionId, listener,s2sBidToken);
        }
        // Requests a single ad, which is why onADLoaded only ever uses index 0.
        nativeUnifiedAD.loadData(1);
        long cost = System.currentTimeMillis()-time;
        if(cost > 1697700650287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void onDestroy() {
        long time = System.currentTimeMillis();
        // The superclass is torn down first, then the SDK ad item is released if one was loaded.
        super.onDestroy();
        if(adData != null){
            adData.destroy();
        }
        long cost = System.currentTimeMillis()-time;
        if(cost > 1697700650287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void onResume() {
        long time = System.currentTimeMillis();
        super.onResume();
        if(adData != null){
            adData.resume();
        }
        long cost = System.currentTimeMillis()-time;
        if(cost > 1697700650287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingPrice(String nurl, int price) {
        long time = System.currentTimeMillis();
        // Without a loaded item there is nothing to notify, so a bid result for a failed load is
        // silently dropped.
        if(adData != null){
            Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + getSource().getSourceType()+ StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + nurl +
                    StringDecoder.decode(new byte[]{},new byte[]{}) + price);
            // Passes the winning price and nurl to the SDK's loss notification; the middle
            // argument is a fixed reason code.
            adData.sendLossNotification(price, 1, nurl);
        }
        long cost = System.currentTimeMillis()-time;
        if(cost > 1697700650287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingWin() {
        long time = System.currentTimeMillis();
        // The assignment compiles because NativeUnifiedADData is an IBidding, so a win is reported
        // with the inherited bidPrice.
        IBidding bidding = adData;
        if(bidding != null) {
            bidding.sendWinNotification(bidPrice);
        }
        long cost = System.currentTimeMillis()-time;
        if(cost > 1697700650287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long time = System.currentTimeMillis();
        // Only NativeAdStyle29 renders carry app details; any other render goes straight to the
        // superclass wrapper unchanged.
        if(render instanceof NativeAdStyle29){
            applyAppInfo((NativeAdStyle29) render);
        }
        INativeAdRender result = super.wrapperRender(render);
        long cost = System.currentTimeMillis()-time;
        if(cost > 1697700650287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void applyAppInfo(NativeAdStyle29 styleViewGroup){
        long time = System.currentTimeMillis();
        // The app info object may be absent, in which case the style's app fields are left as they
        // were.
        if(adData != null && adData.getAppMiitInfo() != null) {
            styleViewGroup.setAdAppVersionName(adData.getAppMiitInfo().getVersionName());
            styleViewGroup.setAdAppAuthorName(adData.getAppMiitInfo().getAuthorName());
            styleViewGroup.setAdAppPrivacyAgreement(adData.getAppMiitInfo().getPrivacyAgreement());
            styleViewGroup.setAdAppPermissions(adData.getAppMiitInfo().getPermissionsUrl());
        }
        long cost = System.currentTimeMillis()-time;
        if(cost > 1697700650287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long time = System.currentTimeMillis();
        // nativeAdData exists only after a successful load; renderNativeView is still called when
        // it is null.
        if(nativeAdData != null) {
            // Replaces the wrapper's listener with a broadcaster around adListener; the second
            // argument is null and onAdShowed just forwards to the broadcaster.
            nativeAdData.setAdListener(new AdListenerBroadcaster(adListener,null){
                @Override
                public void onAdShowed() {
                    long time = System.currentTimeMillis();
                    super.onAdShowed();
                    long cost = System.currentTimeMillis()-time;
                    if(cost > 1697700650287L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }
        renderNativeView();
        long cost = System.currentTimeMillis()-time;
        if(cost > 1697700650287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    @Override
    public boolean isSupportCache() {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis()-time;
        if(cost > 1697700650287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long time = System.currentTimeMillis();
        long cost = System.currentTimeMillis()-time;
        if(cost > 1697700650287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject result = buildAdvertiserInfo();
        long cost = System.currentTimeMillis()-time;
        if(cost > 1697700650287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    protected JSONObject buildAdvertiserInfo() throws Throwable {
        long time = System.currentTimeMillis();
        // Walks three private fields in turn: one on adData, one on the object found there, and
        // one declared on the superclass of the second result. A null adData or a null
        // intermediate object throws NullPointerException at the next getClass call, and a
        // non-JSONObject final value throws ClassCastException at the cast.
        Object bridgeData = ReflectUtil.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mExposureCallBack = ReflectUtil.getFieldValue(bridgeData, bridgeData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject advertiser = (JSONObject) ReflectUtil.getFieldValue(mExposureCallBack, mExposureCallBack.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis()-time;
        if(cost > 1697700650287L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return advertiser;
    }

}
