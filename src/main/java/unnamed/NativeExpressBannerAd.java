/*
 * Loads and shows one template banner ad through the com.qq.e native express ad library, and
 * reports its price and bidding outcome. loadAd sizes the ad to the banner container, requests one
 * ad, and hands results to an anonymous listener. On success, the listener stores the first view
 * in adView, applies its eCPM and statistics extras, sets loadSucceed and notifies adListener.
 * doShow then renders adView into a new centered FrameLayout inside the banner container and hands
 * destroyView to AdLayoutHelper as the teardown callback. adView is the shared state read by the
 * show, bidding and reflection methods, so those need a successful load first.
 */
package unnamed;

import static com.syvetor.vipgift.StringDecoder.decode;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.telmeno.core.adcore.ad.controller.AdLayoutHelper;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

/**
 * Fields such as params, positionId, adListener, s2sBidToken, bidPrice and loadSucceed, and hooks
 * such as loadNext and applyEcpmPrice, are not declared here and come from GdtRewardVideoLoader.
 */
public class NativeExpressBannerAd extends GdtRewardVideoLoader {


    /**
     * Holds the ad from the last successful load; it stays null until onADLoaded receives a
     * non-empty list.
     */
    private NativeExpressADView adView;


    public NativeExpressBannerAd(Context context, AdSource sceneAdRequest, PositionConfigBean.PositionConfigItem adPlat, IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, sceneAdRequest, adPlat, adListener, params, positionId);
    }

    /**
     * Runs as the teardown callback registered in doShow; the null check makes it a no-op when
     * nothing was loaded.
     */
    private void destroyView() {
        long b = System.currentTimeMillis();
        if(adView != null){
            adView.destroy();
        }
        long a = System.currentTimeMillis() - b;
        // Elapsed time is compared with a fixed constant and printed only when it exceeds it; most
        // methods here end with the same check.
        if (a > 1697700650285L) {
            System.out.println(a+ decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Walks SDK fields by reflection: a field of adView, a field of that object, a field of that
     * one, and finally a JSONObject field. Throws if adView or any intermediate value is null, and
     * the cast fails if the last value is not a JSONObject.
     */
    protected JSONObject getAdInfoJson() throws Throwable{
        long b = System.currentTimeMillis();
        // 通过反射逐层取出广告数据中的 JSON 信息
        Object objadView = ReflectUtil.getFieldValue(adView, adView.getClass(), decode(new byte[]{},
                new byte[]{}));
        Object objnativeAdData = ReflectUtil.getFieldValue(objadView, objadView.getClass(), decode(new byte[]{},
                new byte[]{}));
        Object objadItem = ReflectUtil.getFieldValue(objnativeAdData, objnativeAdData.getClass(), decode(new byte[]{},
                new byte[]{}));
        // The lookup uses getSuperclass because the JSON field is read from the parent class of
        // the item, not from its own class.
        JSONObject adinfoJson = (JSONObject) ReflectUtil.getFieldValue(objadItem, objadItem.getClass().getSuperclass(), decode(new byte[]{},
                new byte[]{}));
        long a = System.currentTimeMillis() - b;
        if (a > 1697700650285L) {
            System.out.println(a+ decode(new byte[]{},new byte[]{}));
        }
        return adinfoJson;
    }

    @Override
    protected void doShow(Activity activity) {
        long b = System.currentTimeMillis();
        // The getParent check stops a second doShow from attaching a view that is already in a
        // hierarchy; nothing happens without params or a loaded ad.
        if(adView != null && adView.getParent() == null && params != null){
            ViewGroup view = params.getBannerContainer();
            if(view != null){
                // render is asynchronous; its outcome arrives in onRenderSuccess or onRenderFail,
                // which only log.
                adView.render();

                // 模板广告的布局
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // The wrapper fills the container's width and wraps its height, so the
                // wrap-content ad centered inside it sits in the horizontal middle.
                FrameLayout frameLayout = new FrameLayout(activity);

                layoutParams.gravity = Gravity.CENTER;
                view.addView(frameLayout, layoutParams);

                // 广点通模板广告的布局
                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adParams.gravity = Gravity.CENTER;
                frameLayout.addView(adView, adParams);
                // Once the wrapper and ad view are handed to the helper, adView is destroyed only
                // through destroyView.
                AdLayoutHelper.attachAndOnDestroy(frameLayout, adView, () ->{
                    destroyView();
                });
            }
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1697700650285L) {
            System.out.println(a+ decode(new byte[]{},new byte[]{}));
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long b = System.currentTimeMillis();
        JSONObject adinfoJson = getAdInfoJson();
        long a = System.currentTimeMillis() - b;
        if (a > 1697700650285L) {
            System.out.println(a+ decode(new byte[]{},new byte[]{}));
        }
        return adinfoJson;
    }

    @Override
    public boolean isSupportCalculateECPM(){
       long b = System.currentTimeMillis();
       long a = System.currentTimeMillis() - b;
        if (a > 1697700650285L) {
            System.out.println(a+ decode(new byte[]{},new byte[]{}));
        }
       return true;
    };




    @Override
    protected void loadAd() {
        long b = System.currentTimeMillis();
        // These callbacks are the only place load results arrive; loadAd returns before any of
        // them runs.
        NativeExpressAD.NativeExpressADListener expressListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                long b = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, decode(new byte[]{},
                        new byte[]{}));
                // 这里是返回的list包含一个ad
                if(adList == null || adList.isEmpty()){
                    // A null or empty list counts as a failure: loadNext moves on without setting
                    // loadSucceed or calling adListener.
                    loadNext();
                }else{
                    // Only the first view is kept, matching the single ad requested by loadAD(1).
                    adView = adList.get(0);
                    AdData adData = adView.getBoundData();
                    // The price is applied only when the SDK bound data to the view; otherwise the
                    // base class keeps whatever price it had.
                    if (adData != null) {
                        int ecpm = adData.getECPM();
                        String ecpmLevel = adData.getECPMLevel();
                        applyEcpmPrice(ecpm, ecpmLevel);
                    }
                    applyStatisticsExtras(adView.getExtraInfo());
                    // Set before onAdLoaded so a listener that checks load state sees success.
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long a = System.currentTimeMillis() - b;
                if (a > 1697700650285L) {
                    System.out.println(a+ decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                long b = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, decode(new byte[]{},
                        new byte[]{}));
                long a = System.currentTimeMillis() - b;
                if (a > 1697700650285L) {
                    System.out.println(a+ decode(new byte[]{},new byte[]{}));
                }
            }


            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                long b = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, decode(new byte[]{},
                        new byte[]{}));
                long a = System.currentTimeMillis() - b;
                if (a > 1697700650285L) {
                    System.out.println(a+ decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long b = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, decode(new byte[]{},
                        new byte[]{}));
                // Exposure, not doShow or render success, is what reports the ad as shown.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long a = System.currentTimeMillis() - b;
                if (a > 1697700650285L) {
                    System.out.println(a+ decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long b = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, decode(new byte[]{},
                        new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long a = System.currentTimeMillis() - b;
                if (a > 1697700650285L) {
                    System.out.println(a+ decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long b = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, decode(new byte[]{},
                        new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long a = System.currentTimeMillis() - b;
                if (a > 1697700650285L) {
                    System.out.println(a+ decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView windowAD) {
                long b = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, decode(new byte[]{},
                        new byte[]{}));
                long a = System.currentTimeMillis() - b;
                if (a > 1697700650285L) {
                    System.out.println(a+ decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long b = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, decode(new byte[]{},
                        new byte[]{}));
                // A failure is reported with an empty url, 0 and 3. loadNext is then called before
                // the failure stat, which joins the error code and message around a decoded
                // string.
                reportUrl("",0,3);
                loadNext();
                loadFailStat(adError.getErrorCode() + decode(new byte[]{},new byte[]{}) + adError.getErrorMsg());
                long a = System.currentTimeMillis() - b;
                if (a > 1697700650285L) {
                    System.out.println(a+ decode(new byte[]{},new byte[]{}));
                }
            }
        };


        // Prefers the current activity and falls back to the application context when there is
        // none.
        Context ctx = getActivity();
        if(ctx == null){
            ctx = application;
        }

        // The ad width is in dp and defaults to 320. With a 1080 px container and 24 px padding on
        // each side, adw is 1032 px, and px2dp at density 3 gives 344 dp. A container that is not
        // laid out yet has width 0, so the default is kept.
        int w = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup view = params.getBannerContainer();

            int adw = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            if (adw > 0) {
                w = SizeUtils.px2dp(adw);
            }
        }

        NativeExpressAD nativeAD2 = null;
        // A null or empty server-to-server bid token uses the plain constructor; otherwise the
        // token is passed so the load fills that bid.
        if (TextUtils.isEmpty(s2sBidToken)) {
            nativeAD2 = new NativeExpressAD(ctx,new ADSize(w, ADSize.AUTO_HEIGHT),positionId, expressListener);
        } else {
            nativeAD2 = new NativeExpressAD(ctx,new ADSize(w, ADSize.AUTO_HEIGHT),positionId, expressListener,s2sBidToken);
        }
        nativeAD2.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)// WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true)
                .build());
        // Exactly one ad is requested; the result comes back later through onADLoaded or onNoAD.
        nativeAD2.loadAD(1);
        long a = System.currentTimeMillis() - b;
        if (a > 1697700650285L) {
            System.out.println(a+ decode(new byte[]{},new byte[]{}));
        }
    }


    @Override
    protected void notifyBiddingPrice(String winnerSource, int price) {
        long b = System.currentTimeMillis();
        if(adView != null){
            Logger4.debug(AD_LOG_TAG, decode(new byte[]{},
                    new byte[]{}) + getSource().getSourceType() + decode(new byte[]{}, new byte[]{}) + positionId + decode(new byte[]{},
                    new byte[]{}) + winnerSource + decode(new byte[]{},
                    new byte[]{}) + price);
            // The loss report passes the winning price, reason code 1 and the winner's source; it
            // is skipped when no ad was loaded.
            adView.sendLossNotification(price, 1, winnerSource);
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1697700650285L) {
            System.out.println(a+ decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void notifyBiddingWin() {
        long b = System.currentTimeMillis();
        if(adView != null){
            // The win report uses bidPrice from the base class, not a value computed here.
            adView.sendWinNotification(this.bidPrice);
        }
        long a = System.currentTimeMillis() - b;
        if (a > 1697700650285L) {
            System.out.println(a+ decode(new byte[]{},new byte[]{}));
        }
    }
    





}
