/*
 * Lazily created singleton network controller that builds and queues encrypted JSON requests. Each
 * request method builds its URL from a decoded path, the server address and the current IdProvider
 * id. It fills a JSON body from NetStatus helpers plus fields specific to that method, packs the
 * body with the same id, marks the request encrypted, adds it to the inherited request queue and
 * returns a RequestCall that wraps it. Results reach the caller only through the Volley listeners
 * it passes in, after the method has returned.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.JsonRequest;
import com.syvetor.basis.net.NetStatus;
import com.syvetor.basis.net.RequestCall;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.EncryptUtils;
import com.syvetor.basis.utils.DeviceInfoUtils;
import com.syvetor.basis.utils.IdProvider;
import com.syvetor.basis.utils.SystemUtils;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class ApiRequester extends com.syvetor.basis.net.BaseNetController {

    /**
     * volatile is what makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile ApiRequester instance;

    /**
     * Private, so instances come only from getInstance; it binds the controller to the application
     * context from AppContext.
     */
    private ApiRequester() {
        super(AppContext.getContext());
    }

    /**
     * The unlocked first check keeps later calls free of locking; the second check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static ApiRequester getInstance() {
        if (instance == null) {
            synchronized (ApiRequester.class) {
                if (instance == null) {
                    instance = new ApiRequester();
                }
            }
        }

        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Posts the app key and the given ad type on top of the standard request parameters; an
     * exception while building the body propagates before anything is queued.
     */
    public RequestCall requestByType(int adtype, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {

        String app_key = AppContext.getAppKey();

        String urlString = NetStatus.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerAddress(), IdProvider.get());

        JSONObject object = NetStatus.getRequestParams(context, false);

        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), app_key);

        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adtype);

        JsonRequest jsonObjectRequest = new JsonRequest(urlString, NetStatus.packBody(object, IdProvider.get()), listener, errorListener);

        jsonObjectRequest.setEncrypted(true);

        requestQueue.add(jsonObjectRequest);

        return RequestCall.of(jsonObjectRequest);

    }


    /**
     * Sends device details. The try block covers only the optional fields, so if one step throws,
     * the fields added before it stay in the body and the request is still sent.
     */
    public RequestCall requestDeviceInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {

        String urlString = NetStatus.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerAddress(), IdProvider.get());

        JSONObject jsonObject = NetStatus.getCommonParams(context);

        try {
            String imei = SystemUtils.getImei(context);
            // The IMEI is added only when non-empty; it is passed to EncryptUtils.encrypt with the
            // argument 3, then Base64-encoded without line breaks so it fits in a single JSON
            // string value.
            if(!TextUtils.isEmpty(imei)){
                byte[] enString = EncryptUtils.encrypt(imei.getBytes(), 3);
                String newString = new String(Base64.encode(enString, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), newString);
            }

            String channel = ComponentManager.Companion.getInstance().getAppProvider().getChannel();

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getInstance().getDeviceId());


            // The device provider is refreshed after the device id is read but before the OS
            // version, brand and model, so only those three are read after the refresh.
            ComponentManager.Companion.getInstance().getDeviceProvider().refresh();

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getInstance().getOsVersion());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),DeviceInfoUtils.getInstance().getBrand());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),DeviceInfoUtils.getInstance().getModel());



        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonRequest jsonObjectRequest = new JsonRequest(urlString, NetStatus.packBody(jsonObject, IdProvider.get()), listener, errorListener);

        jsonObjectRequest.setEncrypted(true);

        requestQueue.add(jsonObjectRequest);

        return RequestCall.of(jsonObjectRequest);

    }

    /**
     * The path is built from a decoded prefix, the app-specific segment from NetStatus and a
     * decoded suffix, and no parameter body is built.
     */
    public RequestCall requestGet(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {

        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuffer.append(NetStatus.getPathSegment(AppContext.getContext()));
        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String urlString = NetStatus.buildUrl(stringBuffer.toString(), getServerAddress(), IdProvider.get());

        // GET request without a body
        JsonRequest jsonObjectRequest = new JsonRequest(urlString, null, listener, errorListener);

        jsonObjectRequest.setEncrypted(true);

        requestQueue.add(jsonObjectRequest);

        return RequestCall.of(jsonObjectRequest);

    }

    /**
     * Sends only the standard request parameters, with no extra fields.
     */
    public RequestCall requestConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {

        String urlString = NetStatus.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerAddress(), IdProvider.get());

        JSONObject object = NetStatus.getRequestParams(context, false);

        JsonRequest jsonObjectRequest = new JsonRequest(urlString, NetStatus.packBody(object, IdProvider.get()), listener, errorListener);

        jsonObjectRequest.setEncrypted(true);

        requestQueue.add(jsonObjectRequest);

        return RequestCall.of(jsonObjectRequest);
    }

    /**
     * Uses getCommonParams rather than the getRequestParams set used by requestByType and
     * requestConfig; a null rsaKey given to JSONObject.put removes that key instead of adding it.
     */
    public RequestCall requestByKey(String rsaKey, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {

        String urlString = NetStatus.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getServerAddress(), IdProvider.get());

        JSONObject object = NetStatus.getCommonParams(context);

        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rsaKey);

        JsonRequest jsonObjectRequest = new JsonRequest(urlString, NetStatus.packBody(object, IdProvider.get()), listener, errorListener);

        jsonObjectRequest.setEncrypted(true);

        requestQueue.add(jsonObjectRequest);

        return RequestCall.of(jsonObjectRequest);
    }

}
