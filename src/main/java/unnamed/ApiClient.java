/*
 * Singleton network client that sends JSON POST requests through the inherited Volley request
 * queue. Every public post method follows the same path: build a URL with NetStatus, start from
 * NetStatus.newParams over the inherited params, add the fields that call needs, pack the body
 * with the id from IdProvider, then queue a cacheable JsonRequest and return a RequestCall built
 * from it. Two URL styles are used: signed URLs built on NetStatus.buildBaseUrl with the app key,
 * and post URLs built from getPath(). Results and failures arrive only through the listeners
 * passed in.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.JsonRequest;
import com.syvetor.basis.net.NetStatus;
import com.syvetor.basis.net.RequestCall;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.IdProvider;
import com.syvetor.basis.utils.UserInfoHolder;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient extends BaseNetController {
    private static ApiClient instance;

    protected ApiClient() {
        super(AppContext.getContext());
    }

    /**
     * Lazily creates the single instance and is synchronized so concurrent first calls cannot
     * build two clients; it always builds a plain ApiClient, never a subclass made through the
     * protected constructor.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    @Override
    protected String getBaseUrl() {
        // Base URL handed to BaseNetController, produced by StringDecoder rather than kept as a
        // literal.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestCall postSignedRequest(final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) throws Exception {
        // The unsigned base URL is kept in its own variable because the response listener below
        // writes it into the returned JSON.
        final String postUrl = NetStatus.buildBaseUrl(IdProvider.get());
        // Signed target: the base URL plus a decoded argument, signed with the app key and the
        // same IdProvider id that later packs the body.
        final String url = NetStatus.buildSignedUrl(postUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), IdProvider.get());
        final JSONObject newParams = NetStatus.newParams(this.params);
        final int userId = UserInfoHolder.getInstance().getUserId();
        // The user id is sent only when positive, so an id of 0 or below leaves the field out of
        // the body.
        if (userId > 0) {
            newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }
        // The account's open id is added only when TextUtils reports it non-empty, which covers
        // both null and a zero-length string.
        final String openId = ComponentManager.INSTANCE.getAccount().getUser().getOpenId();
        if (!TextUtils.isEmpty(openId)) {
            newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), openId);
        }
        // The token is put unconditionally; with org.json a null token removes the key instead of
        // sending a null value.
        newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserInfoHolder.getInstance().getToken());
        final JsonRequest jsonRequest = new JsonRequest(url, NetStatus.packBody(newParams, IdProvider.get()), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                // Adds the unsigned base URL to the response before forwarding it; a JSONException
                // here is ignored, so the caller's listener still runs with the object as
                // received.
                try {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postUrl);
                } catch (JSONException ex) {
                }
                listener.onResponse(jsonObject);
            }
        }, errorListener);
        // Marks the request cacheable, as every method here does, then queues it before returning.
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestCall.of(jsonRequest);
    }

    /**
     * Uses the same signed URL construction as postSignedRequest, but the only field added to the
     * params is the caller's int type under a decoded key.
     */
    public RequestCall postRequestWithType(final int type, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) throws Exception {
        final String url = NetStatus.buildSignedUrl(NetStatus.buildBaseUrl(IdProvider.get()), StringDecoder.decode(new byte[]{}, new byte[]{}), this.getAppKey(), IdProvider.get());
        final JSONObject newParams = NetStatus.newParams(this.params);
        newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        final JsonRequest jsonRequest = new JsonRequest(url, NetStatus.packBody(newParams, IdProvider.get()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestCall.of(jsonRequest);
    }

    public RequestCall postRequest(final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) throws Exception {
        // Post-style URL: built from a decoded argument, getPath() and the IdProvider id, with no
        // app-key signing.
        final String postUrl = NetStatus.buildPostUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getPath(), IdProvider.get());
        final JSONObject newParams = NetStatus.newParams(this.params);
        final JsonRequest jsonRequest = new JsonRequest(postUrl, NetStatus.packBody(newParams, IdProvider.get()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestCall.of(jsonRequest);
    }

    /**
     * Path read by every post-style method; a subclass can override it to reroute those calls,
     * while the signed methods never read it.
     */
    protected String getPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Signed URL with the params sent with no user or type fields added; unlike postSignedRequest,
     * the listener gets the response unchanged.
     */
    public RequestCall postSignedRequestV2(final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) throws Exception {
        final String url = NetStatus.buildSignedUrl(NetStatus.buildBaseUrl(IdProvider.get()), StringDecoder.decode(new byte[]{}, new byte[]{}), this.getAppKey(), IdProvider.get());
        final JsonRequest jsonRequest = new JsonRequest(url, NetStatus.packBody(NetStatus.newParams(this.params), IdProvider.get()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestCall.of(jsonRequest);
    }

    public RequestCall postRequestV2(final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) throws Exception {
        final String postUrl = NetStatus.buildPostUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getPath(), IdProvider.get());
        final JsonRequest jsonRequest = new JsonRequest(postUrl, NetStatus.packBody(NetStatus.newParams(this.params), IdProvider.get()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestCall.of(jsonRequest);
    }

    /**
     * Adds aliOpenId and aliUserId from the bean under two decoded keys; a null bean throws
     * NullPointerException before anything is queued.
     */
    public RequestCall postAlipayAuth(final AlipayAuthBean alipayAuthBean, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) throws Exception {
        final String postUrl = NetStatus.buildPostUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getPath(), IdProvider.get());
        final JSONObject newParams = NetStatus.newParams(this.params);
        newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliOpenId);
        newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliUserId);
        final JsonRequest jsonRequest = new JsonRequest(postUrl, NetStatus.packBody(newParams, IdProvider.get()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestCall.of(jsonRequest);
    }

    /**
     * Sends seven AuthResult fields; any of them that is a null object is dropped by
     * JSONObject.put rather than sent, and a null authResult throws before queueing.
     */
    public RequestCall postUserInfo(final AuthResult authResult, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) throws Exception {
        final String postUrl = NetStatus.buildPostUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getPath(), IdProvider.get());
        final JSONObject newParams = NetStatus.newParams(this.params);
        newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.openId);
        newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.unionId);
        newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.nickname);
        newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.phoneNumber);
        newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.avatarUrl);
        newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.gender);
        newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.accessToken);
        final JsonRequest jsonRequest = new JsonRequest(postUrl, NetStatus.packBody(newParams, IdProvider.get()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestCall.of(jsonRequest);
    }

    /**
     * Sends only the phone number from authResult, on the post-style URL from getPath().
     */
    public RequestCall postUserPhone(final AuthResult authResult, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) throws Exception {
        final String url = NetStatus.buildPostUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getPath(), IdProvider.get());
        final JSONObject newParams = NetStatus.newParams(this.params);
        newParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authResult.phoneNumber);
        final JsonRequest jsonRequest = new JsonRequest(url, NetStatus.packBody(newParams, IdProvider.get()), listener, errorListener);
        jsonRequest.setShouldCache(true);
        requestQueue.add(jsonRequest);
        return RequestCall.of(jsonRequest);
    }
}
