/*
 * Builds one AdLoader for an ad position, or null. It checks the ad source's type string against a
 * single decoded constant first. Only on a match does a switch on the position's integer ad type
 * pick the concrete loader class. Every branch passes the same six arguments through unchanged. A
 * null adSource or null config item does not throw; each falls through to a null result, so
 * callers must handle null both for unmatched sources and for ad types not in the switch.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context activity, AdSource adSource,
                                          PositionConfigBean.PositionConfigItem positionConfigItem,
                                          IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adWorker = null;
        // An empty string stands in for a missing source, so the equals call below runs on a
        // non-null receiver and simply fails to match.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // -1 matches no case label, so a missing config item always ends with adWorker still null.
        int adType = positionConfigItem!=null? positionConfigItem.getAdType():-1;
        // sourceType is never null at this point, so calling equals on it cannot throw a
        // NullPointerException even when adSource was null.
        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                // The case labels are listed out of numeric order. Values between 1 and 27 that
                // are absent (3, 9, 10, 11, 13, 14, 18, 19 and 24), and any value outside that
                // range, leave adWorker null.
                switch (adType) {
                    case 1:
                        adWorker = new TTAdWorker(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case 4:
                        adWorker = new FeedNativeAd(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case  8:
                        adWorker = new DrawFeedNativeAd(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case 2:
                        adWorker = new RewardVideoAdLoader(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                     case  5:
                        adWorker = new TTFullScreenVideoWrapper(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case  15:
                        adWorker = new TtInteractionExpressAd(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case   6:
                        adWorker = new ToutiaoNativeAd(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case   16:
                        adWorker = new ExpressBannerAd(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case  17:
                        adWorker = new TTExpressNativeAd(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case 20:
                        adWorker = new ExpressBannerAd2(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;


                    case 22:
                        adWorker = new AdWorkerType22(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case 23:
                        adWorker = new FeedAdWorker(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case 25:
                        adWorker = new FullScreenVideoAdWorker(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case 26:
                        adWorker = new FullScreenVideoAdWorker2(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case 27:
                        adWorker = new FullScreenVideoSource(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                    case 12:
                        adWorker = new NativeInteractionLoader(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;

                    case  21:
                        adWorker = new NativeAdWorker(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                        break;
                        // Type 7 selects the splash loader even though its label sits last and is
                        // indented differently from the others.
                        case 7:
                            adWorker = new SplashAdWorker3(activity, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
                            break;
                }

        }

        // The timing check only prints when the measured duration exceeds the long constant; it
        // never changes the returned loader.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1697700650453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This is null when the source type did not match or the ad type had no case.
        return adWorker;
    }
}
