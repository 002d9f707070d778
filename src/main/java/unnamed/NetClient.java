/*
 * A single shared network controller, bound to the application from AdConfig2, that issues two
 * kinds of calls. requestJson builds a query from the product id, an id and an optional path, and
 * turns it into a URL through buildUrl. buildUrl joins the base URL from AppIdentity, the segment
 * from getFunName and that query. The reply is parsed, and one nested object is handed to the
 * caller's success listener; otherwise the caller gets a VolleyError. uploadReport sends a POST
 * with a small JSON object to a fixed path and only logs the outcome.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class NetClient extends BaseNetController {
    /**
     * Protected, so instances come through getInstance; AdConfig2.getApplication() must already
     * return the application when getInstance is first called, because construction happens then.
     */
    protected NetClient() {
        super(AdConfig2.getApplication());
    }

    /**
     * Returns the one instance held by SingletonHolder, which is created the first time this runs.
     */
    public static NetClient getInstance() {
        long startTime = System.currentTimeMillis();
        NetClient instance = SingletonHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        String secret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    @Override
    protected String buildUrl(String sb) {
        long startTime = System.currentTimeMillis();
        String url = AppIdentity.buildUrl(AppIdentity.getBaseUrl(), getFunName(), sb);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }


    public void requestJson(String path, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Falls back to the default id when no custom one is set
        String id = TextUtils.isEmpty(AdConfig2.getCustomId()) ? AdConfig2.getDefaultId() : AdConfig2.getCustomId();
        // The query is a decoded prefix, then the product id, then a decoded separator, then the
        // chosen id, in that order.
        String query = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdConfig2.getParams().getProductId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
        // The path is appended only when it is neither null nor empty; otherwise the query ends
        // with the id.
        if (!TextUtils.isEmpty(path)) {
            query = query + StringDecoder.decode(new byte[]{}, new byte[]{}) + path;
        }
        ((NetRequest) NetRequest.newBuilder(AdConfig2.getApplication()).url(buildUrl(query)).success(response -> {
            long callbackStart = System.currentTimeMillis();
            try {
                // The response is reparsed from its text, so a reply that is not valid JSON
                // reaches the catch below rather than either listener's normal path.
                JSONObject jsonObject = new JSONObject(response.toString());
                // optJSONObject yields null when the key is absent or its value is not an object;
                // either case goes to the error listener.
                jsonObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (jsonObject != null) {
                    successListener.onResponse(jsonObject);
                } else {
                    errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } catch (JSONException ignored) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1697700650119L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).fail(error -> {
            long callbackStart = System.currentTimeMillis();
            // Transport failures are forwarded unchanged, so each outcome of the request reaches
            // exactly one of the two listeners.
            errorListener.onErrorResponse(error);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1697700650119L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void uploadReport(String uri, String body, String method) {
        long startTime = System.currentTimeMillis();
        // Unlike requestJson, this URL uses a fixed decoded path and does not depend on the
        // product id or either id.
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            // The body key is left out when body is null or empty, while uri and method are always
            // put.
            if (!TextUtils.isEmpty(body)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), method);
            // The result goes only to the debug log and nothing is returned, so callers cannot
            // learn whether the report arrived.
            newRequestBuilder().url(url).json(object).success(response -> {
                long callbackStart = System.currentTimeMillis();
                Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1697700650119L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).fail(error -> {
                long callbackStart = System.currentTimeMillis();
                Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1697700650119L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).method(Request.Method.POST).create().send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650119L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JVM initializes this holder class only on first access, which makes creation of INSTANCE
     * lazy and happen once even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final NetClient INSTANCE = new NetClient();
    }
}
