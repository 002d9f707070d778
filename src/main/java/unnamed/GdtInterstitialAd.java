/*
 * Wraps a full-screen interstitial ad from the com.qq.e unified interstitial SDK behind the loader
 * contract inherited from GdtRewardVideoLoader. loadAd must run first: it needs an Activity,
 * builds a callback object, creates the SDK ad with or without a server-side bid token, and starts
 * the load. SDK callbacks then report price, load success or failure, exposure, clicks and close
 * to the shared adListener. doShow, destroy and the bidding notifications only act on the SDK ad
 * once loadAd has created it. getAdvertisersInformation reads a JSON object out of the SDK ad's
 * internal fields by reflection. Each method times its own body and prints the elapsed time only
 * when it passes a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Interstitial loader that reuses the inherited loader state (positionId, s2sBidToken, bidPrice,
 * adListener, loadSucceed) but drives the SDK's full-screen interstitial API instead.
 */
public class GdtInterstitialAd extends GdtRewardVideoLoader {


    /**
     * Created in loadAd and null until then, for example when no Activity was available; every
     * other method null-checks it or relies on a callback that only fires after it exists.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adSource, positionConfigItem, listener, params, sceneAdId);
    }

    /**
     * 通过反射逐层读取广告对象内部的 JSON 数据
     */
    protected JSONObject readAdJson() throws Throwable {
        long st = System.currentTimeMillis();
        // Walks five links of private fields. The first lookup is declared on the ad class's
        // grandparent and the last on obj4's superclass, so each lookup names the class that
        // declares the field rather than the runtime class. A null link makes the next getClass()
        // throw, and that error reaches the caller through the throws clause.
        Object obj1= ReflectUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj2= ReflectUtil.getFieldValue(obj1, obj1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj3= ReflectUtil.getFieldValue(obj2, obj2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj4=ReflectUtil.getFieldValue(obj3, obj3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The final field is cast straight to JSONObject, so a value of any other type throws
        // ClassCastException instead of returning null.
        JSONObject jsonObject = (JSONObject)ReflectUtil.getFieldValue(obj4, obj4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long et = System.currentTimeMillis();
        if (et - st > 1697700650283L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long st = System.currentTimeMillis();
    // Parent teardown runs before the SDK ad is released; the null check covers loaders whose
    // loadAd returned early and never built an ad.
    super.destroy();
    if (interstitialAd != null) {
                interstitialAd.destroy();
            }
        long et = System.currentTimeMillis();
        if (et - st > 1697700650283L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long st = System.currentTimeMillis();
        // Does nothing when no ad was built, so calling show before a successful load has no
        // effect and raises no error.
        if (interstitialAd != null) {
                interstitialAd.showFullScreenAD(activity);
            }
        long et = System.currentTimeMillis();
        if (et - st > 1697700650283L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long st = System.currentTimeMillis();
        // Any reflection failure in readAdJson is not caught here and passes to the caller.
        JSONObject jo  = readAdJson();
        long et = System.currentTimeMillis();
        if (et - st > 1697700650283L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > 1697700650283L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, because onADReceive supplies an ECPM value and level from the SDK through
        // applyEcpmPrice.
        return true;
    }

    @Override
    protected boolean isVideo() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > 1697700650283L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true for this loader, even though the ad is an interstitial.
        return true;
    }

    @Override
    protected void loadAd() {
        long st = System.currentTimeMillis();
        // The SDK ad is built from an Activity, so without one the load fails at once. It logs,
        // moves on to the next source with loadNext, and records a failure stat. In debug mode it
        // also shows a toast with sceneAdId and the message. It returns before any SDK object is
        // created.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger4.info(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);
            if (AdConfig2.getInstance().isDebugMode()){
                Toast.makeText(context,StringDecoder.decode(new byte[]{}, new byte[]{})+sceneAdId+" "+msg, Toast.LENGTH_SHORT).show();
            }
            long et = System.currentTimeMillis();
            if (et - st > 1697700650283L) {
                System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Callbacks are defined before the ad exists, but they only run after loadFullScreenAD,
        // when interstitialAd is already assigned, so their use of interstitialAd sees the live
        // object.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            /**
             * 广告曝光回调
             */
            @Override
            public void onADExposure() {
                long st = System.currentTimeMillis();
                Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                     // Exposure is the only point at which the shared listener hears onAdShowed;
                     // onADOpened below only logs.
                     adListener.onAdShowed();
                }
                long et = System.currentTimeMillis();
                if (et - st > 1697700650283L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 当广告加载成功时会返回回调 能获取ecpm
             */
            @Override
            public void onADReceive() {
                long st = System.currentTimeMillis();
                Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and statistics extras are stored before loadSucceed and onAdLoaded, so
                // anything reacting to the loaded event can already read the ECPM.
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyStatisticsExtras(interstitialAd.getExtraInfo());
                loadSucceed= true;
                if (adListener != null) {
                     adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive, so video
                // progress callbacks are never set up for a failed load.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {

                    /**
                     * 视频播放结束
                     */
                    @Override
                    public void onVideoComplete() {
                        long st = System.currentTimeMillis();
                        Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                             // Video completion is forwarded as onVideoFinish; the other video
                             // events below are only logged.
                             adListener.onVideoFinish();
                        }
                        long et = System.currentTimeMillis();
                        if (et - st > 1697700650282L) {
                            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long st = System.currentTimeMillis();
                        // When adError is null, only the fixed prefix is logged; otherwise the
                        // message and error code are appended in that order.
                        Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (null == adError ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()));
                        long et = System.currentTimeMillis();
                        if (et - st > 1697700650282L) {
                            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long st = System.currentTimeMillis();
                        Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long et = System.currentTimeMillis();
                        if (et - st > 1697700650282L) {
                            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long st = System.currentTimeMillis();
                        Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long et = System.currentTimeMillis();
                        if (et - st > 1697700650282L) {
                            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long st = System.currentTimeMillis();
                        Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long et = System.currentTimeMillis();
                        if (et - st > 1697700650282L) {
                            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long st = System.currentTimeMillis();
                        Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long et = System.currentTimeMillis();
                        if (et - st > 1697700650282L) {
                            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long st = System.currentTimeMillis();
                        Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long et = System.currentTimeMillis();
                        if (et - st > 1697700650282L) {
                            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long st = System.currentTimeMillis();
                        // The long passed to onVideoReady is appended to the log line unchanged.
                        Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long et = System.currentTimeMillis();
                        if (et - st > 1697700650282L) {
                            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long st = System.currentTimeMillis();
                        Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long et = System.currentTimeMillis();
                        if (et - st > 1697700650282L) {
                            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long et = System.currentTimeMillis();
                if (et - st > 1697700650283L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告点击
             */
            @Override
            public void onADClicked() {
                long st = System.currentTimeMillis();
                Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long et = System.currentTimeMillis();
                if (et - st > 1697700650283L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告被关闭
             */
            @Override
            public void onADClosed() {
                long st = System.currentTimeMillis();
                Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On close, onRewardFinish is sent before onAdClosed, so a listener sees the
                // reward step first even though this is an interstitial.
                if (adListener != null) {
                     adListener.onRewardFinish();
                     adListener.onAdClosed();
                }
                long et = System.currentTimeMillis();
                if (et - st > 1697700650283L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告离开应用
             */
            @Override
            public void onADLeftApplication() {
                // Leaving the app is neither logged nor forwarded; only the timing check runs.
                long st = System.currentTimeMillis();
                long et = System.currentTimeMillis();
                if (et - st > 1697700650283L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告打开
             */
            @Override
            public void onADOpened() {
                long st = System.currentTimeMillis();
                // Opening is logged only; the listener's show event comes from onADExposure.
                Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long et = System.currentTimeMillis();
                if (et - st > 1697700650283L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载失败回调
             */
            @Override
            public void onNoAD(AdError adError) {
                long st = System.currentTimeMillis();
                // Reports a fixed empty URL with the values 0 and 3 before falling through to the
                // next source.
                reportUrl("", 0, 3);
                Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                // The failure stat text is built as the error code, a decoded separator, then the
                // error message.
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long et = System.currentTimeMillis();
                if (et - st > 1697700650283L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                // Render results produce no log and no listener call; success is signalled by
                // onADReceive instead.
                long st = System.currentTimeMillis();
                long et = System.currentTimeMillis();
                if (et - st > 1697700650283L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long st = System.currentTimeMillis();
                long et = System.currentTimeMillis();
                if (et - st > 1697700650283L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频素材缓存成功回调
             */
            @Override
            public void onVideoCached() {
                // Video caching is logged only and does not change loadSucceed.
                long st = System.currentTimeMillis();
                Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long et = System.currentTimeMillis();
                if (et - st > 1697700650283L) {
                    System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity ad = getActivity();
        // With no server-side bid token the plain constructor is used; otherwise the token goes to
        // the five-argument constructor, with null as the fourth argument.
        if (TextUtils.isEmpty(s2sBidToken)) {
            interstitialAd = new UnifiedInterstitialAD(ad, positionId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(ad, positionId, listener,null, s2sBidToken);
        }
        // The field is assigned before loading starts, which the callbacks above depend on.
        interstitialAd.loadFullScreenAD();
        long et = System.currentTimeMillis();
        if (et - st > 1697700650283L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知sdk竞败
     */
    @Override
    protected void notifyBiddingPrice(String sceneAdId, int price) {
        long st = System.currentTimeMillis();
        if (interstitialAd != null) {
            Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Sends the loss with the winning price, the constant 1 and the sceneAdId passed in,
            // which shadows the field of the same name. When no ad was built, nothing is sent or
            // logged.
            interstitialAd.sendLossNotification(price, 1, sceneAdId);
        }
        long et = System.currentTimeMillis();
        if (et - st > 1697700650283L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingWin() {
        long st = System.currentTimeMillis();
        if (interstitialAd != null) {
                // The win notice carries the inherited bidPrice field rather than a value passed
                // in, so that field must be set before this runs.
                interstitialAd.sendWinNotification(bidPrice);
            }
        long et = System.currentTimeMillis();
        if (et - st > 1697700650283L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
