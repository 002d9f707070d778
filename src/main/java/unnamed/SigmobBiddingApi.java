/*
 * Builds a bid request with a random UUID as its id, one impression for the placement, the app id,
 * this app's package name and the SDK token. It posts the request as JSON to the SDK server's
 * sigmob/bidding path. The response text is parsed into a BidResponse for the callback. A
 * serialization or network error reaches the callback's onFail with the error message.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.UUID;

/** Asks for Sigmob's server-to-server bid on a placement with the SDK's token (BidRequest2), through the SDK server. */
public final class SigmobBiddingApi {
    private static final SigmobBiddingApi INSTANCE = new SigmobBiddingApi();

    public static SigmobBiddingApi getInstance() {
        return INSTANCE;
    }

    public void requestBid(String appId, String positionId, String sdkToken, RequestCallback<BidResponse> callback) {
        BidRequest2 request = new BidRequest2();
        request.id = UUID.randomUUID().toString();
        BidRequest2.Imp imp = new BidRequest2.Imp();
        // The request holds exactly one impression, so the fixed id 1 identifies it within the
        // request.
        imp.id = "1";
        imp.placementId = positionId;
        request.imp = Collections.singletonList(imp);
        request.app = new BidRequest2.App();
        request.app.id = appId;
        request.app.bundle = AdConfig2.getApplication().getPackageName();
        request.sdkToken = sdkToken;
        JSONObject body;
        try {
            // Turns the fastjson text into the org.json object that NetRequest's json() takes; if
            // this fails, the failure is reported and no request is sent.
            body = new JSONObject(JSON.toJSONString(request));
        } catch (JSONException e) {
            callback.onFail(e.getMessage());
            return;
        }
        // The server URL is joined directly to the path, so it has to end with a slash.
        NetRequest.builder(AdConfig2.getContext())
                .url(AdConfig2.getServerUrl() + "sigmob/bidding")
                .method(Request.Method.POST)
                .json(body)
                .success(response -> callback.onSuccess(JSON.parseObject(String.valueOf(response), BidResponse.class)))
                .fail(error -> callback.onFail(error.getMessage()))
                .build()
                .request();
    }
}
