/*
 * Ad worker on top of CsjBiddingAdLoader for the TTAdSdk bidding flow. getBidToken asks the SDK's
 * ad manager for a bidding token, using the slot from buildAdSlot. Each loadAd call records a load
 * failure and then hands off to the next loader. doShow does nothing beyond the timing check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class TTAdWorker extends CsjBiddingAdLoader {
    @Override
    protected String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result of getBiddingToken is returned unchanged; the timing check around it only
        // prints and does not affect the token.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),true,2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650439L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * 加载失败
     */
    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The failure is recorded before loadNext, so the statistic is logged for this worker
        // before control moves to the next loader.
        loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650439L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1697700650439L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes every argument unchanged to the CsjBiddingAdLoader constructor.
     */
    public TTAdWorker(Context ctx, AdSource adConfig, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams pm, String spaceName) {
        super(ctx, adConfig, configItem, adListener, pm, spaceName);

    }
}
