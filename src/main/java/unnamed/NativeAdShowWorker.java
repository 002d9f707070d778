/*
 * Shows a RecyclerFeedAd by giving the showing activity to its native ad data and then rendering
 * the native interaction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class NativeAdShowWorker extends RecyclerFeedAd {
    public NativeAdShowWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void doShow(Activity activity) {
        ((BingomobiRecyclerAd) nativeAdData).setActivity(activity);
        // This runs after setActivity, so the ad data already holds this activity when rendering
        // starts.
        renderNativeInteraction(activity);
    }
}
