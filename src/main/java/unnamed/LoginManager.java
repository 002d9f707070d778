/*
 * Singleton that starts WeChat and Alipay authorization and revokes WeChat authorization. Each
 * entry point resolves an Activity from the given Context, falling back to the top Activity held
 * by TopActivityHolder, and returns without any callback when neither exists. It then checks that
 * the client app is available before handing off to WeixinAuthHelper or AlipayAuthHelper.
 * loginWeChat wraps onPrepared and turns its cancel and error results into the caller's
 * LoginCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.TopActivityHolder;
import com.syvetor.vipgift.StringDecoder;

public class LoginManager implements AppInitListener, AlipayHandler, LogoutService {

    /**
     * Lazy holder idiom: INSTANCE is created when Holder is first loaded, which happens on the
     * first call here, and the JVM's class initialization makes that creation run once.
     */
    public static LoginManager getInstance() {
        return Holder.INSTANCE;
    }

    private LoginManager() {
    }

    @Override
    public void loginWeChat(String str, Context context, @Nullable LoginCallback loginCallback) {
        // When WeChat is unavailable this method returns without calling loginCallback at all, not
        // even onError.
        if (AppContext.isWeChatAvailable(context)) {
            if (loginCallback != null) {
                loginCallback.onStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            onPrepared(context, new LoginAdapter() {
                @Override
                public void onSuccess(AuthResult h) {
                    super.onSuccess(h);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    // Cancel and error both map to loginCallback.onError, so the caller cannot
                    // tell a user cancel from a failure.
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String str) {
                    super.onError(str);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }

                }
            });
        }
    }

    @Override
    public void logout(Context context, AlipayAuthCallback callback) {
    }

    @Override
    public void login(Context context, AlipayAuthCallback callback) {
        // A null Context returns without invoking callback, the same as when no Activity can be
        // found.
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);

        if (activity == null) {
            activity = TopActivityHolder.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Unlike a missing Activity, a missing Alipay client is reported to the caller through
        // callback.onError.
        if (!AppContext.isAlipayAvailable()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.loginWithAlipay(activity, callback);
    }

    @Override
    public void onPrepared(Context context, ResultCallback2 callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = TopActivityHolder.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Availability is checked against the resolved Activity, so loginWeChat's earlier check on
        // the raw Context is repeated here.
        if (!AppContext.isWeChatAvailable(activity)) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        WeixinAuthHelper.authorize(activity, callback);

    }

    @Override
    public void onFailed(Context context, ResultCallback2 callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = TopActivityHolder.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Revokes the WeChat authorization; unlike onPrepared, no WeChat availability check is
        // made first.
        WeixinAuthHelper.deleteAuthorization(activity, callback);
    }

    /**
     * Holds the singleton so it is created lazily on first access to getInstance.
     */
    private static class Holder {
        private static final LoginManager INSTANCE = new LoginManager();

    }
}
