/*
 * Loads one template-rendered Baidu feed ad for a position, renders it, attaches it to the banner
 * container and reports the bidding outcome back to the SDK. loadAfterInit starts the request, and
 * onNativeLoad keeps the first response, may record its eCPM, attaches an interaction listener and
 * calls render. The shared expressResponse field links the load, show, bidding and exposure paths,
 * so doShow and the bidding reports act only once a load has stored a response. A missing ad, a
 * failed request or a failed render records the failure and calls loadNext, while render success
 * signals onAdLoaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * description ：百度信息流（模板渲染）
 */
public class BaiduFeedAdLoader2 extends EcpmAdLoader {

    /**
     * Created once per loader for the inherited positionId and reused for every load.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Style code compared in doShow; a response with this style gets a narrower width instead of
     * full width.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;
    /**
     * Null until onNativeLoad receives a non-empty list, then holds that list's first entry.
     */
    private ExpressResponse expressResponse;

    public BaiduFeedAdLoader2(Context context, AdSource config, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams adWorkerParams, String sspName) {
        super(context, config, position, adListener, adWorkerParams, sspName);
        // positionId is inherited, so it must already be set by the super constructor when this
        // line runs.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader loser){
        // The superclass handles the loss first; the loss is reported to the SDK only if a
        // response was loaded, using this loader's own eCPM label and statistics built from the
        // winning loader.
        super.biddingECPMLoss(loser);
        if(expressResponse != null){
            String ourPrice = getEcpmLabel();
            HashMap<String, Object> params = buildSourceStatistics(loser);
            AdLogger.d(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ourPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            expressResponse.biddingFail(ourPrice,params);
        }

    }

    @Override
    protected void doShow(Activity activity) {
        // Showing requires a stored response that the SDK still reports as available; both failure
        // branches report code -100.
        if(expressResponse != null && expressResponse.isAdAvailable()){
            View expressAdView = expressResponse.getExpressAdView();
            if(params.getBannerContainer() != null && expressAdView != null){
                ViewGroup.LayoutParams layoutParams;
                if(expressResponse.getStyleType() == EXPRESS_STYLE_TYPE){
                    // Multiplication happens before integer division, so a 1081 px wide screen
                    // gives 3243 / 4 = 810 px.
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                }else{
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound before the view is added to the container.
                expressResponse.bindInteractionActivity(activity);
                params.getBannerContainer().addView(expressAdView, layoutParams);
            }else{
                notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }else{
            notifyShowFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object buildAdObject() throws Throwable{
        // Reads a named field from the response by reflection; the method declares Throwable, so
        // any reflection failure propagates to the caller.
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Keeps the superclass decision unchanged.
        return super.isSupportCalculateECPM();
    }

    @Override
    protected void loadAfterInit() {
        // The request comes from the shared Baidu builder, and the app sid is set from the
        // AdConfig2 singleton before every load.
        final RequestParameters.Builder builder = buildBaiduRequest();
        RequestParameters requestParameters = builder.build();
        nativeManager.setAppSid(AdConfig2.getInstance().getBaiduAppSid());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                AdLogger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int code, String errMsg) {
                String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                AdLogger.log(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                AdLogger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like onNoAd: record the failure and move on to
                // the next source.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                // Only the first response is used; any further entries in the list are ignored.
                expressResponse = list.get(0);

                // Only for special-property positions is the SDK's eCPM level string parsed and
                // stored as this source's current price.
                if (isSpecialProperty()) {
                    double ecpm = parseEcpm(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                // The listener is attached before render is called, so the render callbacks below
                // reach it.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        AdLogger.log(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null) adListener.onAdClicked();
                    }

                    @Override
                    public void onAdExposed() {
                        AdLogger.log(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(adListener != null) adListener.onAdShowed();
                        if (expressResponse != null) {
                            AdLogger.d(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                            // A win is reported at exposure time, passing the response's own eCPM
                            // level as the price.
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        AdLogger.log(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadFailStat(msg);
                        // A render failure ends this attempt, so onAdLoaded is never called for
                        // this response.
                        loadNext();
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        AdLogger.log(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{}) + v1);
                        // Load success is signalled only after rendering completes, not when
                        // onNativeLoad receives the response.
                        if(adListener != null) adListener.onAdLoaded();
                    }

                    @Override
                    public void onAdUnionClick() {
                        AdLogger.log(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

                // Rendering runs after the response is stored and the listener is set, and reports
                // through onAdRenderSuccess or onAdRenderFail.
                expressResponse.render();
            }

            @Override
            public void onNoAd(int code, String errMsg) {
                String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                AdLogger.log(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                // Handled the same way as onNativeFail.
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                // Video download results are only logged and do not affect the load outcome.
                AdLogger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.i(AD_LOG_TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        });
    }
}
