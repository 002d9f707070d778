/*
 * Feed native ad whose show step renders the ad as a native interaction. Loading and everything
 * else come from FeedNativeAd, and the constructor hands its six arguments directly to it. Only
 * doShow is overridden; it calls renderNativeInteraction with the Activity it was given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import com.syvetor.vipgift.StringDecoder;

public class NativeInteractionLoader extends FeedNativeAd {
    public NativeInteractionLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener child, AdWorkerParams params, String adSourceType) {
        super(context, adSource, positionConfig, child, params, adSourceType);
    }

    @Override
    protected void doShow(Activity activity) {
        long L2 = System.currentTimeMillis();
        renderNativeInteraction(activity);
        long L1 = System.currentTimeMillis() - L2;
        if (L1 > 1697700650439L) {
            System.out.println(L1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
