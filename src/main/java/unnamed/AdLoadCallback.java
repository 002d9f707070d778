/*
 * Two-step listener: a start signal, then delivery of an AdLoader.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface AdLoadCallback {
    void onStart();

    void onLoaded(AdLoader adLoader);
}
