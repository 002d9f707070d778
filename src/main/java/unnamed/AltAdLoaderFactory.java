/*
 * Builds one of four loaders for an ad position, choosing by the position's ad type 1 to 4, but
 * only when the source type equals a decoded constant. Otherwise it returns null. A null source or
 * null config item is turned into a non-matching default instead of throwing, as in the sibling
 * factory.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AltAdLoaderFactory {

    public static AdLoader createAltAdLoader(Context activity, AdSource adSource,
                                             PositionConfigBean.PositionConfigItem positionConfigItem,
                                             IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adWorker = null;
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem!=null? positionConfigItem.getAdType():-1;
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                // Only types 1 to 4 are handled. Any other value, including the -1 used for a
                // missing config item, leaves adWorker null.
                switch (adType) {
                    case 1:

                        adWorker = new SplashAdWorker2(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case 2:
                        adWorker = new SigmobRewardVideoLoader(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case 3:
                        adWorker = new SigmobInterstitialAd(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;

                    case 4:
                        adWorker = new SigmobFeedAdWorker(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;

                }



        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers get null for any unmatched source type or ad type.
        return adWorker;
    }
}
