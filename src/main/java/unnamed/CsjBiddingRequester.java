/*
 * One shared instance posts a four-field JSON body to the SDK server's "csj/bidding" path. A
 * successful JSON answer is wrapped in CSJS2SBiddingBean.Resp before it reaches the callback.
 */
package unnamed;

import com.android.volley.Request;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks the SDK server for CSJ's server-to-server bid on a position with the SDK's bidding token. */
public final class CsjBiddingRequester {
    private static final CsjBiddingRequester INSTANCE = new CsjBiddingRequester();

    public static CsjBiddingRequester getInstance() {
        return INSTANCE;
    }

    public void requestBid(String bidToken, String sceneAdId, String positionId, String ip, NetCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("bid_token", bidToken);
            body.put("scene_ad_id", sceneAdId);
            body.put("position_id", positionId);
            body.put("ip", ip);
        } catch (JSONException e) {
            // A JSONException while building the body is reported through onFail and nothing is
            // sent. callback is used without a null check, so it must not be null.
            callback.onFail(e.getMessage());
            return;
        }
        // "csj/bidding" is appended to the configured server URL with no separator, so the base
        // URL must supply the trailing slash.
        NetRequest.builder(AdConfig2.getContext())
                .url(AdConfig2.getServerUrl() + "csj/bidding")
                .method(Request.Method.POST)
                .json(body)
                .success(response -> callback.onSuccess(new CSJS2SBiddingBean.Resp((JSONObject) response)))
                .fail(error -> callback.onFail(error.getMessage()))
                .build()
                .request();
    }
}
