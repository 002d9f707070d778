/*
 * Loads, renders and shows one ByteDance ad SDK interaction express ad for a single ad position,
 * acting as one loader in a bidding chain. loadAd builds an AdSlot sized from the position's ad
 * style, requests the ad and keeps the first result in expressAd. It then installs a listener that
 * forwards clicks, dismissal and display to adListener, and starts rendering. A successful render
 * reports the ad as loaded, while a load error, an empty result or a failed render hands control
 * to loadNext. doShow later displays the rendered ad on an Activity, destroy releases it, and
 * getBidToken builds the same slot to obtain a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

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
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲插屏广告
 */
@Deprecated
public class TtInteractionExpressAd extends CsjBiddingAdLoader {
    /**
     * Holds the first ad from a successful load; it is null before loading and after destroy, and
     * doShow, destroy and readExtraInfo all act on it.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Created in the load callback and attached to the ad again in doShow just before it is shown.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;

    /**
     * Read once from the position config in the constructor and used only by scaleHeight to choose
     * the express view height.
     */
    private int adStyle;
    public TtInteractionExpressAd(Context ctx, AdSource adPlatformConfig, PositionConfigBean.PositionConfigItem positionConfigItem
            , IAdListener adListener, AdWorkerParams adWorkerParams, String sdkParseAdsourceId) {
        super(ctx, adPlatformConfig, positionConfigItem, adListener, adWorkerParams,sdkParseAdsourceId);
        adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * Describes a one-ad request: width 350 with the height from scaleHeight, deep links allowed
     * and an accepted image size of 640x320. loadAd and getBidToken both call it, so the token
     * request and the load use the same slot settings.
     */
    private AdSlot buildAdSlot3() {
        long b = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, scaleHeight(350))
                .setImageAcceptedSize(640, 320);
        // When a bid adm is present, the slot carries it through withBid; a null or empty adm
        // skips this step.
        if(!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The shared builder hook runs last, after the fixed sizes and the bid have been set.
        configureAdSlotBuilder(builder);

            AdSlot res =  builder.build();
                long a = System.currentTimeMillis() - b;
                // The time elapsed since b is compared with a fixed threshold, and it is printed
                // with decoded text only when it exceeds it. Every method here repeats this same
                // timing check.
                if (a > 1697700650440L) {
                    System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;

    }

    /**
     * Derives the height for a given width from adStyle, dividing before multiplying. With width
     * 350: style 52 gives 350, style 53 gives 350/2*3 = 525, and style 54 gives 350/3*2 = 116*2 =
     * 232, because the division truncates first.
     */
    private int scaleHeight(int width) {
        long b = System.currentTimeMillis();
        if (adStyle == 52) { //1:1 wh
                long a = System.currentTimeMillis() - b;
                if (a > 1697700650440L) {
                    System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return width;
        } else if (adStyle == 53) { //wh 2:3
            int res = width / 2 * 3;
                long a = System.currentTimeMillis() - b;
                if (a > 1697700650440L) {
                    System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
        } else if (adStyle == 54) { //wh 3:2
            int res = width / 3 * 2;
            long a = System.currentTimeMillis() - b;
            if (a > 1697700650440L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
            // Any style other than 52, 53 or 54 ends here, so the slot requests a view height of
            // 0.
            long a = System.currentTimeMillis() - b;
            if (a > 1697700650440L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;

    }


    /**
     * The parent's cleanup runs first. The ad is then destroyed and set to null, so a later doShow
     * or a second destroy skips it.
     */
    @Override
    public void destroy() {
        long b = System.currentTimeMillis();
        super.destroy();
        if(expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
            long a = System.currentTimeMillis() - b;
            if (a > 1697700650440L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }

    /**
     * Does nothing unless an ad is loaded and an activity is given. The download and interaction
     * listeners are attached again right before showing.
     */
    @Override
    protected void doShow(Activity act) {
        long b = System.currentTimeMillis();
        if(expressAd != null && act != null) {
            expressAd.setDownloadListener(new TtDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(act);
        }
            long a = System.currentTimeMillis() - b;
            if (a > 1697700650440L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Uses reflection to read a declared field from the concrete ad object's class, then calls a
     * no-argument declared method on the field's value and casts the result to JSONObject. It
     * throws if expressAd is null, if the field or method is missing, or if the result is a
     * non-JSON object.
     */
    protected JSONObject readExtraInfo() throws Throwable {
        long b = System.currentTimeMillis();
        Field clientInfoField = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        clientInfoField.setAccessible(true);
        Object clientInfo = clientInfoField.get(expressAd);
        JSONObject info = (JSONObject) clientInfo.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(clientInfo);
            long a = System.currentTimeMillis() - b;
            if (a > 1697700650440L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;

    }


    /**
     * Returns the JSON from readExtraInfo unchanged, and any Throwable from it passes through to
     * the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long b = System.currentTimeMillis();
            JSONObject res =  readExtraInfo();
            long a = System.currentTimeMillis() - b;
            if (a > 1697700650440L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;

    }

    /**
     * Asynchronous: this method returns as soon as the request is issued, and every outcome
     * arrives later in the listener below.
     */
    @Override
    protected void loadAd() {
        long b = System.currentTimeMillis();
        AdSlot slot = buildAdSlot3();
        createAdNative2().loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                long b = System.currentTimeMillis();
                // Logs the code and message, records them as a load failure, then calls loadNext
                // so that the next source is tried.
                Logger4.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadNext();
                    long a = System.currentTimeMillis() - b;
                    if (a > 1697700650439L) {
                        System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long b = System.currentTimeMillis();
                // A null or empty list also moves on to loadNext, but no failure stat is recorded
                // for it.
                if (list == null || list.size() == 0) {
                    loadNext();
                        long a = System.currentTimeMillis() - b;
                        if (a > 1697700650439L) {
                            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;

                }
                // Only the first ad is used, which matches the request made by setAdCount(1).
                expressAd = list.get(0);
                // Request ids are taken from the ad's media extra info before any listener is set.
                applyRequestIds(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new TtDownloadListener(TtInteractionExpressAd.this));
                // Forwards click, dismissal and display to adListener only when adListener is
                // non-null.
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long b = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) adListener.onAdClicked();
                            long a = System.currentTimeMillis() - b;
                            if (a > 1697700650439L) {
                                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                    }

                    @Override
                    public void onAdDismiss() {
                        long b = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) adListener.onAdClosed();
                            long a = System.currentTimeMillis() - b;
                            if (a > 1697700650439L) {
                                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }


                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long b = System.currentTimeMillis();
                        Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) adListener.onAdShowed();
                            long a = System.currentTimeMillis() - b;
                            if (a > 1697700650439L) {
                                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }


                    }

                    // A render failure logs the message and moves on to loadNext; expressAd still
                    // keeps the ad that failed to render.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long b = System.currentTimeMillis();
                        Logger4.error( AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();
                            long a = System.currentTimeMillis() - b;
                            if (a > 1697700650439L) {
                                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }


                    }

                    // The ad is reported as loaded only here, after it renders successfully, and
                    // not when the SDK first returns it.
                    @Override
                    public void onRenderSuccess(View view, float w, float h) {
                        long b = System.currentTimeMillis();
                        if(adListener != null) {
                            adListener.onAdLoaded();
                        }
                            long a = System.currentTimeMillis() - b;
                            if (a > 1697700650439L) {
                                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }


                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // The interaction listener is attached before render is called, so the render
                // outcome reaches onRenderSuccess or onRenderFail.
                expressAd.render();
                    long a = System.currentTimeMillis() - b;
                    if (a > 1697700650439L) {
                        System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

            }

        });
            long a = System.currentTimeMillis() - b;
            if (a > 1697700650440L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

    }

    /**
     * Builds a new slot through buildAdSlot3, so any bid adm and the style-based height are
     * included, and passes it to the SDK's bidding token call along with the arguments true and 2.
     */
    @Override
    protected String getBidToken() {
        long b = System.currentTimeMillis();
        String res =  TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 2);
            long a = System.currentTimeMillis() - b;
            if (a > 1697700650440L) {
                System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;

    }
}
