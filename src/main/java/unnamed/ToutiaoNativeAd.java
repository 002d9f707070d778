/*
 * Loads and shows one native ad through the ad SDK. loadAd builds an ad slot and requests a native
 * ad. On success it keeps the first result in nativeAd, wraps it for display and reports
 * onAdLoaded; on an error or an empty result it moves to the next source and records the failure.
 * nativeAd is the state the methods share: the load callback sets it, and getMediaExtraInfo2 and
 * destroy read it later. getBidToken builds the same slot to ask for a bidding token.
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

public class ToutiaoNativeAd extends CsjBiddingAdLoader {

    private TTNativeAd nativeAd;

    public ToutiaoNativeAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, params, requestId);
    }

    /**
     * Builds the slot for one native ad of type 2, with a 600 by 257 accepted image size and deep
     * links on. Both loadAd and getBidToken call it, so they describe the same request.
     */
    private AdSlot buildAdSlot7() {
        long start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // The bid response is attached only when it is non-empty; without it the slot carries just
        // the code id.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        configureAdSlotBuilder(builder);
        AdSlot res = builder.build();
        // The timing print runs only when the elapsed milliseconds exceed the fixed threshold.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    // Reads the ad's internal JSON data via reflection
    protected JSONObject getMediaExtraInfo2() throws Throwable {
        // Requires a loaded ad, because nativeAd is dereferenced directly. A missing field or
        // method, or a failed cast, is thrown to the caller.
        long start = System.currentTimeMillis();
        // The field is looked up on the ad's superclass rather than its own class, because
        // getDeclaredField does not search inherited fields.
        Field field = nativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object holder = field.get(nativeAd);
        Method getter = holder.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject res = (JSONObject) getter.invoke(holder);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // nativeAd stays null until a load succeeds, so calling destroy before a load or after a
        // failed one skips this step.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The ad is released before the base class cleans up its own state.
        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject res = getMediaExtraInfo2();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeAd(buildAdSlot7(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long start = System.currentTimeMillis();
                // Moves to the next source first, then records the failure with the error code and
                // message joined by a decoded separator.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650450L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long start = System.currentTimeMillis();
                // A null or empty result is handled like an error, but with no code or message.
                if (null == list || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1697700650450L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is kept, which matches the count of one requested in the slot.
                nativeAd = list.get(0);
                applyRequestIds(nativeAd.getMediaExtraInfo());
                // The wrapper holds the ad, the listener and this loader, and it is assigned
                // before onAdLoaded fires.
                nativeAdData = new CsjNativeAd(nativeAd, adListener, ToutiaoNativeAd.this);
                Logger4.info(
                        AD_LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650450L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long start = System.currentTimeMillis();
        // Uses the same slot as loading, so a bid adm that is already set is included in the token
        // request too.
        String res = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
