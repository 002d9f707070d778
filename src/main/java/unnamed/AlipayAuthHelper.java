/*
 * Runs an app login through the Alipay SDK: it asks the backend through ApiClient for encoded auth
 * info, decodes it, passes it to AuthTask.authV2, and maps the returned status and codes onto an
 * AlipayAuthCallback. The response handler does all of the work, while the error handler and the
 * surrounding catch both end in notifyError. Only the three notify helpers touch the callback, and
 * each of them skips a null callback.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;
import com.syvetor.basis.utils.DataCodec;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {
    private static final String LOG_TAG = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    /**
     * SUCCESS_STATUS, CANCELLED_STATUS and FAILED_STATUS are compared with the status from authV2,
     * and SUCCESS_RESULT and FAILED_MEMO with its result code; these comparisons pick the callback
     * that fires.
     */
    private static final String SUCCESS_STATUS = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    private static final String CANCELLED_STATUS = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    private static final String FAILED_STATUS = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    private static final String SUCCESS_MEMO = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    private static final String SUCCESS_RESULT = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    private static final String FAILED_MEMO = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    private static final String RESERVED_CONSTANT = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * The activity is handed to AuthTask; the callback may be null, and then every outcome is
     * dropped without notice.
     */
    public static void loginWithAlipay(final Activity activity, final AlipayAuthCallback callback) {
        try {
            ApiClient.getInstance().postRequest(data -> {
                // optJSONObject returns null when the key is missing or is not an object, and
                // either case ends the flow with an error.
                JSONObject alipayAuth = data.optJSONObject(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                if (alipayAuth == null) {
                    notifyError(callback, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
                    return;
                }
                // optString gives an empty string for a missing key, so the check below catches
                // both absent and blank auth info.
                String orderInfo = alipayAuth.optString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                alipayAuth.optString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                if (TextUtils.isEmpty(orderInfo)) {
                    notifyError(callback, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
                    return;
                }
                // The server sends the auth info Base64-encoded and additionally encoded
                byte[] extractedBytes = DataCodec.decode(Base64.decode(orderInfo, Base64.DEFAULT));
                String authInfo = new String(extractedBytes, StandardCharsets.UTF_8);
                
                AuthTask authTask = new AuthTask(activity);
                // authV2 blocks until the SDK flow returns its outcome as a key-value map, which
                // AlipayAuthResult wraps and exposes through getters.
                Map<String, String> result = authTask.authV2(authInfo, true);
                AlipayAuthResult authResult = new AlipayAuthResult(result, true);
                String resultStatus = authResult.getResultStatus();
                
                // Success needs both the status and the result code to match; a matching status
                // with any other result code falls through to the later checks, so the order of
                // this chain matters.
                if (TextUtils.equals(resultStatus, SUCCESS_STATUS) && 
                    TextUtils.equals(authResult.getResultCode(), SUCCESS_RESULT)) {
                    // Even on success, an empty auth code or user id counts as failure: it is
                    // logged and reported, and no AlipayAuthBean is built.
                    if (!TextUtils.isEmpty(authResult.getAuthCode()) && 
                        !TextUtils.isEmpty(authResult.getUserId())) {
                        AlipayAuthBean authBean = new AlipayAuthBean(
                            authResult.getAuthCode(), 
                            authResult.getUserId()
                        );
                        notifySuccess(callback, authBean);
                    } else {
                        LogUtils.log(LOG_TAG, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        ));
                        notifyError(callback, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                        ));
                    }
                } else if (TextUtils.equals(resultStatus, CANCELLED_STATUS)) {
                    // Cancellation goes to onCancel instead of onError, so the caller can tell a
                    // user abort from a failure.
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, FAILED_STATUS)) {
                    notifyError(callback, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
                } else if (TextUtils.equals(authResult.getResultCode(), FAILED_MEMO)) {
                    // Reached only after both status tests fail; a FAILED_MEMO result code gets
                    // its own message, and anything else falls to the generic error below.
                    notifyError(callback, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
                } else {
                    notifyError(callback, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
                }
            }, error -> {
                // Errors from ApiClient's second handler are forwarded with error.getMessage()
                // instead of a fixed text.
                notifyError(callback, error.getMessage());
            });
            
        } catch (Exception e) {
            // Exceptions that propagate out of postRequest land here; the trace is printed and the
            // caller still gets an error.
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }
    
    private static void notifyCancel(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }
    
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean authBean) {
        if (callback != null) {
            callback.onSuccess(authBean);
        }
    }
    
    /**
     * Every failure path ends here; errorMessage is passed on as given, even when it is null.
     */
    private static void notifyError(AlipayAuthCallback callback, String errorMessage) {
        if (callback != null) {
            callback.onError(errorMessage);
        }
    }
}
