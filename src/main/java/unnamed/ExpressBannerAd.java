/*
 * Loads one template banner ad through the TTAdSdk-based bidding loader, renders it, and places
 * the rendered view into the banner container taken from params. loadAd builds the request with
 * createAdSlot and keeps the first returned ad. It installs an interaction listener and calls
 * render. The render-success callback stores the view and its pixel size and reports the ad as
 * loaded, and a later doShow adds that view to the container. Load errors, empty results and
 * render failures all hand off to loadNext. readRawJson uses reflection to pull a JSONObject out
 * of the loaded ad, which is returned as the advertiser information, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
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

/**
 * Holds per-load state in the fields below, which are filled by asynchronous SDK callbacks and
 * read by doShow, readRawJson and destroy.
 */
public class ExpressBannerAd extends CsjBiddingAdLoader {
    /**
     * First ad of the last successful load; null before any load and after destroy, which makes
     * doShow skip its callbacks and readRawJson return null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Set only on render success; doShow attaches it only while it has no parent, so a second show
     * call does not add it twice.
     */
    private View adView;
    /**
     * Pixel width converted from the dp width reported on render success; 0 means not yet known,
     * and doShow then falls back to default layout params.
     */
    private int adWidth;
    private int adHeight;
    /**
     * Created for each loaded ad and set on the ad again in doShow, so show-time callbacks reach
     * the same listener.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public ExpressBannerAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positon, IAdListener adListener, AdWorkerParams params, String sjly) {
        super(ctx, adSource, positon, adListener, params, sjly);
    }

    /**
     * Builds the request slot, sized to the container's inner width in dp. Only the width is
     * fixed, since the height is passed as 0.
     */
    private AdSlot createAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        //容器宽度，dp
        int screenWidD = 320;
        // When there is no container, or it has not been laid out yet (inner width 0 or less), the
        // width stays at 320 dp. Example: 1080 px wide with 24 px padding on each side gives 1032
        // px, which is 344 dp at density 3.
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup vg = params.getBannerContainer();
            int w = vg.getWidth() - vg.getPaddingLeft() - vg.getPaddingRight();
            if (w > 0) {
                screenWidD = SizeUtils.px2dp(w);
            }
        }
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId(positionId)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代表广告宽高
                .setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(screenWidD, 0)
                .setImageAcceptedSize(640, 320);
        // bidAdm is attached only when set, so the same builder also serves getBidToken before any
        // bid result exists.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        // The base-class hook runs after the setters above, so any value it sets replaces theirs.
        configureAdSlotBuilder(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        long dsf22 = System.currentTimeMillis() - currentTimeMillis;
        if (dsf22 > 1697700650441L) {
            System.out.println(dsf22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs first, then the ad itself is released and cleared.
        super.destroy();

        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long dsf1412 = System.currentTimeMillis() - currentTimeMillis;
        if (dsf1412 > 1697700650441L) {
            System.out.println(dsf1412 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is shown without an activity, because the dislike dialog needs one; the method
        // only logs and returns.
        if (activity == null) {
            Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long dsf23123 = System.currentTimeMillis() - currentTimeMillis;
            if (dsf23123 > 1697700650441L) {
                System.out.println(dsf23123 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //设置广告互动监听回调
        if (expressAd != null) {
            // Listeners are set again at show time so the dislike callback is bound to the
            // activity that shows the ad.
            expressAd.setDownloadListener(new TtDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            //设置dislike弹窗
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long dsf22233 = System.currentTimeMillis() - currentTimeMillis;
                    if (dsf22233 > 1697700650441L) {
                        System.out.println(dsf22233 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Choosing a dislike option detaches only the ad view from its parent; the
                    // wrapping FrameLayout added in doShow stays in the container.
                    if (expressAd != null) {
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }

                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long dsf2232 = System.currentTimeMillis() - currentTimeMillis;
                    if (dsf2232 > 1697700650441L) {
                        System.out.println(dsf2232 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long dsf24343 = System.currentTimeMillis() - currentTimeMillis;
                    if (dsf24343 > 1697700650441L) {
                        System.out.println(dsf24343 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        //渲染成功后展示
        if (adView != null && adView.getParent() == null && params != null && params.getBannerContainer() != null) {
            ViewGroup vg = params.getBannerContainer();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            //容器
            FrameLayout frameLayout = new FrameLayout(activity);
            lp.gravity = Gravity.CENTER;
            vg.addView(frameLayout, lp);
            //广告
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams adLp = new FrameLayout.LayoutParams(adWidth, adHeight);
                adLp.gravity = Gravity.CENTER;
                frameLayout.addView(adView, adLp);
            } else {
                frameLayout.addView(adView);
            }
        }

        long dsf55 = System.currentTimeMillis() - currentTimeMillis;
        if (dsf55 > 1697700650441L) {
            System.out.println(dsf55 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Any reflection exception from readRawJson reaches the caller unchanged.
        Object result = readRawJson();
        long dsf13 = System.currentTimeMillis() - currentTimeMillis;
        if (dsf13 > 1697700650441L) {
            System.out.println(dsf13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    protected JSONObject readRawJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        if (expressAd == null) {
            long dsf212 = System.currentTimeMillis() - currentTimeMillis;
            if (dsf212 > 1697700650441L) {
                System.out.println(dsf212 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Picks which class declares the field read below, based on the interfaces of the runtime
        // class's superclass.
        Class clazz = expressAd.getClass();
        Class[] clzs = clazz.getSuperclass().getInterfaces();
        // the field is declared on the ad class itself when its superclass implements TTNativeExpressAd directly
        if (clzs == null || clzs.length == 0 || clzs[0] != TTNativeExpressAd.class) {
            clazz = expressAd.getClass().getSuperclass();
        }
        // Reads a private field by name from the chosen class, then calls a no-argument method
        // declared on that field's value and casts the result to JSONObject. A missing field or
        // method, a null field value or a non-JSON result makes this throw.
        Field f = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        f.setAccessible(true);
        Object o1 = f.get(expressAd);
        Method m = o1.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) m.invoke(o1);
        long dsf234 = System.currentTimeMillis() - currentTimeMillis;
        if (dsf234 > 1697700650441L) {
            System.out.println(dsf234 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is asynchronous; this method returns before either callback runs.
        AdSlot adSlot = createAdSlot();
        // 请求模板广告
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The failure is recorded with the code and message, then control passes to the
                // next source.
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long dsf1111 = System.currentTimeMillis() - currentTimeMillis;
                if (dsf1111 > 1697700650440L) {
                    System.out.println(dsf1111 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // An empty or null result also moves on to the next source, but unlike onError it
                // records no failure stat.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    long dsf25432 = System.currentTimeMillis() - currentTimeMillis;
                    if (dsf25432 > 1697700650440L) {
                        System.out.println(dsf25432 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is kept, matching the ad count of 1 set in createAdSlot.
                expressAd = ads.get(0);
                // Request ids are taken from the ad's media extra info before any callbacks fire.
                applyRequestIds(expressAd.getMediaExtraInfo());
                // This download listener is replaced by a new instance when doShow runs.
                expressAd.setDownloadListener(new TtDownloadListener(ExpressBannerAd.this));
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long dsf123 = System.currentTimeMillis() - currentTimeMillis;
                        if (dsf123 > 1697700650440L) {
                            System.out.println(dsf123 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long dsf1325 = System.currentTimeMillis() - currentTimeMillis;
                        if (dsf1325 > 1697700650440L) {
                            System.out.println(dsf1325 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // A render failure is handled like a load failure: it is logged and
                        // recorded, then loadNext is called.
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                        long dsf1213 = System.currentTimeMillis() - currentTimeMillis;
                        if (dsf1213 > 1697700650440L) {
                            System.out.println(dsf1213 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The SDK reports the size in dp; it is stored in pixels for doShow's
                        // layout params. Example: 344 by 54 dp at density 3 becomes 1032 by 162
                        // px.
                        adView = view;
                        adWidth = DisplayUtils.dpToPx(width);
                        adHeight = DisplayUtils.dpToPx(height);
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Listeners hear that the ad is loaded only after rendering succeeds,
                            // not when the load callback arrives.
                            adListener.onAdLoaded();
                        }
                        long dsf2222 = System.currentTimeMillis() - currentTimeMillis;
                        if (dsf2222 > 1697700650440L) {
                            System.out.println(dsf2222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be set before render so that the render result reaches
                // onRenderSuccess or onRenderFail.
                expressAd.setExpressInteractionListener(interactionListener);
                //调用render开始渲染广告
                expressAd.render();
                long dsf252 = System.currentTimeMillis() - currentTimeMillis;
                if (dsf252 > 1697700650440L) {
                    System.out.println(dsf252 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long dsf1 = System.currentTimeMillis() - currentTimeMillis;
        if (dsf1 > 1697700650441L) {
            System.out.println(dsf1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the same slot as a real load and asks the SDK ad manager for a bidding token; the
        // other two arguments are passed through unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 5);
        long sdfvxzc123 = System.currentTimeMillis() - currentTimeMillis;
        if (sdfvxzc123 > 1697700650441L) {
            System.out.println(sdfvxzc123 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
