/*
 * Sends requests through the queue that RequestQueueProvider gives for the stored context;
 * responses and errors go to the caller's Volley listeners. requestUrl sends a GET with no body.
 * requestData posts the shared request parameters plus a type, time and page, with the body packed
 * by NetStatus for the id from IdProvider.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.basis.net.NetStatus;
import com.syvetor.basis.utils.IdProvider;
import com.telmeno.core.base.net.RequestQueueProvider;

import org.json.JSONException;
import org.json.JSONObject;

/** The fetches of NetRequestManager: a JSON GET of a URL, and a page of data of one type from the app server. */
public class VolleyRequester {
    private final Context context;

    public VolleyRequester(Context context) {
        this.context = context;
    }

    public void requestUrl(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestQueueProvider.getRequestQueue(context).add(new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener));
    }

    public void requestData(long type, int time, int page, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            JSONObject params = NetStatus.getCommonParams(context);
            params.put("type", type);
            params.put("time", time);
            params.put("page", page);
            String url = NetStatus.buildBaseUrl(IdProvider.get());
            RequestQueueProvider.getRequestQueue(context).add(new JsonObjectRequest(Request.Method.POST, url,
                    NetStatus.packBody(params, IdProvider.get()), listener, errorListener));
        } catch (JSONException e) {
            // A JSONException while filling the params is reported straight to errorListener as a
            // VolleyError on the calling thread, so no request is queued and callers still handle
            // a single error path.
            errorListener.onErrorResponse(new com.android.volley.VolleyError(e));
        }
    }
}
