/*
 * Loads one draw-feed express ad through the TTAdNative SDK and shows it in the banner container.
 * loadAd builds an AdSlot sized from the container or the screen and attaches the bid markup when
 * present. It keeps the first returned ad, hooks up download and interaction listeners and renders
 * it. Render success reports onAdLoaded, while errors record a failure stat and move on with
 * loadNext. doShow, destroy and the advertiser lookup all work on the shared expressAd field. Each
 * method times itself and prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TTExpressNativeAd extends CsjBiddingAdLoader {


    public TTExpressNativeAd(Context context, AdSource loader, PositionConfigBean.PositionConfigItem sourceParallelConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, loader, sourceParallelConfig, adListener, adWorkerParams, positionId);
    }

    /**
     * Set by the load callback to the first returned ad and cleared to null by destroy, so it
     * stays null until a load succeeds.
     */
    TTNativeExpressAd expressAd;


    private AdSlot buildAdSlot4() {
        long s=System.currentTimeMillis();
        // 创建广告请求参数AdSlot
        int w = ScreenUtils.getAppScreenWidth();
        // The size defaults to the app screen in pixels. The container's size replaces it only
        // when both its width and height are positive: a container not yet laid out reports 0 and
        // the screen size is kept.
        int h = ScreenUtils.getAppScreenHeight();
        if (params != null) {
            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                if (containerWidth > 0 && containerHeight > 0) {
                    w = containerWidth;
                    h = containerHeight;
                }
            }
        }
        // The express view size goes in as dp converted from pixels, while the image size stays in
        // pixels. One ad is requested.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(w), SizeUtils.px2dp(h))
                .setImageAcceptedSize(w, h)
                .setOrientation(1);
        // When bid markup from the bidding step is present, the request is tied to that bid;
        // otherwise a plain request is made.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The base loader's hook runs after the defaults above are set and just before build, so
        // its changes apply on top of them.
        configureAdSlotBuilder(builder);
        AdSlot adSlot = builder.build();

        long e=System.currentTimeMillis();
        if (e - s > 1697700650442L){
            System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }


    // Reads the advertiser JSON via reflection from a field two superclasses above the ad
    protected JSONObject getAdvertiserJson() throws Throwable {
        // Needs a loaded ad: with expressAd null, getClass throws NullPointerException, which
        // reaches the caller.
        long s=System.currentTimeMillis();
        // The field is looked up on the class two levels up from the ad's runtime class. If it is
        // absent, NoSuchFieldException propagates.
        Field field = expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object fieldValue = field.get(expressAd);
        // The field's value is asked for a no-argument method by decoded name, and its result is
        // cast to JSONObject. A different return type throws ClassCastException.
        Method method = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) method.invoke(fieldValue);
        long e=System.currentTimeMillis();
        if (e - s > 1697700650442L){
            System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long s=System.currentTimeMillis();
        // Base cleanup runs first. Then the ad is destroyed and its reference cleared, so a
        // repeated destroy skips the SDK call.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long e=System.currentTimeMillis();
        if (e - s > 1697700650442L){
            System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long s=System.currentTimeMillis();
        // The view is added only when it has no parent, so a second doShow neither adds it twice
        // nor hits addView's error for an already attached view.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            // Without a banner container nothing is shown.
            if (params != null && params.getBannerContainer() != null) {
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }
        long e=System.currentTimeMillis();
        if (e - s > 1697700650442L){
            System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long s=System.currentTimeMillis();
        // Any reflection failure from getAdvertiserJson propagates to the caller.
        Object jsonObject = getAdvertiserJson();
        long e=System.currentTimeMillis();
        if (e - s > 1697700650442L){
            System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    protected void loadAd() {
        long s=System.currentTimeMillis();
        // The slot captures the container size at the moment of this call.
        AdSlot adSlot = buildAdSlot4();

        // 请求广告
        TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long s=System.currentTimeMillis();
                // Logs the code and message, records them as a failed load, then hands over to the
                // next source.
                Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long e=System.currentTimeMillis();
                if (e - s > 1697700650442L){
                    System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long s=System.currentTimeMillis();
                // A null or empty result moves to the next source without recording a failure
                // stat.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    long e=System.currentTimeMillis();
                    if (e - s > 1697700650442L){
                        System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept, matching the single ad the slot asks for.
                expressAd = ads.get(0);
                // Request ids are taken from the ad's media extra info.
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                //设置下载监听
                expressAd.setDownloadListener(new TtDownloadListener(TTExpressNativeAd.this));
                //设置渲染监听
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long s=System.currentTimeMillis();
                        // Clicks and shows are forwarded only when a listener is set.
                        if (adListener != null) {
                            adListener.onAdClicked();

                        }
                        long e=System.currentTimeMillis();
                        if (e - s > 1697700650441L){
                            System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long s=System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long e=System.currentTimeMillis();
                        if (e - s > 1697700650441L){
                            System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    //广告渲染失败了
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long s=System.currentTimeMillis();
                        Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // Unlike onError, loadNext runs before the failure stat is recorded.
                        loadNext();
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long e=System.currentTimeMillis();
                        if (e - s > 1697700650441L){
                            System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    //广告渲染成功了
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long s=System.currentTimeMillis();
                        if (adListener != null) {
                            // The ad is reported loaded only after rendering succeeds, not when
                            // the SDK returns it, so a failed render never produces onAdLoaded.
                            adListener.onAdLoaded();
                        }
                        long e=System.currentTimeMillis();
                        if (e - s > 1697700650441L){
                            System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The outcome of rendering arrives in onRenderSuccess or onRenderFail above.
                expressAd.render();
                long e=System.currentTimeMillis();
                if (e - s > 1697700650442L){
                    System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long e=System.currentTimeMillis();
        if (e - s > 1697700650442L){
            System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected String getBidToken() {
        long s=System.currentTimeMillis();
        // Builds a fresh slot with the current container size and any bid markup already set, then
        // asks the SDK ad manager for a bidding token.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 9);
        long e=System.currentTimeMillis();
        if (e - s > 1697700650442L){
            System.out.println(e-s+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
