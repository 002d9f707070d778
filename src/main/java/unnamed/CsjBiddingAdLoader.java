/*
 * Loads ads through the TTAdSdk openadsdk, either directly or after a server-to-server bid. In
 * bidding mode, loadAfterInit asks CsjBiddingRequester for a bid using the subclass token. A good
 * response stores its ad markup in bidAdm and hands the price and the win/loss notice URL lists to
 * handleBidSuccess; any failure is posted to the main thread, which moves on to the next loader
 * and sends loss notices. applyWinPrice may later rewrite bidAdm, and buildAdSlot attaches it to
 * the AdSlot, so the bid must finish before the slot is built. setAdvertisersEvent copies
 * advertiser details from the loaded ad into the statistics bean.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.BiddingAdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲服务端竞价广告加载器基类
 */
public abstract class CsjBiddingAdLoader extends BiddingAdLoader {
    /**
     * Ad markup from the bid response, or null until one arrives. applyWinPrice rewrites it, and
     * buildAdSlot passes it to withBid when it is non-empty.
     */
    protected String bidAdm;

    protected CsjBiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener
            , AdWorkerParams params, String sceneId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected boolean isSupportC2s() {
        return true;
    }

    /**
     * Defaults to false. When true, buildAdSlot calls supportRenderControl on the slot builder.
     */
    protected boolean renderControlEnabled;


    /**
     * Token sent with the bid request. loadAfterInit calls it twice, once to test for emptiness
     * and once to send, so it should return the same value both times. A null or empty token fails
     * the load with code "504" and no request is made.
     */
    abstract protected String getBidToken();


