/*
 * Contract for Alipay login and logout, each taking a Context and reporting through an
 * AlipayAuthCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;

public interface AlipayHandler {
    void login(Context context, AlipayAuthCallback callback);
    void logout(Context context, AlipayAuthCallback callback);
}
