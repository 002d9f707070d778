/*
 * Loads and shows a single Kuaishou native ad inside a loader that extends KuaiShouRewardLoader.
 * loadAd hands requestNativeAd to runIfSdkReady; the request's result then comes back through an
 * anonymous KsLoadManager.NativeAdListener. On success, the first ad in the result is stored in
 * nativeAd, wrapped into nativeAdData and reported to adListener. On failure, loadNext and
 * loadFailStat are called instead. doShow and getAdvertisersInformation both depend on that
 * earlier load: showing hands off to renderNativeView, and the advertiser lookup reads from the
 * stored nativeAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdAdapter extends KuaiShouRewardLoader {
    /**
     * Set only in onNativeAdLoad, to the first ad of a non-empty result, so it stays null until a
     * load succeeds.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkAdSourceId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sdkAdSourceId);
    }

    @Override
    protected void loadAd() {
        long start=System.currentTimeMillis();
        // Whether and when the request runs is up to runIfSdkReady, so loadAd may return before
        // any request has been sent.
        runIfSdkReady(() -> requestNativeAd());
        long end=System.currentTimeMillis();
        long time=end-start;
        String i="";
        if(time>1697700650243L){
            i+=time+StringDecoder.decode(new byte[]{}, new byte[]{});
           
            System.out.println(i);
        }

    }

    private void requestNativeAd() {
        long start=System.currentTimeMillis();
        // The request's scene comes from createSceneBuilder, and the result arrives later in one
        // of the two listener callbacks, so requestNativeAd returns before nativeAd is set.
        KsAdSDK.getLoadManager()
                .loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
                    @Override
                    public void onError(int errCode, String msg) {
                        long start=System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The failure path calls loadNext before loadFailStat. The reported text
                        // is errCode, then a decoded string, then msg.
                        loadNext();
                        loadFailStat(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long end=System.currentTimeMillis();
                        long time=end-start;
                        String i="";
                        if(time>1697700650243L){
                            i+=time+StringDecoder.decode(new byte[]{}, new byte[]{});
                           
                            System.out.println(i);
                        }

                    }

                    @Override
                    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                        long start=System.currentTimeMillis();
                        // Only the first ad is used. A null list, an empty list or a null first
                        // element all take the same loadNext and loadFailStat path as onError.
                        if (list != null && !list.isEmpty() && list.get(0) != null) {
                            nativeAd = list.get(0);
                            // The request id is applied before the wrapper is built and before the
                            // listener hears of the load.
                            applyPlacementRequestId(nativeAd.getMediaExtraInfo());
                            nativeAdData = new KsNativeAdWrapper(nativeAd, adListener);
                            // adListener may be null, in which case the load is stored but nobody
                            // is told of it.
                            if (null != adListener) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            loadNext();
                            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long end=System.currentTimeMillis();
                        long time=end-start;
                        String i="";
                        if(time>1697700650243L){
                            i+=time+StringDecoder.decode(new byte[]{}, new byte[]{});
                           
                            System.out.println(i);
                        }

                    }
                });
        long end=System.currentTimeMillis();
        long time=end-start;
        String i="";
        if(time>1697700650243L){
            i+=time+StringDecoder.decode(new byte[]{}, new byte[]{});
           
            System.out.println(i);
        }

    }

    @Override
    protected void doShow(Activity activity) {
        long start=System.currentTimeMillis();
        // The activity argument is not used here; rendering is left to renderNativeView.
        renderNativeView();
        long end=System.currentTimeMillis();
        long time=end-start;
        String i="";
        if(time>1697700650243L){
            i+=time+StringDecoder.decode(new byte[]{}, new byte[]{});
           
            System.out.println(i);
        }

    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start=System.currentTimeMillis();
        // 通过反射读取广告对象内部的 AdInfo
        Field infoField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField only sees fields declared on the ad's own runtime class, not on its
        // superclasses. nativeAd must already be loaded, or getClass throws. setAccessible lets
        // get succeed even when the field is not public.
        infoField.setAccessible(true);
        // If the field holds some other type, the cast throws ClassCastException. Every exception
        // here reaches the caller through throws Throwable.
        AdInfo adInfo = (AdInfo) infoField.get(nativeAd);
        long end=System.currentTimeMillis();
        long time=end-start;
        String i="";
        if(time>1697700650243L){
            i+=time+StringDecoder.decode(new byte[]{}, new byte[]{});
           
            System.out.println(i);
        }

        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start=System.currentTimeMillis();
        long end=System.currentTimeMillis();
        long time=end-start;
        String i="";
        if(time>1697700650243L){
            i+=time+StringDecoder.decode(new byte[]{}, new byte[]{});
           
            System.out.println(i);
        }

        // This always returns true, whatever the load state.
        return true;
    }
}
