/*
 * Singleton Volley network controller that sends JSON POST requests with the caller's body
 * encrypted. Each post builds the URL from a fixed path and the host, starts from the common
 * parameter set, and adds the encrypted body under one key. It then wraps the parameters, marks
 * the request encrypted, enqueues it and returns a RequestCall handle. postCountedRequest also
 * inserts the user id into the caller's object before encryption.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.JsonRequest;
import com.syvetor.basis.net.NetStatus;
import com.syvetor.basis.net.RequestCall;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.EncryptUtils;
import com.syvetor.basis.utils.IdProvider;
import com.syvetor.basis.utils.UserInfoHolder;
import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class RequestHelper extends BaseNetController {
    private static volatile RequestHelper instance;

    private RequestHelper() {
        super(AppContext.getContext());
    }

    /**
     * Adds product name, network status and current time to the caller's object in place, then
     * encrypts its JSON bytes and Base64-encodes them with flag 2 (NO_WRAP, no line breaks). On
     * any exception it returns the plain JSON text, so the body is then sent as is.
     */
    private String encryptParams(JSONObject jSONObject) {
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys2.PRODUCT_NAME);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetStatus.getNetworkStatus(this.context));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            return new String(Base64.encode(EncryptUtils.encrypt(jSONObject.toString().getBytes(), 3), 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return jSONObject.toString();
        }
    }

    public static RequestHelper getInstance() {
        // The field is volatile, so a thread that sees it as non-null also sees a fully
        // constructed instance.
        if (instance == null) {
            synchronized (RequestHelper.class) {
                if (instance == null) {
                    instance = new RequestHelper();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestCall postRequest(JSONObject jSONObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetStatus.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), IdProvider.isDebug());
        JSONObject params = NetStatus.buildCommonParams(this.context);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptParams(jSONObject));
        JsonRequest request = new JsonRequest(url, NetStatus.wrapParams(params, IdProvider.isDebug()), listener, errorListener);
        request.setEncrypted(true);
        // 5000 ms timeout, zero retries and a backoff multiplier of 0.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0f));
        this.requestQueue.add(request);
        return RequestCall.of(request);
    }

    public RequestCall postCountedRequest(JSONObject jSONObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = NetStatus.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), IdProvider.isDebug());
        JSONObject params = NetStatus.buildCommonParams(this.context);
        int userId = UserInfoHolder.getInstance().getUserId();
        // This changes the caller's object, so the user id remains in it after the call.
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptParams(jSONObject));
        JsonRequest request = new JsonRequest(url, NetStatus.wrapParams(params, IdProvider.isDebug()), listener, errorListener);
        request.setEncrypted(true);
        // Unlike postRequest, no retry policy is set here, so the request keeps its default one.
        this.requestQueue.add(request);
        return RequestCall.of(request);
    }
}
