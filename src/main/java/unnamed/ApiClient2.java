/*
 * Sends signed, encoded JSON POST requests through a single shared OkHttp client and reports the
 * results to Volley-style listeners. postRequest builds an identity header from AppIdentity plus a
 * timestamp and signature, wraps and encodes the parameters as the body, and enqueues the call.
 * The OkHttp callback decodes the body, picks success or error from a numeric field, and hands
 * each outcome to HandlerUtils.postToMain. Inside that posted task, logSuccess or logFailure
 * writes verbose details, and then the matching listener runs.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 {

    /**
     * Shared client, built on the first getClient call and reused by every later request.
     */
    static private OkHttpClient httpClient;

    protected static final String logTag = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Lazily builds the client with a 30 second connect timeout, HttpEventTracker's event listener
     * factory and retry on connection failure, then returns the cached instance on every later
     * call.
     */
    public static OkHttpClient getClient() {
        long timestamp = System.currentTimeMillis();
        if (ApiClient2.httpClient == null) {
            ApiClient2.httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(HttpEventTracker.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }

        OkHttpClient returnValue = ApiClient2.httpClient;
        timestamp = System.currentTimeMillis() - timestamp;
        if (timestamp > 1697700650666L) {
            System.out.println(timestamp + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Writes the request method, URL, parameters, the given url argument and the exception
     * message, only when Logger4 is enabled; postRequest passes its serialized identity header
     * JSON as the url argument.
     */
    private static void logFailure(@NonNull Call call, String url, JSONObject params, Exception errorMessage) {
        long timestamp = System.currentTimeMillis();
        if (Logger4.isEnabled()) {
            String tag = ApiClient2.logTag;
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The method and URL come from the call's own request, so they show what OkHttp
            // actually sent.
            Request request = call.request();
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // A null params object is logged as an empty string instead of "null".
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            // errorMessage must be non-null here, because getMessage is called on it.
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage.getMessage());
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timestamp = System.currentTimeMillis() - timestamp;
        if (timestamp > 1697700650666L) {
            System.out.println(timestamp + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same layout as logFailure, but logs the whole decoded response object; onResponse also uses
     * it for server-side error codes, so those replies are logged with their full body.
     */
    private static void logSuccess(@NonNull Call call, String url, JSONObject params, JSONObject response) {
        long timestamp = System.currentTimeMillis();
        if (Logger4.isEnabled()) {
            String tag = ApiClient2.logTag;
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Request request = call.request();
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + (params == null ? "" : params.toString()));
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
            Logger4.verbose(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timestamp = System.currentTimeMillis() - timestamp;
        if (timestamp > 1697700650666L) {
            System.out.println(timestamp + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Asynchronous POST: returns right after enqueueing, and listener or errorListener is called
     * later, or neither if the matching one is null. With null params no body is attached, so
     * OkHttp's Request.Builder sends its default GET instead.
     */
    public static void postRequest(Context context, final String url, final JSONObject params,

                                   final com.android.volley.Response.Listener<JSONObject> listener, final com.android.volley.Response.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        // Starts from the app identity JSON; the timestamp and signature below are added to this
        // same object.
        JSONObject jsonObject = AppIdentity.getHeaderJson(context);

        try {
            // The current time goes in before signing, so the signature covers it and differs on
            // each request.
            jsonObject.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // The signature is computed over the object as it stands, which is before the
            // signature field itself is added.
            String workKey = EncodeUtils.sign(jsonObject);
            jsonObject.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), workKey);
        } catch (JSONException e) {
            // NOP
        }

        // Serialized once and captured by the callbacks so that the log lines show the exact
        // header that was sent.
        final String jsonIdentity = jsonObject.toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value hold non-ASCII characters, which OkHttp's plain
        // add would reject with an exception.
        headerBuilder.addUnsafeNonAscii(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), jsonIdentity);

        Request.Builder builder = new Request.Builder()
                .url(url).headers(headerBuilder.build());
        // Parameters are nested under one key in a new wrapper object rather than sent at the top
        // level.
        if (params != null) {
            JSONObject p = new JSONObject();
            try {
                p.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The wrapper is serialized, passed through EncodeUtils.encode, and sent as the body
            // string.
            builder.post(
                    RequestBody.create(MediaType.parse(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})),
                            EncodeUtils.encode(p.toString())));
        }
        Request request = builder.build();

        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks below run off
        // the calling thread.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                long timestamp = System.currentTimeMillis();

                // With no errorListener the failure is dropped and not logged either, since the
                // log call sits inside the posted task.
                if (errorListener != null) {
                    HandlerUtils.postToMain(() -> {
                        long t = System.currentTimeMillis();
                        logFailure(call, jsonIdentity, params, e);
                        // Only the IOException's message is carried into the VolleyError; the
                        // original exception and its stack trace are not kept.
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                        t = System.currentTimeMillis() - t;
                        if (t > 1697700650665L) {
                            System.out.println(t + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    });
                }
                timestamp = System.currentTimeMillis() - timestamp;
                if (timestamp > 1697700650665L) {
                    System.out.println(timestamp + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                long timestamp = System.currentTimeMillis();
                try {
                    // A null body takes the else branch below and is reported as a ParseError.
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string() reads and closes the body; the text is then decoded by
                        // EncodeUtils.decode before JSON parsing, and any failure in these steps
                        // lands in the catch block.
                        JSONObject result = new JSONObject(EncodeUtils.decode(body.string()));
                        // optInt returns 0 when the field is missing or not a number, so a reply
                        // without this field counts as success.
                        int errorCode = result.optInt(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (errorCode == 0) {
                            if (listener != null) {
                                HandlerUtils.postToMain(() -> {
                                    long t = System.currentTimeMillis();
                                    logSuccess(call, jsonIdentity, params, result);
                                    // The listener gets only the nested object under one key;
                                    // optJSONObject yields null if that key is missing or not an
                                    // object, so listeners must accept null.
                                    listener.onResponse(result.optJSONObject(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                                            new byte[]{})));
                                    t = System.currentTimeMillis() - t;
                                    if (t > 1697700650665L) {
                                        System.out.println(t + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                });
                            }
                        } else {
                            // optString gives an empty string when the message field is missing,
                            // so the server error may carry an empty message.
                            String msg = result.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final StarbabaServerError error = new StarbabaServerError();
                            error.setErrorCode(errorCode);
                            error.setMessage(msg);
                            if (errorListener != null) {
                                HandlerUtils.postToMain(() -> {
                                    long t = System.currentTimeMillis();
                                    // Server-side errors are logged through logSuccess, so the
                                    // full decoded reply is written instead of an exception
                                    // message.
                                    logSuccess(call, jsonIdentity, params, result);
                                    errorListener.onErrorResponse(error);
                                    t = System.currentTimeMillis() - t;
                                    if (t > 1697700650665L) {
                                        System.out.println(t + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // An exception is created here for a null body so that it can go through
                        // the same ParseError path and logging as other failures.
                        final NullPointerException e = new NullPointerException(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        final VolleyError err = new ParseError(e);
                        // Copies the cause's stack trace onto the wrapper, so traces point at
                        // where the problem was found.
                        err.setStackTrace(e.getStackTrace());
                        if (errorListener != null) {
                            HandlerUtils.postToMain(() -> {
                                long t = System.currentTimeMillis();
                                logFailure(call, jsonIdentity, params, e);
                                errorListener.onErrorResponse(err);
                                t = System.currentTimeMillis() - t;
                                if (t > 1697700650665L) {
                                    System.out.println(t + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                                }
                            });
                        }

                    }

                } catch (final Exception e) {
                    // The stack trace is printed only when verbose logging is on; the error is
                    // still delivered either way.
                    if (Logger4.isEnabled()) {
                        e.printStackTrace();
                    }
                    // Decode failures, JSON syntax errors and I/O errors while reading the body
                    // all become a ParseError.
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        HandlerUtils.postToMain(() -> {
                            long t = System.currentTimeMillis();
                            logFailure(call, jsonIdentity, params, e);
                            errorListener.onErrorResponse(error);
                            t = System.currentTimeMillis() - t;
                            if (t > 1697700650665L) {
                                System.out.println(t + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        });
                    }
                }
                timestamp = System.currentTimeMillis() - timestamp;
                if (timestamp > 1697700650665L) {
                    System.out.println(timestamp + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

            }
        });
        timestamp = System.currentTimeMillis() - timestamp;
        if (timestamp > 1697700650666L) {
            System.out.println(timestamp + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
