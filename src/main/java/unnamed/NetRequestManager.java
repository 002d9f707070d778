package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.VolleyErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NetRequestManager {
    private static final int TIMEOUT_MS = 1000 * 60 * 10;
    private static volatile NetRequestManager instance;
    private final VolleyRequester requester;
    private Context appContext;
    private long lastRequestTime;
    private int failCount;
    private int requestCount;

    public static NetRequestManager getInstance(final Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (NetRequestManager.class) {
                    if (instance == null) {
                        instance = new NetRequestManager(context);
                    }
                }
            }
            return instance;
        } finally {
            // Timing check runs on both the normal and the exception path
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1697700650512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private NetRequestManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.requester = new VolleyRequester(this.appContext);
    }

    private void onRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        VolleyErrorHandler.handle(this.appContext, error);
        EventBus.getDefault().post(new TypedMessage(11));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestUrl(String url) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().post(new TypedMessage(0));
        requester.requestUrl(url, new Response.Listener<JSONObject>() {
            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                EventBus.getDefault().post(new TypedMessage(1, null));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1697700650511L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                handleResponse(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1697700650511L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                EventBus.getDefault().post(new TypedMessage(2));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1697700650511L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestData(long $requestType, int time, int $pageIndex) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().post(new TypedMessage(10));
        requester.requestData($requestType, time, $pageIndex, response -> {
            long responseStart = System.currentTimeMillis();
            EventBus.getDefault().post(new TypedMessage(12));
            long responseElapsed = System.currentTimeMillis() - responseStart;
            if (responseElapsed > 1697700650512L) {
                System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            onRequestError(error);

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1697700650512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
