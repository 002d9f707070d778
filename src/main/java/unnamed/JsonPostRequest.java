package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.j;

import org.json.JSONObject;

public class JsonPostRequest extends j {

    private final String requestUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    protected JsonPostRequest(Context context) {
        super(context);
    }

    @Override
    protected String e() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    protected void sendRequest(int method, String requestApi, String param, String signs, String uuid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    }

    protected void postJson(@NonNull JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = l(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        n().g(url)
                .b(params)
                .e(listener)
                .a(errorListener)
                .d(1)
                .r()
                .f();

    }


}
