/*
 * Wraps the Umeng social SDK's WeChat calls (SHARE_MEDIA.WEIXIN) in two static helpers that report
 * to a ResultCallback2: authorize fetches platform info and deleteAuthorization removes the stored
 * authorization. Each passes an anonymous UMAuthListener whose onStart does nothing and whose
 * cancel, complete and error callbacks forward to the caller's callback. A null callback is
 * tolerated and simply gets nothing. On success, authorize builds an AuthResult from the returned
 * map, while deleteAuthorization reports success with null.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {

    /**
     * activity is used to get the UMShareAPI instance and as the host of the request; the outcome
     * arrives later through the listener, not as a return value.
     */
    public static void authorize(Activity activity, final ResultCallback2 callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if(callback != null) callback.onCancel();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null){
                    // Each of the eleven fields is read from data under a key from
                    // StringDecoder.decode; a key absent from data leaves its field null.
                    AuthResult result = new AuthResult();
                    result.a = data.get(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.b = data.get(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.c = data.get(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.d = data.get(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.e = data.get(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.f = data.get(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.g = data.get(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.h = data.get(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.i = data.get(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.j = data.get(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    result.k = data.get(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // onSuccess fires once, after all eleven fields are set.
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable error) {
                // Joins two decoded strings with the action code and the error's message, or with
                // an empty string when error is null; because this is string concatenation, the
                // argument is never null.
                if(callback != null) callback.onError(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}) + action + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}) + (error != null ? error.getMessage() : ""));
            }
        });
    }

    public static void deleteAuthorization(Activity activity, final ResultCallback2 callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if(callback != null) callback.onCancel();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Success is reported with null; the SDK's data map is not passed on.
                if(callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable error) {
                // Unlike authorize, the error text here is a single decoded string with no action
                // code or message.
                if(callback != null) callback.onError(com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        });
    }
}
