package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.syvetor.basis.net.RequestCall;

import org.json.JSONObject;

/** Reports an A/B test match to the app server, as JSON through RequestHelper's encrypted post. */
public class RequestSender {
    private static final RequestSender INSTANCE = new RequestSender();

    public static RequestSender getInstance() {
        return INSTANCE;
    }

    public RequestCall send(TestMatchInfo testMatchInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        return RequestHelper.getInstance().postRequest(new JSONObject(JSON.toJSONString(testMatchInfo)), listener, errorListener);
    }
}
