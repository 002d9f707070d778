/*
 * Callback for one outcome: success carrying an AuthResult, cancellation, or an error message.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ResultCallback2 {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onSuccess(AuthResult authResult);

    void onCancel();

    void onError(String msg);
}
