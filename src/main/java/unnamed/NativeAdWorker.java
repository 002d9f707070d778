/*
 * Loads and shows a single native ad through the openadsdk library, as one bidding-capable loader.
 * loadAd builds an ad slot and requests one native ad. On success the first ad is stored in
 * nativeAd, wrapped in a CsjNativeAd, and the listener is told it loaded. On an error or an empty
 * result, loadNext runs before the failure is recorded. getBidToken builds the same kind of slot
 * to fetch a bidding token. getAdvertisersInformation reads its JSON from the stored ad, so it
 * needs a finished, successful load. destroy releases that ad before the parent's cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class NativeAdWorker extends CsjBiddingAdLoader {
    /**
     * Holds the first ad from the latest successful load. It is null until then, and
     * getExtraInfoJson and destroy depend on it.
     */
    private TTNativeAd nativeAd;

    public NativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionKey) {
        super(context, adSource, positionConfigItem, adListener, params, positionKey);
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        TTAdNative mTTAdNative = createAdNative2();
        // The listener's callbacks fire later, after loadAd has already returned.
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long start = System.currentTimeMillis();
                // loadNext runs before the failure is recorded, and the SDK's error code and
                // message are joined into one string for loadFailStat.
                loadNext();loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1697700650445L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long start = System.currentTimeMillis();
                // A null list and an empty list both count as a failure and fall through to the
                // loadNext call below.
                if (list != null && !list.isEmpty()) {
                    // Only the first ad is used, which matches setAdCount(1) in buildAdSlot5.
                    nativeAd = list.get(0);
                    applyRequestIds(nativeAd.getMediaExtraInfo());
                    nativeAdData = new CsjNativeAd(nativeAd,adListener, NativeAdWorker.this);
                    Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The ad stays stored even when there is no listener to notify.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1697700650445L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return;
                }loadNext();
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1697700650445L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1697700650445L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long start = System.currentTimeMillis();
        // Throws a NullPointerException inside getExtraInfoJson if no ad has loaded yet.
        JSONObject obj = getExtraInfoJson();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1697700650445L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return obj;
    }

    @Override
    protected String getBidToken() {
        long start = System.currentTimeMillis();
        // Uses a slot built exactly as for loading, so the token and any bidAdm given with withBid
        // describe the same request.
        String str=TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(),false, 1);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1697700650445L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return str;
    }

    /**
     * 加载后广告信息
     */
    protected JSONObject getExtraInfoJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a declared field on the superclass of the ad's runtime class, then calls a
        // declared no-argument method on that field's value. A missing field or method throws, and
        // the Throwable propagates to the caller. A non-JSON result fails the cast.
        Class sss=nativeAd.getClass().getSuperclass();
        Field declaredField = sss.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is declared on the class itself and may not be public, so access is opened
        // before reading it.
        declaredField.setAccessible(true);
        Object v = declaredField.get(nativeAd);
        Class sss2 = v.getClass();
        Method method = sss2.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject obj = (JSONObject) method.invoke(v);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1697700650445L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return obj;
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        // The activity is ignored, and display goes through the inherited renderNativeView.
        this.renderNativeView();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1697700650445L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // nativeAd is still null when destroy comes before any successful load.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1697700650445L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private AdSlot buildAdSlot5() {
        long start = System.currentTimeMillis();
        // Requests one native ad of type 1 with deep links enabled and a preferred image size of
        // 600 by 257.
        AdSlot.Builder builder = new AdSlot.Builder()
                //广告位id
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // TextUtils.isEmpty is true for both null and "", so only a real bid response is attached.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Gets the builder after the fixed settings and bid are applied, and just before build.
        configureAdSlotBuilder(builder);
        AdSlot result=builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1697700650445L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }
}
