/*
 * Loads and shows a CSJ splash ad for one ad position, and can hand the shown ad over to a small
 * floating click-eye view when the source config turns on icon mode. loadAd builds an AdSlot with
 * createAdSlot and requests the splash with a 5000 ms timeout. On render success the ad is stored
 * in splashAd, its media extra info goes to applyRequestIds, and load, show, click and close
 * events are passed to adListener; load or render failures call loadNext and record a failure
 * stat. doShow later draws the stored ad into the banner container and, in icon mode, registers a
 * ClickEyeListener and gives the ad and its views to the shared SplashClickEyeManager singleton.
 * The close callback, reportStatus and ClickEyeListener all read or clear that singleton, so its
 * supported flag links the close flow and the click-eye flow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.utils.SplashClickEyeManager;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

import org.json.JSONObject;

public class SplashAdWorker3 extends CsjBiddingAdLoader {
    /**
     * Set only in setupClickEye, to the shared manager instance. It stays null until an icon-mode
     * ad has been shown, and reportStatus checks for that before reading it.
     */
    private SplashClickEyeManager splashManager;
    /**
     * Holds the ad delivered by onSplashRenderSuccess. Until a render succeeds, doShow does
     * nothing and getAdObject returns null. readExtraInfo and getAdvertisersInformation need this
     * field to be set.
     */
    private CSJSplashAd splashAd;
    /**
     * Read once from the source config at construction. It chooses between the custom slot in
     * createAdSlot and the inherited buildAdSlot, and it decides whether doShow sets up the
     * click-eye flow and whether the close handler may clear the manager.
     */
    private final boolean useIcon;
    private ClickEyeListener clickEyeListener;

    public SplashAdWorker3(Context context, AdSource requestSource, PositionConfigBean.PositionConfigItem sourceConfig, IAdListener extAdListener, AdWorkerParams adWorkerParams, String posId) {
        super(context, requestSource, sourceConfig, extAdListener, adWorkerParams, posId);
        this.useIcon = sourceConfig.isUseIcon();
    }

    /**
     * Called from onSplashAdClose before the close is passed on. In icon mode it logs whether the
     * manager reports click-eye as supported, and in debug mode it also shows a toast when it is
     * not. Outside icon mode it only writes a debug log. In icon mode with no manager yet, because
     * setupClickEye never ran, nothing is logged.
     */
    private void reportStatus() {
        long startTime = System.currentTimeMillis();
        if (this.useIcon && this.splashManager != null) {
            boolean hasCache = this.splashManager.isSupported();
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + hasCache;
            Logger4.warn(null, msg);
            if (AdConfig2.isDebugMode() && !hasCache) {
                // The duration 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(this.context, msg, 0).show();
            }
        } else if (!this.useIcon) {
            Logger4.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1697700650452L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Icon mode builds its own slot, and non-icon mode uses the parent's buildAdSlot. Both loadAd
     * and getBidToken call this, so the bid token and the actual request share the same sizing.
     */
    private AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot;
        if (this.useIcon) {
            // 1080x1920 is only the starting size. It stays in place when the params carry no
            // banner container.
            AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId(this.positionId).setImageAcceptedSize(1080, 1920);
            ViewGroup bannerContainer = this.params.getBannerContainer();
            if (bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                // A container that has not been laid out yet reports 0 for width or height, so the
                // app screen size is used instead. For example, a 1080x2200 container gives a
                // 1080x2200 slot, while a 0x0 container before layout gives the screen size.
                if (width > 0 && height > 0) {
                    adSlotBuilder.setImageAcceptedSize(width, height);
                } else {
                    adSlotBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // A null or empty bidAdm leaves the slot as a plain request without bid data.
            if (!TextUtils.isEmpty(this.bidAdm)) {
                adSlotBuilder.withBid(this.bidAdm);
            }
            // configureAdSlotBuilder runs after the size and bid are set, so anything it sets on
            // the builder is applied on top of them.
            configureAdSlotBuilder(adSlotBuilder);
            adSlot = adSlotBuilder.build();
        } else {
            adSlot = buildAdSlot();
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1697700650452L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Reached only from doShow in icon mode. If the ad or its view is null it returns early and
     * leaves the manager untouched. Otherwise it registers a listener with the SDK and stores the
     * ad, splash view and window decor view in the singleton. The assignment of splashManager here
     * is what later lets reportStatus log its status.
     */
    private void setupClickEye(Activity act, CSJSplashAd splashAd, View splashView) {
        long startTime = System.currentTimeMillis();
        if (splashAd == null || splashView == null) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1697700650452L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The listener captures the banner container and the animation flag as they are now, so
        // later changes to params do not reach it.
        this.clickEyeListener = new ClickEyeListener(act, splashAd, this.params.getBannerContainer(), splashView, this.params.isShouldShowTTSplashAnim());
        splashAd.setSplashClickEyeListener(this.clickEyeListener);
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        this.splashManager = manager;
        // act must not be null, because its window is read here.
        manager.setSplashInfo(splashAd, splashView, act.getWindow().getDecorView());
        long useTime2 = System.currentTimeMillis() - startTime;
        if (useTime2 > 1697700650452L) {
            System.out.println(useTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires a rendered ad, params and a banner container. If any of them is missing the call
     * does nothing and reports no error. In icon mode setupClickEye runs after showSplashView,
     * using the view the ad returns at that point.
     */
    @Override // unnamed.CsjBiddingAdLoader
    protected void doShow(Activity act) {
        long startTime = System.currentTimeMillis();
        if (this.splashAd != null && this.params != null && this.params.getBannerContainer() != null) {
            this.splashAd.showSplashView(this.params.getBannerContainer());
            if (this.useIcon) {
                String tag = this.AD_LOG_TAG;
                Logger4.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                CSJSplashAd ad = this.splashAd;
                setupClickEye(act, ad, ad.getSplashView());
            } else {
                String tag2 = this.AD_LOG_TAG;
                Logger4.info(tag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1697700650452L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.CsjBiddingAdLoader
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1697700650452L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override // unnamed.CsjBiddingAdLoader
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extra = readExtraInfo();
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1697700650452L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    @Override // unnamed.CsjBiddingAdLoader
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                long startTime = System.currentTimeMillis();
                SplashAdWorker3.this.loadNext();
                SplashAdWorker3.this.loadFailStat(csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                String tag = SplashAdWorker3.this.AD_LOG_TAG;
                Logger4.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1697700650451L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                long startTime = System.currentTimeMillis();
                String tag = SplashAdWorker3.this.AD_LOG_TAG;
                Logger4.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                SplashAdWorker3.this.splashAd = ad;
                SplashAdWorker3.this.applyRequestIds(ad.getMediaExtraInfo());
                if (SplashAdWorker3.this.adListener != null) {
                    SplashAdWorker3.this.adListener.onAdLoaded();
                }
                // Only ads with interaction type 4 get a TtDownloadListener bound to this worker;
                // other types get no download listener.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TtDownloadListener(SplashAdWorker3.this));
                }
                // The listener is attached at render success, so the show, click and close events
                // that follow all reach adListener.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
                    public void onSplashAdClick(CSJSplashAd ad) {
                        long startTime = System.currentTimeMillis();
                        String tag = SplashAdWorker3.this.AD_LOG_TAG;
                        Logger4.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (SplashAdWorker3.this.adListener != null) {
                            SplashAdWorker3.this.adListener.onAdClicked();
                        }
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1697700650451L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        long startTime = System.currentTimeMillis();
                        String tag = SplashAdWorker3.this.AD_LOG_TAG;
                        Logger4.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                        SplashAdWorker3.this.reportStatus();
                        if (closeType == 1) {
                            String tag2 = SplashAdWorker3.this.AD_LOG_TAG;
                            Logger4.info(tag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (SplashAdWorker3.this.adListener != null) {
                                SplashAdWorker3.this.adListener.onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            String tag3 = SplashAdWorker3.this.AD_LOG_TAG;
                            Logger4.info(tag3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (SplashAdWorker3.this.adListener != null) {
                                SplashAdWorker3.this.adListener.onVideoFinish();
                            }
                        } else if (closeType == 3) {
                            String tag4 = SplashAdWorker3.this.AD_LOG_TAG;
                            Logger4.info(tag4, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (SplashAdWorker3.this.adListener != null) {
                                SplashAdWorker3.this.adListener.onAdClosed();
                            }
                        } else if (SplashAdWorker3.this.adListener != null) {
                            SplashAdWorker3.this.adListener.onAdClosed();
                        }
                        // This runs after the event is passed on. In icon mode, if the manager was
                        // never marked supported, meaning onSplashClickEyeReadyToShow did not
                        // fire, the stored splash info is cleared. When it is supported, the info
                        // is kept for the click-eye view. Non-icon mode never clears anything
                        // here.
                        boolean hasCache = SplashClickEyeManager.getInstance().isSupported();
                        if (SplashAdWorker3.this.useIcon && !hasCache) {
                            SplashClickEyeManager.getInstance().clear();
                        }
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1697700650451L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
                    public void onSplashAdShow(CSJSplashAd ad) {
                        long startTime = System.currentTimeMillis();
                        String tag = SplashAdWorker3.this.AD_LOG_TAG;
                        Logger4.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (SplashAdWorker3.this.adListener != null) {
                            SplashAdWorker3.this.adListener.onAdShowed();
                        }
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1697700650451L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1697700650451L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                long startTime = System.currentTimeMillis();
                SplashAdWorker3.this.loadNext();
                SplashAdWorker3.this.loadFailStat(csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                String tag = SplashAdWorker3.this.AD_LOG_TAG;
                Logger4.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1697700650451L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashLoadSuccess() {
                long startTime = System.currentTimeMillis();
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1697700650451L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1697700650452L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's extra info through reflection on the SDK's internal superclass field
    protected JSONObject readExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        String fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The field is looked up on the ad class's direct superclass, not on the class itself, so
        // a field declared elsewhere in the hierarchy throws NoSuchFieldException. A null splashAd
        // throws before the lookup.
        Field field = this.splashAd.getClass().getSuperclass().getDeclaredField(fieldName);
        field.setAccessible(true);
        Object csjExtraInfo = field.get(this.splashAd);
        // The no-argument method must be declared on the runtime class of the field's value. Its
        // result is cast to JSONObject, so a null field value or a different return type throws.
        JSONObject jsonObject = (JSONObject) csjExtraInfo.getClass().getDeclaredMethod(methodName, new Class[0]).invoke(csjExtraInfo, new Object[0]);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1697700650452L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override // unnamed.CsjBiddingAdLoader
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 3);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1697700650452L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override // unnamed.CsjBiddingAdLoader
    protected Object getAdObject() {
        long startTime = System.currentTimeMillis();
        CSJSplashAd ad = this.splashAd;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1697700650452L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Receives the SDK's click-eye callbacks for one shown ad. It keeps the views it was given and
     * moves the splash view into the container when the SDK says the small view is ready.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * A soft reference, so this listener does not keep the activity reachable on its own.
         * get() can return null after collection, which both finishActivity and showClickEye
         * check.
         */
        private SoftReference<Activity> activityRef;
        private ViewGroup container;
        /**
         * Copied from params at construction. When it is false, showClickEye returns without
         * showing anything.
         */
        private boolean showAnim = false;
        private CSJSplashAd splashAd;
        private View splashView;

        public ClickEyeListener(Activity act, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean isShouldShowTTSplashAnim) {
            this.activityRef = new SoftReference<>(act);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.showAnim = isShouldShowTTSplashAnim;
        }

        /**
         * Finishes the held activity if it is still reachable, and returns quietly if it has been
         * collected.
         */
        private void finishActivity() {
            long startTime = System.currentTimeMillis();
            if (this.activityRef.get() == null) {
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1697700650452L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            this.activityRef.get().finish();
            long useTime2 = System.currentTimeMillis() - startTime;
            if (useTime2 > 1697700650452L) {
                System.out.println(useTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Requires the activity, the stored ad and the container. With the animation enabled it
         * asks the manager to animate the splash view into the container. The click-eye view
         * appears only when that animation ends, so nothing is shown if the animation never
         * completes.
         */
        private void showClickEye(CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            if (this.activityRef.get() == null || this.splashAd == null || this.container == null) {
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1697700650452L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (this.showAnim) {
                SplashClickEyeManager.getInstance().startClickEyeAnimation(this.splashView, this.container, new SplashClickEyeManager.AnimationCallback() {

                    @Override // com.telmeno.core.adcore.ad.utils.SplashClickEyeManager.AnimationCallback
                    public void onAnimationStart(int animType) {
                        long startTime = System.currentTimeMillis();
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1697700650452L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override // com.telmeno.core.adcore.ad.utils.SplashClickEyeManager.AnimationCallback
                    public void onAnimationEnd() {
                        long startTime = System.currentTimeMillis();
                        // The click-eye view is shown with the ad passed to this call, not the
                        // stored field, and only then is the manager cleared, so the stored splash
                        // info stays available until the view is up.
                        ad.showSplashClickEyeView(ClickEyeListener.this.container);
                        SplashClickEyeManager.getInstance().clear();
                        long useTime = System.currentTimeMillis() - startTime;
                        if (useTime > 1697700650452L) {
                            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long useTime2 = System.currentTimeMillis() - startTime;
                if (useTime2 > 1697700650452L) {
                    System.out.println(useTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            long useTime3 = System.currentTimeMillis() - startTime;
            if (useTime3 > 1697700650452L) {
                System.out.println(useTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashClickEyeListener
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1697700650452L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashClickEyeListener
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            manager.isSupported();
            manager.clear();
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1697700650452L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashClickEyeListener
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashClickEyeManager.getInstance().setSupported(true);
            showClickEye(ad);
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1697700650452L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
