/*
 * Declares one call that starts a WeChat sign-in from a context; the callback it reports to may be
 * null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** The account service's WeChat sign-in. */
public interface LogoutService {
    void loginWeChat(String str, Context context, @Nullable LoginCallback loginCallback);
}
