/*
 * Singleton network controller that fetches a server-to-server bid for one ad placement and hands
 * it to a RequestCallback as a Resp protobuf message. requestBidAuto picks the path from
 * AdLoaderConfig. The protobuf path sends a Req message through ProtobufRequest to a URL built on
 * AppIdentity's base URL and forwards the reply unchanged. The direct path posts a JSON body on
 * the shared Volley queue and copies the JSON reply field by field into a KsOriginResponse wrapped
 * in a Resp. Both paths return nothing and report only through the listener's onSuccess or onFail.
 * The single instance captures AdConfig2.getApplication() when getInstance is first called.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.basis.utils.LogUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.base.net.RequestQueueProvider;
import com.telmeno.core.base.utils.EncodeUtils;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class BiddingRequester extends BaseNetController {
    
    /**
     * Not public, so code outside the package and its subclasses reaches the shared instance
     * through getInstance; the application from AdConfig2 becomes the controller's context.
     */
    protected BiddingRequester(){
        super(AdConfig2.getApplication());
    }

    /**
     * The JVM initializes INSTANCE only when this holder class is first touched, which happens on
     * the first getInstance call; class initialization runs once, so concurrent first callers
     * receive the same object.
     */
    private static class InstanceHolder{
        private static final BiddingRequester INSTANCE = new BiddingRequester();
    }

    public static BiddingRequester getInstance(){
        long startTime = System.currentTimeMillis();
        BiddingRequester instance = InstanceHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    @Override
    protected String getHost() {
        long startTime = System.currentTimeMillis();
        String baseUrl = AppIdentity.getBaseUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * adPid must be a decimal long: Long.parseLong("abc") throws NumberFormatException, which is
     * not caught here and reaches the caller of requestBidAuto; reqId is sent through
     * EncodeUtils.encode, not as given.
     */
    private void requestBid(String reqId, String adPid, final RequestCallback<KuaiShouS2SBiddingBean.Resp> listener){
        long startTime = System.currentTimeMillis();
        // The Req carries exactly one AdImpInfo, so one request asks for one placement.
        BaseNetRequest request = ProtobufRequest.newBuilder(context,KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                        .setSdkToken(EncodeUtils.encode(reqId))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                                .setPosId(Long.parseLong(adPid))
                                .build())
                        .build())
                .url(AppIdentity.buildUrl(AppIdentity.getBaseUrl(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .method(Request.Method.POST)
                .success((Response.Listener<KuaiShouS2SBiddingBean.Resp>) resp->{
                    long callbackStart = System.currentTimeMillis();
                    // The reply is turned into text by JsonFormat only in debug builds, so release
                    // builds skip that cost.
                    if(LogUtils.isDebug()){
                        LogUtils.I(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                    }
                    // The Resp from the server goes to the listener as is, with no mapping step,
                    // unlike the direct JSON path.
                    listener.onSuccess(resp);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1697700650248L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .fail(error->{
                    long callbackStart = System.currentTimeMillis();
                    // Only the error's message is forwarded, and it may be null.
                    listener.onFail(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1697700650248L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        // Returns right after dispatch; the listener is called later from the success or fail
        // lambda.
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * headerToken is the raw reqId from requestBidAuto, placed in the JSON body without
     * EncodeUtils, unlike requestBid.
     */
    private final void postBidRequest(String headerToken,
                               String adPid,
                               String appId,
                               String scene,
                               final RequestCallback<KuaiShouS2SBiddingBean.Resp> listener){
        long startTime = System.currentTimeMillis();
        // The URL comes from StringDecoder, not from getHost or AppIdentity, so this path ignores
        // the controller's host.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // This try covers building the JSON and queueing the request, so a JSONException or queue
        // failure is reported through onFail during this call instead of being thrown.
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), headerToken);
            JSONArray impInfoArray = new JSONArray();
            JSONObject impInfo = new JSONObject();
            impInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPid);
            // Each impression object holds adPid as a string, unlike the parsed long in
            // requestBid, and the fixed number 1.
            impInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Setting index 0 of an empty JSONArray yields an array of exactly one element.
            impInfoArray.put(0, impInfo);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impInfoArray);

            LogUtils.V(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.I(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils.I(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson.toString());
            LogUtils.V(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // In Volley, method 1 is Request.Method.POST; the request joins the application-wide
            // queue from RequestQueueProvider.
            RequestQueueProvider.getRequestQueue(AdConfig2.getApplication()).add(new JsonObjectRequest(1,
                    url,
                    requestJson,
                    response->{
                        long callbackStart = System.currentTimeMillis();
                        LogUtils.V(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtils.I(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        LogUtils.I(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        LogUtils.V(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        try{
                            // optLong and optString return the given default when a key is missing
                            // or the wrong type: a reply without the third key leaves llsid at -1,
                            // and the Resp requestId later becomes "-1".
                            long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse
                                    .newBuilder()
                                    .setResult(result)
                                    .setErrorMsg(errorMsg)
                                    .setLlsid(llsid)
                                    .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                            // A missing or empty bids array adds no AdBids entries, yet the
                            // listener still gets onSuccess with an empty list.
                            JSONArray adBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if(null != adBids && adBids.length() > 0){
                                for(int i = 0; i < adBids.length(); i++){
                                    JSONObject bid = adBids.optJSONObject(i);
                                    // Entries that are not JSON objects are skipped, so an array
                                    // like [null, {...}] yields one AdBids.
                                    if(null == bid){
                                        continue;
                                    }
                                    // Absent bid fields default to creative id -1, both ecpm
                                    // values 0 and empty notice URLs.
                                    ksOriginResponseBuilder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                    .setCreativeId(bid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                                    .setEcpm(bid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                    .setBidEcpm(bid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                                    .setWinNoticeUrl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setLossNoticeUrl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                            .build());
                                }
                            }

                            // requestId is llsid written as a decimal string, for example 12345
                            // becomes "12345".
                            KuaiShouS2SBiddingBean.Resp.Builder finalReqBuilder = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId(llsid + "");
                            finalReqBuilder.setKsOriginResponse(ksOriginResponseBuilder.build());

                            // onSuccess runs inside the try, so an exception thrown by the
                            // listener itself is caught below and also reported through onFail.
                            listener.onSuccess(finalReqBuilder.build());
                        }catch (Exception e){
                            listener.onFail(e.getMessage());
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1697700650248L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error->{
                        long callbackStart = System.currentTimeMillis();
                        // Volley may pass a null error; the StringDecoder text is then the message
                        // passed to onFail.
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if(null != error) {
                            message = error.getMessage();
                        }
                        LogUtils.V(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtils.I(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                        LogUtils.I(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        LogUtils.V(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        listener.onFail(message);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1697700650248L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
            ));
        } catch (Exception e) {
            // Reached only for failures before or during queueing; network failures arrive through
            // the error lambda instead.
            listener.onFail(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Uses the direct JSON request when the loader config enables it, otherwise the protobuf request
    public final void requestBidAuto(String reqId, String adPid, String scene, final RequestCallback<KuaiShouS2SBiddingBean.Resp> listener){
        long startTime = System.currentTimeMillis();
        // scene and the configured app id are sent only on the direct path; requestBid ignores
        // scene, and reqId goes to both paths.
        if(AdLoaderConfig.getInstance().isDirectRequest()){
            postBidRequest(reqId,adPid, AdLoaderConfig.getInstance().getAppId(), scene, listener);
        }else {
            requestBid(reqId,adPid,listener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650248L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
