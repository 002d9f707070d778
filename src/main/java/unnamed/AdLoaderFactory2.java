/*
 * Picks the loader class for one ad position. It reads the source type from the ad source and the
 * ad type from the position item. Only when the source type matches the one expected value does it
 * map the ad type to a concrete loader. Every loader gets the same six arguments, so the caller's
 * listener, params and extra string are handed to whichever class is chosen. The result is null
 * when nothing matches.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory2 {

    /**
     * Callers must check for null before using the result. A null ad leaves the ad type at -1,
     * which no case accepts, so it always yields null. A source type other than the expected one
     * also yields null.
     */
    public static AdLoader createLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem ad,
                                        IAdListener listener,
                                        AdWorkerParams params, String extra) {
        long L2 = System.currentTimeMillis();
        AdLoader next = null;
        // When adSource is null, adMode stays empty, so the equals call below is not made on a
        // null reference for a missing source.
        String adMode = "";
        if (adSource != null) {
            adMode = adSource.getSourceType();
        }

        // -1 is outside every case in the switch, so a null ad produces no loader.
        int adType =  -1;
        if (ad != null) {
            adType = ad.getAdType();
        }
        // only the one supported source type gets a loader
        if (adMode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each ad type from 2 to 15 maps to exactly one loader class. There is no default, so
            // a value such as 1 or 16 leaves next null. For example, adType 10 builds a
            // RewardVideoAdWorker3 and adType 13 builds a BaiduSplashLoader.
            switch (adType) {
                case 2:
                    next = new ExpressInterstitialAdapter(ctx, adSource, ad, listener, params, extra);
                    break;
                case 3:
                    next = new BaiduFeedAdLoader(ctx, adSource, ad, listener, params, extra);
                    break;
                case 4:
                    next = new BaiduFeedAd(ctx, adSource, ad, listener, params, extra);
                    break;
                case 5:
                    next = new BaiduFeedAdLoader2(ctx, adSource, ad, listener, params, extra);
                    break;
                case 6:
                    next = new BaiduFeedAd2(ctx, adSource, ad, listener, params, extra);
                    break;
                case 7:
                    next = new BaiduFeedAd3(ctx, adSource, ad, listener, params, extra);
                    break;
                case 8:
                    next = new BaiduInteractionAdLoader(ctx, adSource, ad, listener, params, extra);
                    break;
                case 9:
                    next = new BaiduNativeFeedLoader(ctx, adSource, ad, listener, params, extra);
                    break;
                case 10:
                    next = new RewardVideoAdWorker3(ctx, adSource, ad, listener, params, extra);
                    break;
                case 11:
                    next = new SplashAdWorker(ctx, adSource, ad, listener, params, extra);
                    break;
                case 12:
                    next = new BannerAdLoader2(ctx, adSource, ad, listener, params, extra);
                    break;
                case 13:
                    next = new BaiduSplashLoader(ctx, adSource, ad, listener, params, extra);
                    break;
                case 14:
                    next = new FullScreenVideoWorker(ctx, adSource, ad, listener, params, extra);
                    break;
                case 15:
                    next = new FullVideoWorker(ctx, adSource, ad, listener, params, extra);
                    break;
            }
        }
        long L1 = System.currentTimeMillis() - L2;
        if (L1 > 1697700650410L) {
            System.out.println(L1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null unless the source type and ad type both matched above.
        return next;
    }
}