    @Override
    protected void loadAfterInit() {
        //根据是否竞价走不同加载逻辑
        if(isBiddingMode()) {

            if(TextUtils.isEmpty(this.getBidToken())) {
                this.dispatchLoadFailure("504", com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else {
                // The callback may run off the main thread, so both the success path and the
                // failure path post their work to the main thread before touching loader state.
                CsjBiddingRequester.getInstance().requestBid(getBidToken(), sceneAdId, positionId, ip, new NetCallback() {
                    private void processBidResponse(CSJS2SBiddingBean.Resp resp) {
                        String baseCode = String.valueOf(resp.getStatusCode());
                        if(TextUtils.isEmpty(baseCode))
                            baseCode = String.valueOf(512);

                        // bidAdm is assigned before the response is checked, so a failed response
                        // still replaces any markup kept from an earlier bid.
                        bidAdm = resp.getAdm();
                        // A response counts as a win only when its status code text equals the
                        // expected constant and the markup is non-empty. Otherwise the status code
                        // becomes the error code, and the description (or fallback text when
                        // empty) becomes the message.
                        if(!com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(baseCode) || TextUtils.isEmpty(bidAdm)) {
                            //竞价返回失败
                            String error = resp.getDesc();
                            if(TextUtils.isEmpty(error))
                                error = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                            dispatchLoadFailure(baseCode, error);
                            return;
                        }

                        try {
                            // The price is parsed from its string form, so a value of 1500 becomes
                            // 1500.0. A parse failure, or any exception thrown inside
                            // handleBidSuccess, lands in the catch below and is reported with code
                            // "512".
                            double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                            // Both URL lists are turned into JSON array text with fastjson.
                            // sendWinNotice and sendLossNotice parse that same form back from
                            // winNoticeUrl and lossNoticeUrl.
                            ProtocolStringList winUrlSet = resp.getWinNoticeUrlList_2();
                            ProtocolStringList lossUrlSet = resp.getLossNoticeUrlList_2();

                            handleBidSuccess(bidAdm, price, JSON.toJSONString(winUrlSet), JSON.toJSONString(lossUrlSet));

                        } catch (Exception e) {
                            String error = resp.getDesc();
                            if(TextUtils.isEmpty(error))
                                error = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                            dispatchLoadFailure(String.valueOf(512), error);
                        }

                    }

                    // Posting to the main thread means processBidResponse, and any failure it
                    // reports, runs in order with other main-thread loader work.
                    public void dispatchBidResponse(CSJS2SBiddingBean.Resp resp) {
                        HandlerUtils.postToMain(() -> {
                            processBidResponse(resp);
                        });

                    }

                    @Override
                    public void onSuccess(Object response) {
                        // The cast assumes the requester always delivers a CSJS2SBiddingBean.Resp;
                        // any other type throws ClassCastException here.
                        dispatchBidResponse((CSJS2SBiddingBean.Resp) response);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        if(TextUtils.isEmpty(errMsg))
                            errMsg = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Transport-level failures are reported with code "510", kept separate
                        // from status codes returned by the bid server.
                        dispatchLoadFailure(String.valueOf(510), errMsg);
                    }

                });
            }
        }
        //等于非竞价模式
        else {
            // With no bid, bidAdm stays null, so buildAdSlot builds a plain slot without withBid.
            loadAd();
        }
    }


    private void onBidNoticeSuccess(String response) {
        Logger4.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onBidNoticeError(VolleyError error) {
        Logger4.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does nothing after a timeout. Otherwise it starts the next loader first, then records the
     * failure statistic with the code and message joined by a separator, then sends loss notices.
     */
    private void handleLoadFailure(String errorCode, String message) {
        if(isTimeOut)
            return;
        loadNext();
        loadFailStat(errorCode + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        sendLossNotice();
    }

    /**
     * Always defers through the main-thread handler, even when called on the main thread, so
     * handleLoadFailure never runs inline with its caller.
     */
    private void dispatchLoadFailure(String errorCode, String message) {
        HandlerUtils.postToMain(() -> {
            handleLoadFailure(errorCode, message);
        });
    }

    /**
     * Sends win notices only in bidding mode when winNoticeUrl is set. The JSON array is parsed
     * and one NetRequest is sent per URL; a null parse result sends nothing. Replies and errors
     * are only logged and never change loader state.
     */
    @Override
    protected void sendWinNotice() {
        if(winNoticeUrl != null) {
            if(isBiddingMode()) {
                List<String> subUrls = JSON.parseArray(winNoticeUrl, String.class);
                if(subUrls != null) {
                    for(String url : subUrls) {
                        NetRequest request = (NetRequest) NetRequest.builder(AdConfig2.getApplication()).url(url)
                                .success(response -> onBidNoticeSuccess(String.valueOf(response)))
                                .fail(error -> onBidNoticeError(error))
                                .build();
                        request.send();
                    }
                }
            }
        }
    }

    private void onPriceNoticeSuccess(String response) {
        Logger4.debug(AD_LOG_TAG + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onPriceNoticeError(VolleyError error) {
        Logger4.debug(AD_LOG_TAG + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 竞价失败上报：地址中带上获胜方价格与获胜方来源
    @Override
    protected void sendLossNotice() {
        // winnerSourceCode stays empty when there is no winning loader or when the winner's source
        // type matches none of the six known types.
        if(lossNoticeUrl != null) {
            if(isBiddingMode()) {
                String winnerSourceCode = "";
                if(this.winnerLoader != null) {
                    // A null source type would throw NullPointerException at hashCode below.
                    String derivedSourceType = this.winnerLoader.getSource().getSourceType();
                    byte sourceIndex = -1;
                    // Maps the source type to an index from 0 to 5 in two steps: a hash match,
                    // then an equals check that rules out hash collisions. The index stays -1 when
                    // nothing matches.
                    switch(derivedSourceType.hashCode()) {
                        case -1818601297:
                            if(derivedSourceType.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                sourceIndex = 5;
                            }
                            break;
                        case -660666483:
                            if(derivedSourceType.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                sourceIndex = 4;
                            }
                            break;
                        case 70423:
                            if(derivedSourceType.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                sourceIndex = 0;
                            }
                            break;
                        case 72581929:
                            if(derivedSourceType.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                sourceIndex = 1;
                            }
                            break;
                        case 93498907:
                            if(derivedSourceType.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                sourceIndex = 2;
                            }
                            break;
                        case 1202078029:
                            if(derivedSourceType.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                sourceIndex = 3;
                            }
                    }

                    // Turns the index into the code inserted into the loss URL; -1 falls through
                    // and leaves the code empty.
                    switch(sourceIndex) {
                        case 0:
                            winnerSourceCode = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 1:
                            winnerSourceCode = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 2:
                            winnerSourceCode = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 3:
                            winnerSourceCode = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 4:
                            winnerSourceCode = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 5:
                            winnerSourceCode = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                List<String> subUrls = JSON.parseArray(lossNoticeUrl, String.class);
                if(subUrls != null) {
                    for(String url : subUrls) {
                        // Three placeholders are replaced in each URL: the first with fixed text,
                        // the second with winnerPrice in String.valueOf form, and the third with
                        // the winner source code. A placeholder absent from a URL leaves that URL
                        // unchanged.
                        url = url.replace(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .replace(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winnerPrice))
                                .replace(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), winnerSourceCode);
                        Logger4.debug(AD_LOG_TAG + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(winnerPrice)
                                        + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSourceCode);
                        NetRequest request = (NetRequest) NetRequest.builder(AdConfig2.getApplication()).url(url)
                                .success(response -> onPriceNoticeSuccess(String.valueOf(response)))
                                .fail(error -> onPriceNoticeError(error))
                                .build();
                        request.send();
                    }
                }
            }
        }
    }

    /**
     * Reads two request ids from the map and logs both. Each id is copied into mStatisticsAdBean
     * only if its value is a String, so a null map, a missing key or a non-string value leaves the
     * bean unchanged.
     */
    protected void applyRequestIds(Map<String, Object> mapInfo) {
        if(mapInfo != null) {
            Object placementRequestIdInfo = mapInfo.get(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object csjRequestIdInfo = mapInfo.get(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.debug(AD_LOG_TAG + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + placementRequestIdInfo);
            Logger4.debug(AD_LOG_TAG + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + csjRequestIdInfo);
            if(placementRequestIdInfo instanceof String) {
                String placementRequestId = (String)placementRequestIdInfo;
                this.mStatisticsAdBean.setPlacementRequestId(placementRequestId);
            }

            if(csjRequestIdInfo instanceof String) {
                String csjRequestId = (String)csjRequestIdInfo;
                this.mStatisticsAdBean.setCsjRequestId(csjRequestId);
            }

        }
    }

    // 按配置把成交价写入竞价素材
    @Override
    protected void applyWinPrice() {
        // When replacement is on, biddingWinPrice is divided by 1000 and then by 100, that is by
        // 100000; for example, 250000 becomes 2.5. That value then replaces a placeholder in
        // bidAdm, so bidAdm must be non-null here. When replacement is off, bidAdm is left as it
        // is. super.applyWinPrice runs in both cases, after any rewrite.
        double winPrice = (double) biddingWinPrice;
        if(!AdLoaderConfig.getInstance().isWinPriceReplaceDisabled()) {
            winPrice /= 1000.0D;
            winPrice /= 100.0D;
            bidAdm = bidAdm.replace(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice));
            Logger4.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSceneAdId()
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId()
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else {
            Logger4.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSceneAdId()
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId()
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.applyWinPrice();
    }

    private void onS2sNoticeSuccess(String response) {
        Logger4.debug(AD_LOG_TAG + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onS2sNoticeError(VolleyError error) {
        Logger4.debug(AD_LOG_TAG + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Runs the base handling first, then sends loss notices. Only one placeholder in each URL is
     * replaced, with fixed text. Unlike sendLossNotice, there is no bidding-mode check and no
     * price or winner source is filled in.
     */
    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        super.biddingS2sHadLoadGetNoAD();
        List<String> subUrls = JSON.parseArray(lossNoticeUrl, String.class);
        if(subUrls != null) {
            for(String url : subUrls) {
                url = url.replace(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger4.debug(AD_LOG_TAG + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                NetRequest request = (NetRequest) NetRequest.builder(AdConfig2.getApplication()).url(url)
                        .success(response -> onS2sNoticeSuccess(String.valueOf(response)))
                        .fail(error -> onS2sNoticeError(error))
                        .build();
                request.send();
            }
        }
    }


    /**
     * Called from buildAdSlot before any bid markup is attached. When prime rit is enabled in
     * AdLoaderConfig, it sets the prime rit target and the load sequence id from loader fields;
     * otherwise it only logs the position id.
     */
    protected void configureAdSlotBuilder(AdSlot.Builder builder) {
        if(AdLoaderConfig.getInstance().isPrimeRitEnabled()) {
            Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + targetCSJPrimeId
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + randomCsjSeqId);
            builder.setPrimeRit(targetCSJPrimeId).setAdloadSeq(randomCsjSeqId);
        }else {
            Logger4.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a single-ad slot from the app screen size, given in pixels for images and in dp for
     * template views. Bid markup and render control are added only when present, and splash ads
     * may then swap in the container size.
     */
    protected AdSlot buildAdSlot() {
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();

        AdSlot.Builder bidSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                //是否支持DeepLink，true支持，false不支持；
                .setSupportDeepLink(true)
                .setAdCount(1)
                // 图片尺寸，单位为px
                .setImageAcceptedSize(width, height)
                // 模板广告尺寸，单位为dp
                .setExpressViewAcceptedSize(SizeUtils.px2dp((float) width), SizeUtils.px2dp((float) height))
                .setUserID(makeRewardCallbackUserid()) // 用户id
                .setMediaExtra(makeRewardCallbackExtraData()) // 附加参数
                .setOrientation(1); // 期望视频的播放方向


        // Runs before withBid and before the splash size override, so either of those can change
        // values on the same builder afterwards.
        configureAdSlotBuilder(bidSlotBuilder);

        // Render control is added only when the flag is set; by default the slot is built without
        // it.
        if(renderControlEnabled) {
            bidSlotBuilder.supportRenderControl();
        }
        // In non-bidding mode, or after an empty markup string, no bid is attached and the slot
        // loads as an ordinary request.
        if(!TextUtils.isEmpty(bidAdm)) {
            bidSlotBuilder.withBid(bidAdm);
        }

        // 开屏广告按容器尺寸设置，容器尚未有尺寸时用屏幕尺寸
        if (getAdSourceType() == AdSourceType.SPLASH) {
            // If params or the container is null, the screen-size values set above remain in
            // place.
            if (params != null) {
                ViewGroup bannerGroup = params.getBannerContainer();
                if (bannerGroup != null) {
                    int bannerWidth = bannerGroup.getWidth();
                    int bannerHeight = bannerGroup.getHeight();
                    // A container that has not been laid out reports 0 for width or height, which
                    // is why the screen size is used instead.
                    if (bannerWidth > 0 && bannerHeight > 0) {
                        bidSlotBuilder.setImageAcceptedSize(bannerWidth, bannerHeight);
                        bidSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(bannerWidth), SizeUtils.px2dp(bannerHeight));
                    }else {
                        bidSlotBuilder.setImageAcceptedSize(width, height);
                        bidSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) width), SizeUtils.px2dp((float) height));
                    }
                }
            }
        }

        AdSlot mAdSlot = bidSlotBuilder.build();

        return mAdSlot;
    }


    @Override
    protected void setAdvertisersEvent() {
        // Starts as null so that the finally block skips the copy when no advertiser JSON was
        // found.
        JSONObject jsonObject = null;
        try {
            // The cast throws ClassCastException if the information is not a JSONObject; that
            // exception is caught below.
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null && advertisersInformation.has(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The nested value is a JSON string that is parsed into its own object, with a
                // fallback string used when the key holds nothing. Two more fields from the outer
                // object are then copied into it.
                jsonObject = new JSONObject(advertisersInformation.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                jsonObject.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        advertisersInformation.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        advertisersInformation.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), null));

            } else {
                jsonObject = null;
            }
        } catch (Throwable e) {
            // Any failure is logged, and the ad object's class name is recorded when getAdObject
            // returns one.
            Logger4.error(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.getAdObject() != null) {
                this.mStatisticsAdBean.setAdReflectionAbnormalClassName(this.getAdObject().getClass().getName());
            }
        } finally {
            // Runs even after an exception. If new JSONObject succeeded but a later put failed,
            // the partly filled object is still copied into the statistics bean.
            if (jsonObject != null) {
                //广告商名称
                mStatisticsAdBean.setAdAppName(jsonObject.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                //开发者名称
                mStatisticsAdBean.setAdAppDeveloperName(jsonObject.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                //广告商包名
                mStatisticsAdBean.setAdAppPackageName(jsonObject.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                //描述：
                mStatisticsAdBean.setAdDesc(jsonObject.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                //标题名称
                mStatisticsAdBean.setAdTitle(jsonObject.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    /**
     * Returns null at this level, so the catch in setAdvertisersEvent records no class name unless
     * this method is overridden.
     */
    protected Object getAdObject() {
        return null;
    }


    /**
     * Creates a new TTAdNative on each call from the SDK's ad manager, using this loader's
     * context.
     */
    protected TTAdNative createAdNative2() {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        return mTTAdNative;
    }


}
