/*
 * Adapts the GDT unified interstitial ad to the reward-video loader it extends, so a full-screen
 * interstitial can run where a reward video is expected. loadAd needs an Activity: it builds the
 * SDK object with a listener, applies the mute setting and starts loading. The listener then
 * reports price, load, exposure, click, video-finish, reward and close events to the shared
 * adListener. When no ad is available, it hands off to the next source through loadNext. Showing,
 * bid notification, destroy and reading advertiser info all act on the one interstitialAd field,
 * so they only do real work after loadAd has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Most state used here (context, positionId, s2sBidToken, mutedConfig, bidPrice, loadSucceed,
 * adListener, sceneAdId) is inherited and not declared in this class. The class adds only the SDK
 * ad object and the wiring around it.
 */
public class GdtRewardInterstitialAd extends GdtRewardVideoLoader {

    /**
     * Stays null until loadAd passes its Activity check, and each later loadAd replaces it with a
     * new SDK object. Because so many methods null-check it, calling them before a load is a no-op
     * rather than a crash.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Only stores the configuration through the superclass constructor. No SDK object exists until
     * loadAd runs, so nothing can be shown or priced straight after construction.
     */
    public GdtRewardInterstitialAd(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Maps the tri-state mutedConfig onto the SDK video option. 0 leaves the SDK defaults alone, 1
     * mutes both autoplay and the detail page, and any other non-zero value unmutes both. For
     * example, mutedConfig 2 gives mute = false for both settings.
     */
    private void applyVideoOption() {
        long begin = System.currentTimeMillis();

        // Needs interstitialAd to be built already. loadAd calls this after construction and
        // before loadFullScreenAD, so the option is in place before loading starts.
        if (interstitialAd != null && mutedConfig != 0){
            boolean mute = mutedConfig ==1;
            VideoOption videoOption =
                    new VideoOption.Builder()
                            .setAutoPlayMuted(mute)
                            .setDetailPageMuted(mute)
                            .build();
            interstitialAd.setVideoOption(videoOption);
        }

        long offset = System.currentTimeMillis() - begin;
        if (offset > 1697700650284L) {
            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the advertiser JSON through a chain of private SDK fields
    protected JSONObject fetchAdvertiserInfo() throws Throwable {
        long begin = System.currentTimeMillis();
        // Walks five private fields in a row, starting from the ad object, to reach the advertiser
        // JSON. Any null link, including a null interstitialAd, raises a NullPointerException from
        // getClass(), and it leaves as the declared Throwable.
        UnifiedInterstitialAD adObject = interstitialAd;
        // The first field is looked up on the ad object's grandparent class, because getFieldValue
        // is given the class that declares the field, not the runtime class.
        Object unified = ReflectUtil.getFieldValue(adObject, adObject.getClass().getSuperclass().getSuperclass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object delegate = ReflectUtil.getFieldValue(unified, unified.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = ReflectUtil.getFieldValue(delegate, delegate.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object holder = ReflectUtil.getFieldValue(inner, inner.getClass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the holder's superclass for the same reason. The cast
        // assumes the field holds a JSONObject, and a ClassCastException is thrown otherwise.
        JSONObject object = (JSONObject) ReflectUtil.getFieldValue(holder, holder.getClass().getSuperclass(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        long offset = System.currentTimeMillis() - begin;
        if (offset > 1697700650284L) {
            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * The superclass cleanup runs first, then the SDK object is released if one was ever created.
     * The field keeps its reference afterwards.
     */
    @Override
    public void destroy() {
        long begin = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long offset = System.currentTimeMillis() - begin;
        if (offset > 1697700650284L) {
            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the loaded ad full screen on the caller's Activity, which may differ from the one used
     * to build it. If loadAd never created the ad, nothing happens and no callback fires.
     */
    @Override
    protected void doShow(Activity activity) {
        long begin = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long offset = System.currentTimeMillis() - begin;
        if (offset > 1697700650284L) {
            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the reward-video type even though the SDK object is an interstitial, so the shared
     * pipeline handles this source as a reward video.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long begin = System.currentTimeMillis();
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long offset = System.currentTimeMillis() - begin;
        if (offset > 1697700650284L) {
            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates straight to fetchAdvertiserInfo, so any reflection or cast failure propagates to
     * the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long begin = System.currentTimeMillis();
        Object result = fetchAdvertiserInfo();
        long offset = System.currentTimeMillis() - begin;
        if (offset > 1697700650284L) {
            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always true: the price read from the SDK in onADReceive is meant to be used in price
     * comparison.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long begin = System.currentTimeMillis();
        boolean result = true;
        long offset = System.currentTimeMillis() - begin;
        if (offset > 1697700650284L) {
            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always true, matching the video-style full-screen ad this class loads.
     */
    @Override
    protected boolean isVideo() {
        long begin = System.currentTimeMillis();
        boolean result = true;
        long offset = System.currentTimeMillis() - begin;
        if (offset > 1697700650284L) {
            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Load entry point. It either fails fast with no Activity, or builds a new SDK object and
     * starts an asynchronous load whose outcome only arrives through the listener below.
     */
    @Override
    protected void loadAd() {
        long begin = System.currentTimeMillis();
        // The SDK constructor needs an Activity. Without one, this path logs, moves on to the next
        // source, records a load failure and, in debug mode only, shows a toast with the scene id
        // and message. It then returns without touching interstitialAd.
        if (getActivity() == null) {
            String msg = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            if (AdConfig2.getInstance().isDebugMode()) {
                Toast.makeText(context, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long offset = System.currentTimeMillis() - begin;
            if (offset > 1697700650284L) {
                System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The callbacks read the interstitialAd field rather than a local variable. This works
        // because the field is set before loadFullScreenAD starts the load that produces them.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long begin = System.currentTimeMillis();
                Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 价格
                int price = interstitialAd.getECPM();
                // Price and level are read from the SDK when the ad arrives and passed to
                // applyEcpmPrice. The SDK's extra info goes into the statistics extras.
                String priceLevel = interstitialAd.getECPMLevel();
                GdtRewardInterstitialAd.this.applyEcpmPrice(price, priceLevel);
                applyStatisticsExtras(interstitialAd.getExtraInfo());

                // The success flag is set before onAdLoaded is called, so code triggered by that
                // callback already sees the ad as loaded.
                loadSucceed = true;
                if (GdtRewardInterstitialAd.this.adListener != null) {
                    GdtRewardInterstitialAd.this.adListener.onAdLoaded();
                }
                // The media listener is attached only once an ad has arrived. Of its callbacks,
                // only onVideoComplete forwards to adListener; the rest just log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long begin = System.currentTimeMillis();
                        Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long offset = System.currentTimeMillis() - begin;
                        if (offset > 1697700650284L) {
                            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long begin = System.currentTimeMillis();
                        Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long offset = System.currentTimeMillis() - begin;
                        if (offset > 1697700650284L) {
                            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long begin = System.currentTimeMillis();
                        Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long offset = System.currentTimeMillis() - begin;
                        if (offset > 1697700650284L) {
                            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long begin = System.currentTimeMillis();
                        Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long offset = System.currentTimeMillis() - begin;
                        if (offset > 1697700650284L) {
                            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long begin = System.currentTimeMillis();
                        Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long offset = System.currentTimeMillis() - begin;
                        if (offset > 1697700650284L) {
                            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The only video-stage event that reaches adListener, as onVideoFinish.
                    @Override
                    public void onVideoComplete() {
                        long begin = System.currentTimeMillis();
                        Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (GdtRewardInterstitialAd.this.adListener != null) {
                            GdtRewardInterstitialAd.this.adListener.onVideoFinish();
                        }
                        long offset = System.currentTimeMillis() - begin;
                        if (offset > 1697700650284L) {
                            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long begin = System.currentTimeMillis();
                        Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() : ""));
                        long offset = System.currentTimeMillis() - begin;
                        if (offset > 1697700650284L) {
                            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long begin = System.currentTimeMillis();
                        Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long offset = System.currentTimeMillis() - begin;
                        if (offset > 1697700650284L) {
                            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long begin = System.currentTimeMillis();
                        Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long offset = System.currentTimeMillis() - begin;
                        if (offset > 1697700650284L) {
                            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long offset = System.currentTimeMillis() - begin;
                if (offset > 1697700650284L) {
                    System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK's exposure event is what counts as "shown" for adListener, not the open
            // event.
            @Override
            public void onADExposure() {
                long begin = System.currentTimeMillis();
                Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtRewardInterstitialAd.this.adListener != null) {
                    GdtRewardInterstitialAd.this.adListener.onAdShowed();
                }
                long offset = System.currentTimeMillis() - begin;
                if (offset > 1697700650284L) {
                    System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Each click reported by the SDK is forwarded, so repeated clicks give repeated
            // onAdClicked calls.
            @Override
            public void onADClicked() {
                long begin = System.currentTimeMillis();
                Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtRewardInterstitialAd.this.adListener != null) {
                    GdtRewardInterstitialAd.this.adListener.onAdClicked();
                }
                long offset = System.currentTimeMillis() - begin;
                if (offset > 1697700650284L) {
                    System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app is neither logged nor forwarded.
            @Override
            public void onADLeftApplication() {
                long begin = System.currentTimeMillis();
                long offset = System.currentTimeMillis() - begin;
                if (offset > 1697700650284L) {
                    System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Opening is only logged; onADExposure is the event that reports display.
            @Override
            public void onADOpened() {
                long begin = System.currentTimeMillis();
                Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long offset = System.currentTimeMillis() - begin;
                if (offset > 1697700650284L) {
                    System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Each close reports onRewardFinish and then onAdClosed, whether or not
            // onVideoComplete fired. Closing therefore completes the reward flow, and this order
            // tells the listener about the reward before the close.
            @Override
            public void onADClosed() {
                long begin = System.currentTimeMillis();
                Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtRewardInterstitialAd.this.adListener != null) {
                    GdtRewardInterstitialAd.this.adListener.onRewardFinish();
                    GdtRewardInterstitialAd.this.adListener.onAdClosed();
                }
                long offset = System.currentTimeMillis() - begin;
                if (offset > 1697700650284L) {
                    System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long begin = System.currentTimeMillis();
                reportUrl("", 0, 3);
                Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                loadNext();
                GdtRewardInterstitialAd.this.loadFailStat(error.getErrorCode() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long offset = System.currentTimeMillis() - begin;
                if (offset > 1697700650284L) {
                    System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render failure is not forwarded, so it does not trigger loadNext or a failure stat.
            @Override
            public void onRenderFail() {
                long begin = System.currentTimeMillis();
                long offset = System.currentTimeMillis() - begin;
                if (offset > 1697700650284L) {
                    System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render success is not forwarded either; load success was already reported in
            // onADReceive.
            @Override
            public void onRenderSuccess() {
                long begin = System.currentTimeMillis();
                long offset = System.currentTimeMillis() - begin;
                if (offset > 1697700650284L) {
                    System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching is only logged, so onAdLoaded does not wait for the video to be cached.
            @Override
            public void onVideoCached() {
                long begin = System.currentTimeMillis();
                Logger.info(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long offset = System.currentTimeMillis() - begin;
                if (offset > 1697700650284L) {
                    System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // With an empty or null server bid token, the plain constructor is used. Otherwise the
        // bidding constructor receives the token, with null passed for its fourth argument.
        if (TextUtils.isEmpty(s2sBidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener, null, s2sBidToken);
        }
        // Applied to the new object before loading, so the mute setting is set before the load
        // begins.
        applyVideoOption();

        // Starts the asynchronous load. Success, failure and every later event arrive only through
        // the listener, and loadAd returns straight away.
        interstitialAd.loadFullScreenAD();

        long offset = System.currentTimeMillis() - begin;
        if (offset > 1697700650284L) {
            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the SDK this ad lost the auction. It passes the price and source id it was given, plus
     * a fixed reason argument of 1. It does nothing if no ad object was created.
     */
    @Override
    protected void notifyBiddingPrice(String sourceId, int price) {
        long begin = System.currentTimeMillis();
        if (interstitialAd != null) {
            Logger.debug(AD_LOG_TAG,
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                            + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                            + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + price
            );
            interstitialAd.sendLossNotification(price, 1, sourceId);
        }
        long offset = System.currentTimeMillis() - begin;
        if (offset > 1697700650284L) {
            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the SDK this ad won, using the inherited bidPrice. With no ad object, the call is
     * skipped.
     */
    @Override
    protected void notifyBiddingWin() {
        long begin = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(bidPrice);
        }
        long offset = System.currentTimeMillis() - begin;
        if (offset > 1697700650284L) {
            System.out.println(offset + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
