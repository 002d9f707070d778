/*
 * Sends a JSON POST request through the base controller's request builder to a URL built from
 * decoded strings. Success and failure go to the caller's Volley listeners. The params object
 * becomes the request body.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

public class JsonPostRequest extends BaseNetController {

    private final String requestUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    protected JsonPostRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // The base controller receives this decoded name through the override.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    protected void sendRequest(int method, String requestApi, String param, String signs, String uuid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    }

    protected void postJson(@NonNull JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // buildUrl joins two decoded parts into the target address.
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The chain sets the URL, body, both callbacks and the POST method, then build() creates
        // the request and send() dispatches it.
        newRequestBuilder().url(url)
                .json(params)
                .success(listener)
                .fail(errorListener)
                .method(Request.Method.POST)
                .build()
                .send();

    }


}
