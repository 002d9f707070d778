/*
 * Loads a Kuaishou reward ad, either by calling loadAd directly or, in bidding mode, by first
 * getting a bid request token from KsAdSDK and sending it through BiddingRequester. In bidding
 * mode the first returned bid is rewritten and stored as JSON in bidResponse, which
 * createSceneBuilder then attaches to the SDK scene. Win and loss notices are sent by replacing
 * placeholders in notice URLs with prices and the winner's type, then firing them with NetRequest.
 * Every bidding failure goes through postLoadFailAsync, which moves to the next source, records a
 * failure stat and sends the loss report, unless the loader has already timed out.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KuaiShouRewardLoader extends AdLoader {

    /**
     * Stays null until a bid succeeds, so createSceneBuilder leaves the bid response off the scene
     * for non-bidding loads.
     */
    protected String bidResponse;// 服务器返回的广告信息

    /**
     * Both values fill the source-type placeholder of the loss notice URL in sendBidReport.
     */
    private static final int SOURCE_TYPE_DIRECT = 1; //自研
    private static final int SOURCE_TYPE_INDIRECT = 2; //聚合

    public KuaiShouRewardLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkParseData) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sdkParseData);
    }

    /**
     * A null map or a missing key leaves the statistics bean unchanged; any other value is stored
     * through its toString.
     */
    protected void applyPlacementRequestId(Map<String,Object> parserData){
        if(parserData!=null){
            Object placementRequestId = parserData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(placementRequestId!=null){
                mStatisticsAdBean.setPlacementRequestId(placementRequestId.toString());
            }
        }
    }


    @Override
    protected void sendBidReport(){
        // No loss report is sent when no loss notice URL is set; when one is set, winnerLoader
        // must not be null here.
        if (lossNoticeUrl != null) {
            String requestBidPid = winnerLoader.getSource().getSourceType();
            //竞胜方类型：2为聚合数据平台，1为自研
            int sourcetype = SOURCE_TYPE_DIRECT;
            // Only one decoded source type counts as direct; every other winner type becomes the
            // indirect value 2.
            if (!requestBidPid.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sourcetype = SOURCE_TYPE_INDIRECT;
            }

            // Direct winners keep this default; indirect winners get one of three decoded values
            // matched by source type, with a fourth as the fallback.
            String auctionPhoto = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (sourcetype == SOURCE_TYPE_INDIRECT) {
                if (requestBidPid.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    auctionPhoto = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (requestBidPid.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    auctionPhoto = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (requestBidPid.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    auctionPhoto = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    auctionPhoto = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // String.replace swaps every occurrence of each placeholder, and a placeholder that is
            // absent leaves the URL unchanged; for example, with winnerPrice 350 and an indirect
            // winner, the price becomes "350" and the type becomes "2".
            String adv = lossNoticeUrl;
            adv = adv.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winnerPrice));
            adv = adv.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(sourcetype));
            adv = adv.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), auctionPhoto);
            Logger4.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNoticeUrl);
            Logger4.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adv);
            // The result is only logged by onReportSuccess or onReportError; nothing retries a
            // failed notice.
            NetRequest.builder(AdConfig2.getApplication()).url(adv)
                    .success(this::onReportSuccess)
                    .fail(this::onReportError)
                    .build()
                    .request();
        }
    }

    private void onReportSuccess(Object response) {
        Logger4.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onReportError(VolleyError error) {
        Logger4.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    protected void sendWinReport(){
        // The win notice carries this loader's own price from getEcpmByProperty and the runner-up
        // price in secondPrice.
        if (winNoticeUrl != null) {
            Logger4.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpmByProperty());
            String adv = winNoticeUrl;
            adv = adv.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpmByProperty()));
            adv = adv.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(secondPrice));
            Logger4.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adv);
            NetRequest.builder(AdConfig2.getApplication()).url(adv)
                    .success(this::onWinReportSuccess)
                    .fail(this::onWinReportError)
                    .build()
                    .request();
        }
    }

    private void onWinReportSuccess(Object response) {
        Logger4.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onWinReportError(VolleyError error) {
        Logger4.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected boolean isSupportC2s() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM(){
        // ECPM calculation is offered only when the loader is in bidding mode.
        return isBiddingMode();
    }

    @Override
    protected void loadAfterInit() {
        if (isBiddingMode()) {
            String bidRequestToken = requestBidToken();
            // A null or empty token fails the load with code 504 before any network call is made.
            if (TextUtils.isEmpty(bidRequestToken)) {
                postLoadFailAsync(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            BiddingRequester.getInstance().requestBidAuto(bidRequestToken, positionId, ip, new RequestCallback() {
                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String code = String.valueOf(ksOriginResponse.getResult());
                    String message = ksOriginResponse.getErrorMsg();

                    List<KuaiShouS2SBiddingBean.AdBids> listAds = ksOriginResponse.getAdBidsList();
                    // Only a result of 1 with at least one bid counts as a success, and the first
                    // bid is taken as the best one without sorting.
                    if (ksOriginResponse.getResult() == 1 && !listAds.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids bestBid = listAds.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(bestBid.getBidEcpm()))) {
                            String lurl = bestBid.getWinNoticeUrl();
                            long maxPrice = bestBid.getEcpm();
                            if (!TextUtils.isEmpty(lurl)) {
                                // The price placeholder in the win URL is replaced with the bid's
                                // ECPM before the response is rebuilt.
                                lurl = lurl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(maxPrice));
                            }
                            try {
                                // Only the first bid changes, getting bidEcpm set to the ECPM and
                                // the rewritten win URL; every other field is copied unchanged
                                // from the original response.
                                KuaiShouS2SBiddingBean.KsOriginResponse newOrigin = ksOriginResponse.toBuilder() .setAdBids(0,
                                                ksOriginResponse.getAdBids(0).toBuilder()
                                                        .setBidEcpm(maxPrice)
                                                        .setWinNoticeUrl(lurl)
                                                        .build()
                                        ).build();
                                bidResponse = JsonFormat.printToString(newOrigin);
                                // The integer ECPM is divided by 100 as a double, so 1250 becomes
                                // 12.5.
                                double ecpmdouble = (double)bestBid.getEcpm()/100;
                                onBidSuccess(bidResponse, ecpmdouble, lurl, bestBid.getLossNoticeUrl());
                                // Returning here skips the shared failure path below.
                                return;
                            }catch (Exception e){  //JsonFormat有可能抛异常，防止漏掉fail
                                // A JSON conversion failure is reported as code 512, replacing the
                                // server's code and message.
                                code = String.valueOf(512);
                                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                    // Non-success results and a failed conversion both end here; 512 and a decoded
                    // message are used only if the code or message is empty.
                    code = TextUtils.isEmpty(code) ? String.valueOf(512) : code;
                    message = TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
                    postLoadFailAsync(code, message);
                }

                @Override
                public void onFail(String error) {
                    // A failed bidding request fails the load with code 510 and the request's own
                    // error text.
                    postLoadFailAsync(String.valueOf(510), error);
                }

                @Override
                public void onSuccess(Object data) {
                    // The data is cast to Resp, so any other type throws ClassCastException.
                    handleResponse((KuaiShouS2SBiddingBean.Resp)data);
                }
            });
        } else {
            loadAd();
        }
    }

    private void postLoadFailAsync(String code, String message) {
        // Failure handling is handed to HandlerUtils.postToMain rather than run on the callback's
        // thread.
        HandlerUtils.postToMain(() -> onLoadFailed(code, message));
    }

    private void onLoadFailed(String code, String message) {
        // After a timeout, late failures do nothing, so there is no second loadNext, no failure
        // stat and no loss report.
        if(isTimeOut){
            return;
        }
        // The next source is started first, then the failure stat is recorded and the loss report
        // is sent.
        loadNext();
        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        sendBidReport();
    }

    private String requestBidToken() {
        String requestBidToken;
        if (KsAdSDK.getLoadManager() == null) {
            // A null token here is caught in loadAfterInit as an empty token and fails the load
            // with code 504.
            return null;
        }
        // The token is built from the same scene the ad load uses, including bidResponse if it is
        // already set.
        requestBidToken = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
        return requestBidToken;
    }

    protected void runIfSdkReady(Runnable runnable) {
        // Without a load manager the runnable never runs; the loader moves to the next source and
        // records a failure stat instead.
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        runnable.run();
    }

    protected KsScene.Builder createSceneBuilder(){
        // positionId must parse as a long, otherwise Long.parseLong throws NumberFormatException.
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(positionId));

        Map<String, String> rewardExtraData = new HashMap<>();
        // Two entries under decoded keys carry the reward callback user id and extra data to the
        // SDK.
        rewardExtraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackUserid());
        rewardExtraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackExtraData());
        sceneBuilder.rewardCallbackExtraData(rewardExtraData);

        if (!TextUtils.isEmpty(bidResponse)) {
            sceneBuilder.setBidResponse(bidResponse);
        }
        return sceneBuilder;

    }

    @Override
    protected void setAdvertisersEvent(){
        AdInfo adInfo;
        try {
            // Any Throwable here, including a failed cast to AdInfo, is logged and ends the method
            // without touching the statistics bean.
            adInfo = (AdInfo)getAdvertisersInformation();
            if(adInfo == null) return;
        }catch (Throwable e){
            e.printStackTrace();
            Logger4.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdInfo.AdBaseInfo info = adInfo.adBaseInfo;
        if(info!=null){
            // When appName is present, the name, developer and package are all recorded; otherwise
            // only productName is used as the name.
            if(!TextUtils.isEmpty(info.appName)){
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);//开发者
                mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);//应用包名
            }else{
                mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }
            // The description is recorded whenever base info exists, whichever name branch ran.
            mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);//应用描述
        }
    }
}
