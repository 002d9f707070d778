/*
 * Delivers a fetched position config, or an error code and message.
 */
package unnamed;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;

public interface AdCallback {
    void onSuccess(PositionConfigBean config);
    void onError(int code, String message);
}
