/*
 * Loads, renders and shows one express banner ad from the ad SDK, and reports its lifecycle to the
 * listener passed in. loadAd builds an AdSlot, requests a banner, keeps the first ad and renders
 * it. Only a successful render reports onAdLoaded. doShow later attaches the rendered view to the
 * banner container from params. The fields expressAd and interactionListener carry the loaded ad
 * from the load callback to doShow and onDestroy. getBidToken builds the same kind of slot and
 * asks the SDK for a bidding token instead of loading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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

public class ExpressBannerAd2 extends CsjBiddingAdLoader{
    /**
     * Set only in the load callback and cleared in onDestroy, so doShow and the dislike callback
     * treat null as nothing loaded or already destroyed.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created once per load and kept so doShow can attach the same callbacks again before adding
     * the view.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Passed as the accepted height of the express view. It stays 0 unless a subclass or caller
     * changes it, because this class never writes it.
     */
    protected int expressHeight = 0;

    public ExpressBannerAd2(Context ctx, AdSource adSource,
                        PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                        AdWorkerParams params, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, params, requestId);
    }

    /**
     * Width is in dp: the container's inner width in pixels minus its start and end padding,
     * converted with px2dp. For example, 1080 px with 24 px padding on each side at density 3
     * gives 344 dp. If the container is missing, or has not been laid out so its width is 0 or
     * less, the width falls back to 320.
     */
    private AdSlot createAdSlot() {
        long _start = System.currentTimeMillis();
        int expressViewWidth = 320;
        if(params != null && params.getBannerContainer() != null) {
            ViewGroup adContainer = params.getBannerContainer();
            int width = adContainer.getWidth() - adContainer.getPaddingStart() - adContainer.getPaddingEnd();
            if(width > 0 ) {
                expressViewWidth = SizeUtils.px2dp(width);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressHeight)
                .setImageAcceptedSize(640, 320)
                ;
        // A non-empty bid response switches the slot to load that bid's ad instead of an ordinary
        // request.
        if(!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after all base settings are applied, so anything the hook sets on the builder lands
        // on top of them.
        configureAdSlotBuilder(builder);
        AdSlot mAdSlot = builder.build();
        long _end = System.currentTimeMillis();
        long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return mAdSlot;
    }


    @Override
    protected void doShow(Activity activity) {
        long _start = System.currentTimeMillis();
        // Requires a loaded ad whose view has no parent, plus a container. An ad that is already
        // attached is skipped, because adding a view that still has a parent makes
        // ViewGroup.addView throw. A call before loading finishes, or after destroy, does nothing.
        if(expressAd != null && expressAd.getExpressAdView().getParent() == null && params != null && params.getBannerContainer() != null) {
            expressAd.setDownloadListener(new TtDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            // The dislike callback is bound to the Activity passed in here, so it is set at show
            // time rather than at load time.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    long _start = System.currentTimeMillis();
                    long _end = System.currentTimeMillis();
                    long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long _start = System.currentTimeMillis();
                    // If the user dismisses the ad, its view is taken out of the container and the
                    // close is reported. The null check covers a dismissal that arrives after
                    // onDestroy.
                    if(expressAd!=null){
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if(adListener != null) {
                        adListener.onAdClosed();
                    }
                    long _end = System.currentTimeMillis();
                    long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

                @Override
                public void onCancel() {
                    long _start = System.currentTimeMillis();
                    long _end = System.currentTimeMillis();
                    long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            });
            // The view is appended without clearing the container, so any other children stay in
            // place.
            params.getBannerContainer().addView(expressAd.getExpressAdView());

        }
        long _end = System.currentTimeMillis();
        long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    protected JSONObject getAdvertiserJson() throws Throwable {
        long _start = System.currentTimeMillis();
        // Reads a private field, found by a decoded name, from the ad object's runtime class. It
        // then calls a no-argument method on that field's value and casts the result to
        // JSONObject. A missing field or method, a null field value, or a non-JSON result makes
        // this throw. Calling it before loading throws as well, because expressAd is null.
        Field materialField = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        materialField.setAccessible(true);
        Object materialNativeAd = materialField.get(expressAd);
        Method reflectMethod = materialNativeAd.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject str = (JSONObject) reflectMethod.invoke(materialNativeAd);
        long _end = System.currentTimeMillis();
        long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return str;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long _start = System.currentTimeMillis();
        // Returns the same JSON object as getAdvertiserJson and lets any exception from the
        // reflection pass to the caller.
        Object returnObj = getAdvertiserJson();
        long _end = System.currentTimeMillis();
        long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return returnObj;
    }

    @Override
    protected void loadAd() {
        long _start = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        TTAdNative adNative = createAdNative2();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long _start = System.currentTimeMillis();
                // Records the failure with the SDK error code and message joined into one string
                // before moving on.
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long _end = System.currentTimeMillis();
                long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
                long _start = System.currentTimeMillis();
                // An empty or null result moves on with loadNext without recording a load failure.
                if (ttNativeExpressAds == null || ttNativeExpressAds.size() == 0) {
                    loadNext();
                    long _end = System.currentTimeMillis();
                    long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    return;
                }

                // Only the first ad is used, which matches the count of 1 requested in the slot.
                expressAd = ttNativeExpressAds.get(0);
                applyRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new TtDownloadListener(ExpressBannerAd2.this));
                // Besides being attached now, the listener is stored so doShow can attach it
                // again.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long _start = System.currentTimeMillis();
                        if(adListener != null) {
                            adListener.onAdClicked();
                        }
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long _end = System.currentTimeMillis();
                        long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long _start = System.currentTimeMillis();
                        // Clears the inherited click and show-notification flags each time the ad
                        // is shown, before the show is reported.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if(adListener != null) {
                            adListener.onAdShowed();
                        }
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long _end = System.currentTimeMillis();
                        long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long _start = System.currentTimeMillis();
                        // A render failure after a successful load is still treated as a failed
                        // source and passes on to the next one.
                        loadNext();
                        Logger.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long _end = System.currentTimeMillis();
                        long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long _start = System.currentTimeMillis();
                        // onAdLoaded fires here, after rendering, not when the ad data arrives.
                        // Callers are therefore only told an ad is ready once a view exists to
                        // show.
                        if(adListener != null) {
                            adListener.onAdLoaded();
                        }
                        Logger.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long _end = System.currentTimeMillis();
                        long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering is what later triggers onRenderSuccess or onRenderFail, so the
                // listener must already be set at this point.
                expressAd.render();
                long _end = System.currentTimeMillis();
                long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start +StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
        long _end = System.currentTimeMillis();
        long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected void onDestroy() {
        long _start = System.currentTimeMillis();
        // After the base cleanup runs, the ad is destroyed and cleared, so later doShow or
        // dismissal callbacks find null and do nothing.
        super.onDestroy();
        if(expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long _end = System.currentTimeMillis();
        long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected String getBidToken() {
        long _start = System.currentTimeMillis();
        // The token is requested for a slot built exactly as for a load, including the container
        // width and any bid response already set.
        AdSlot adSlot = createAdSlot();
        String str = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 1);
        long _end = System.currentTimeMillis();
        long __cost_time = _end -_start; if(__cost_time > 1697700650444L){System.out.println(_end -_start + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return str;
    }
}
