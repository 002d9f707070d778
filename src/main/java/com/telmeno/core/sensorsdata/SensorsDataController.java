/*
 * Posts a JSON object of user properties to the "properties" url of the sensors function and hands
 * the server's answer or failure to the caller's listeners. The process shares one instance, built
 * lazily from AdConfig2's context on the first getInstance call, so that context must be set by
 * then.
 */
package com.telmeno.core.sensorsdata;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;

import org.json.JSONObject;

/**
 * Sends user properties for the Sensors analytics profile to the SDK server.
 */
public class SensorsDataController extends BaseNetController {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built controller.
     */
    private static volatile SensorsDataController instance;

    private SensorsDataController(Context context) {
        super(context);
    }

    public static SensorsDataController getInstance() {
        // The check without the lock keeps later calls lock-free, and the check inside the lock
        // stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (SensorsDataController.class) {
                if (instance == null) {
                    instance = new SensorsDataController(AdConfig2.getContext());
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return "sensors";
    }

    public void reportProperties(JSONObject properties, Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) {
        // The caller's object is sent unchanged as the request's JSON body.
        NetRequest.builder(context).url(buildUrl("properties")).json(properties).success(listener)
                .fail(errorListener).method(Request.Method.POST).build().send();
    }
}
