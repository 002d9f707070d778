/*
 * Sends a protobuf message over Volley and turns the reply bytes back into a protobuf of the
 * caller's chosen type. Callers start with newBuilder, passing the response prototype, then set
 * the request message and other builder options, and build a ProtobufRequest. createRequest wraps
 * that state in a ProtobufVolleyRequest whose listeners route back through deliverResponse and
 * deliverError, which log when logging is enabled and then notify the caller's listeners. The
 * Volley request passes the raw bytes through unchanged and decodes them only at delivery time,
 * either directly (raw mode) or from a NetProtobuf.Response wrapper whose code field decides
 * between success and a server error.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.RequestQueueProvider;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The request holds the message to send and the response prototype until createRequest copies them
 * into a fresh Volley request, so one built instance can produce several Volley requests that all
 * share the same settings.
 */
public class ProtobufRequest<T extends Message> extends BaseNetRequest<ProtobufRequest<T>, T> {

    /**
     * Serialized as the HTTP body. It may be null, and then the request goes out with no body.
     */
    private final Message requestMessage;
    /**
     * Never read directly. Its newBuilderForType() supplies the concrete type that the response
     * bytes are merged into.
     */
    private final T responsePrototype;
    // When set, the response body is the message itself instead of a NetProtobuf.Response wrapper
    private boolean raw;

    /**
     * The builder's fields are copied once, here, so changes made to the builder after
     * buildProtobufRequest do not reach this request.
     */
    protected ProtobufRequest(ProtobufRequestBuilder<T> builder) {
        super(builder);
        requestMessage = builder.requestMessage;
        responsePrototype = builder.responseTemplate;
        raw = builder.raw;
        // Sets the inherited mode field to 0 for every protobuf request.
        mode = 0;
    }

