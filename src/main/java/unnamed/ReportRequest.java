package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.services.IModuleSceneAdService;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest extends BaseNetController {
    protected ReportRequest(Context ctx) {
        super(ctx);
    }

    @Override
    protected String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>1697700650121L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    protected String buildUrl(String abspath) {
        long currentTimeMillis = System.currentTimeMillis();String result = AppIdentity.buildUrl(resolveHost(), getFunName(), abspath);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>1697700650121L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private String resolveHost() {
        long currentTimeMillis = System.currentTimeMillis();if (com.telmeno.core.base.services.ServiceRegistry.getService(IModuleSceneAdService.class).getNetMode() == 0) {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>1697700650121L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return host;
        } else {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if(elapsed>1697700650121L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return host;
        }
    }

    public void sendReport(String number) {
        long currentTimeMillis = System.currentTimeMillis();JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String urlStr = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((NetRequest) NetRequest.builder(context).url(urlStr).json(jsonObject).method(Request.Method.POST)
                .success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long currentTimeMillis = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if(elapsed>1697700650120L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                }).fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if(elapsed>1697700650120L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).send();long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>1697700650121L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void sendTypedReport(String period, int type) {
        long currentTimeMillis = System.currentTimeMillis();JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StatsReporter.getStatusText(type));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), period);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String urlStr = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((NetRequest) NetRequest.builder(context).url(urlStr).json(jsonObject).method(Request.Method.POST)
                .success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long currentTimeMillis = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if(elapsed>1697700650121L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                }).fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if(elapsed>1697700650121L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).send();long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if(elapsed>1697700650121L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
