/*
 * Picks and builds the ad loader object for one ad slot. It first checks whether the ad source's
 * type string matches one fixed source name. If it does, the slot's numeric ad type chooses which
 * concrete loader class is built. Each loader gets the same six constructor arguments. When the
 * source does not match or the ad type has no case, the result is null.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory {
    /**
     * Returns null rather than throwing for an unknown combination, so callers must null-check
     * before using the loader.
     */
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String str) {
        GdtRewardVideoLoader rewardVideoAdWorker;
        long _t = System.currentTimeMillis();
        // A null source yields an empty type, whose hashCode is 0, so it can never pass the match
        // below.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // 65535 marks "no source matched"; only the match below changes it to 0.
        char c = 65535;
        // The hashCode test is a quick pre-filter, and equals confirms the exact name, so a hash
        // collision alone cannot select the branch.
        if (sourceType.hashCode() == 70423 && sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            c = 0;
        }
        if (c == 0) {
            // Ad types 3, 22 and 23 are checked before the switch, and 6 through 13 are handled
            // inside it; both 6 and 13 build a RewardVideoAdWorker2.
            if (adType == 3) {
                rewardVideoAdWorker = new NativeExpressBannerAd(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
            } else if (adType == 22) {
                rewardVideoAdWorker = new SplashRenderAdWorker(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
            } else if (adType == 23) {
                rewardVideoAdWorker = new GdtRewardInterstitialAd(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
            } else {
                switch (adType) {
                    case 6:
                        rewardVideoAdWorker = new RewardVideoAdWorker2(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
                        break;
                    case 7:
                        rewardVideoAdWorker = new GdtNativeAd(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
                        break;
                    case 8:
                        rewardVideoAdWorker = new GdtSplashAdapter(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
                        break;
                    case 9:
                        rewardVideoAdWorker = new GdtInterstitial(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
                        break;
                    case 10:
                        rewardVideoAdWorker = new TencentBannerAd(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
                        break;
                    case 11:
                        rewardVideoAdWorker = new TencentNativeAd(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
                        break;
                    case 12:
                        rewardVideoAdWorker = new GdtInterstitialAd(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
                        break;
                    case 13:
                        rewardVideoAdWorker = new RewardVideoAdWorker2(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
                        break;
                    default:
                        // A missing position config gives adType -1, which lands here along with
                        // any other unlisted type.
                        rewardVideoAdWorker = null;
                        break;
                }
            }
        } else {
            rewardVideoAdWorker = null;
        }
        // The elapsed time is only compared against a fixed bound for the print below and does not
        // affect the returned loader.
        long _t2 = System.currentTimeMillis() - _t;
        if (_t2 > 1697700650290L) {
            System.out.println(_t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAdWorker;
    }
}