    /**
     * Runs on success, after ProtobufVolleyRequest.parseBody has built the typed message. The
     * token is the one captured by the lambda in createRequest, so each log line shows the token
     * that request was sent with.
     */
    private void deliverResponse(final String token, final Message response) {
        final long startTime = System.currentTimeMillis();

        long totalTime;
        // The whole request and response trace, including the JSON form of both messages, is built
        // only when logging is enabled, so disabled logging skips the JsonFormat work.
        if (Logger4.isEnabled()) {
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            // The response is printed as JSON unless its simple class name matches one fixed
            // string, in which case that line is left out.
            if (response != null && !response.getClass().getSimpleName().equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            }
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The listener is optional. With none set, the parsed message is dropped after logging.
        if (this.listener != null) {
            ((Response.Listener) this.listener).onResponse(response);
        }
        totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1697700650667L) {
            System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs for transport failures, parse failures and non-zero server codes alike, so a
     * VolleyError here may be a ParseError, a StarbabaServerError or any error Volley reports.
     */
    private void deliverError(String token, VolleyError error) {
        final long startTime = System.currentTimeMillis();

        long totalTime;
        if (Logger4.isEnabled()) {
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no error listener, failures are only visible in the log.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }
        totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1697700650667L) {
            System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new Volley request for each call, using the token and JSON passed in. The
     * jsonObject argument is not used, because the body comes only from requestMessage.
     */
    @Override
    protected Request<?> createRequest(final String token, JSONObject jsonObject) {
        final long startTime = System.currentTimeMillis();
        // Each lambda captures this call's token, so responses and errors are logged with the
        // token of the request that produced them.
        Response.Listener<Message> responseListener = response -> ProtobufRequest.this.deliverResponse(token, response);
        Response.ErrorListener errorListener = error -> ProtobufRequest.this.deliverError(token, error);

        // The request message is passed as the Volley body, and responsePrototype drives decoding.
        // The raw flag picks between direct decoding and wrapper decoding inside
        // ProtobufVolleyRequest.
        Request request = new ProtobufVolleyRequest(method, url, token,
                requestMessage, responsePrototype, raw, responseListener, errorListener);

        // A caller-supplied retry policy takes precedence over the default one.
        DefaultRetryPolicy retryPolicy;
        if (this.retryPolicy != null) {
            retryPolicy = this.retryPolicy;
        } else {
            // Default is a 30000 ms timeout with one retry and a backoff multiplier of 1.0. In
            // Volley's DefaultRetryPolicy the retry timeout grows by timeout times multiplier, so
            // the first try waits 30 s and the retry waits 30000 + 30000 × 1.0 = 60000 ms before
            // the request fails.
            retryPolicy = new DefaultRetryPolicy(30000, 1, 1.0f);
        }
        request.setRetryPolicy(retryPolicy);
        // Logs the request before it is queued. It prints params when they are set, and otherwise
        // the request message as JSON.
        if (Logger4.isEnabled()) {
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            if (this.params != null) {
                Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString());
            } else {
                Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            }
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            Logger4.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1697700650667L) {
            System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * The message argument is the response prototype, not the body to send. The body has to be set
     * separately with setRequestMessage. The builder gets its RequestQueue from
     * RequestQueueProvider for this context.
     */
    public static <T extends Message> ProtobufRequestBuilder<T> newBuilder(Context context, T message) {
        final long startTime = System.currentTimeMillis();
        ProtobufRequestBuilder<T> builder = new ProtobufRequestBuilder<T>(context, RequestQueueProvider.getRequestQueue(context))
                .setResponseTemplate(message);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1697700650667L) {
            System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Collects the response prototype, the request body and the raw flag on top of the base
     * builder's url, params and other fields.
     */
    public static class ProtobufRequestBuilder<T extends Message> extends BaseNetRequest.Builder {
        private T responseTemplate;
        private Message requestMessage;
        private boolean raw = false;

        /**
         * Private, so newBuilder is the only place the response type is fixed. This keeps T and
         * the prototype in step.
         */
        private ProtobufRequestBuilder<T> setResponseTemplate(T message) {
            final long startTime = System.currentTimeMillis();
            responseTemplate = message;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1697700650666L) {
                System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Accepts any Message type, independent of T, because the request and response schemas
         * usually differ. Calling it again replaces the earlier body.
         */
        public <M extends Message> ProtobufRequestBuilder<T> setRequestMessage(M requestMessage) {
            final long startTime = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1697700650666L) {
                System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Checks the builder state, then creates the request. It throws IllegalArgumentException
         * when no url was set.
         */
        public ProtobufRequest<T> buildProtobufRequest() {
            final long startTime = System.currentTimeMillis();
            // Params default to an empty JSONObject, so code that reads params later never sees
            // null from this builder.
            if (params == null) {
                params = new JSONObject();
            }
            // The url is checked before construction, so a ProtobufRequest is never created
            // without one.
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1697700650666L) {
                    System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            ProtobufRequest result = new ProtobufRequest(this);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1697700650666L) {
                System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Satisfies the base builder contract by returning the same object as
         * buildProtobufRequest, typed as the base class.
         */
        @Override
        public BaseNetRequest build() {
            final long startTime = System.currentTimeMillis();
            ProtobufRequest result = buildProtobufRequest();
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1697700650666L) {
                System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Private, so instances come only from newBuilder, which always sets the response
         * prototype.
         */
        private ProtobufRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * There is no way back once set. After this call the response bytes are decoded straight
         * into T and no wrapper or code check is applied.
         */
        public ProtobufRequestBuilder<T> enableRawResponse() {
            long startTime = System.currentTimeMillis();
            raw = true;
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1697700650666L) {
                System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * The Volley request that actually goes on the wire. Its type parameter is byte[] because
     * decoding happens in deliverResponse rather than in parseNetworkResponse.
     */
    public static class ProtobufVolleyRequest<T extends Message> extends Request<byte[]> {
        /**
         * Guards the read of responseListener in parseBody.
         */
        private final Object lock = new Object();
        /**
         * Sent as the value of a single request header when it is non-empty.
         */
        private final String authToken;
        private final Response.Listener<T> responseListener;
        /**
         * Serialized fresh by getBody each time Volley asks for the body.
         */
        private final MessageLite body;
        /**
         * Its builder type decides the class of every delivered message.
         */
        private final T responseTemplate;
        private final boolean raw;

        /**
         * The error listener goes to Volley's base Request, so deliverError calls made in
         * handleBody reach it.
         */
        public ProtobufVolleyRequest(int method, String url, String authToken, MessageLite body, T responseTemplate, boolean raw,
                                     Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.body = body;
            this.responseListener = listener;
            this.responseTemplate = responseTemplate;
            this.raw = raw;
        }

        public static final int DEFAULT_FLAGS = 0;

        /**
         * Does not decode anything. It pairs the raw body with cache headers parsed from the
         * response, so a malformed protobuf is not reported from here.
         */
        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            final long startTime = System.currentTimeMillis();
            Response<byte[]> result;
            try {
                // A null or empty body still succeeds at this step. Any problem with it shows up
                // later, in handleBody.
                result = Response.success(response.data,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Only failures in header parsing land here. They are wrapped as a ParseError.
                result = Response.error(new ParseError(e));
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1697700650666L) {
                    System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1697700650666L) {
                System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Turns the delivered bytes into either a listener call or a deliverError call. Protobuf
         * decode failures from both the wrapper parse and parseBody end up in the same catch.
         */
        protected void handleBody(byte[] data) {
            final long startTime = System.currentTimeMillis();
            try {
                // In raw mode the bytes are copied into a ByteString and decoded directly as T.
                if (raw) {
                    parseBody(ByteString.copyFrom(data));
                } else {
                    // In wrapped mode the body must decode as NetProtobuf.Response. Its data field
                    // holds the serialized T.
                    NetProtobuf.Response reposeBody = NetProtobuf.Response.parseFrom(data);
                    if (Logger4.isEnabled()) {
                        Logger4.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(reposeBody));
                    }
                    // Code 0 is the only success value. For example, code 0 with empty data yields
                    // the default instance of T, while any other code, such as 1, becomes a
                    // StarbabaServerError and data is ignored.
                    if (reposeBody.getCode() == 0) {
                        parseBody(reposeBody.getData());
                    } else {
                        // Carries the server's code and msg so the error listener can tell server
                        // rejections apart from transport failures.
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(reposeBody.getCode());
                        error.setMessage(reposeBody.getMsg());
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The stack trace is printed only when logging is enabled, but the error is
                // delivered either way.
                if (Logger4.isEnabled()) {
                    e.printStackTrace();
                }
                // The ParseError gets the original exception's stack trace, so traces point at the
                // protobuf decode site.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1697700650666L) {
                System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Decodes data into a new T by merging it into an empty builder from the prototype. Empty
         * data therefore produces T's default instance, and fields the schema does not know are
         * kept by the builder.
         */
        private void parseBody(ByteString data) throws InvalidProtocolBufferException {
            final long startTime = System.currentTimeMillis();
            // With no response listener the bytes are not decoded at all, so malformed data then
            // raises no error.
            if (responseListener != null) {
                Response.Listener<T> listener;
                synchronized (lock) {
                    listener = responseListener;
                }
                // The cast is unchecked but holds, because newBuilderForType on a T prototype
                // builds a T.
                listener.onResponse((T) responseTemplate.newBuilderForType().mergeFrom(data).build());
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1697700650666L) {
                System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Volley calls this with the bytes returned by parseNetworkResponse. handleBody then
         * decides between the success path and the error path.
         */
        @Override
        protected void deliverResponse(byte[] response) {
            final long startTime = System.currentTimeMillis();
            handleBody(response);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1697700650666L) {
                System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Volley sends this as the request body. The message is re-serialized on each call.
         */
        @Override
        public byte[] getBody() {
            final long startTime = System.currentTimeMillis();
            // A null body returns null, which Volley treats as no request body.
            if (body != null) {
                byte[] result = body.toByteArray();
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1697700650666L) {
                    System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1697700650666L) {
                System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * Returns one fixed content type string for every request.
         */
        @Override
        public String getBodyContentType() {
            final long startTime = System.currentTimeMillis();
            String result = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1697700650666L) {
                System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * A non-empty token produces a map holding only the token header, so headers from the
         * superclass are not added in that case.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            final long startTime = System.currentTimeMillis();
            // TextUtils.isEmpty treats both null and "" as no token.
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1697700650666L) {
                    System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            // Without a token the base Request headers are used unchanged.
            Map<String, String> headers = super.getHeaders();
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1697700650666L) {
                System.out.println(totalTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
    }
}
