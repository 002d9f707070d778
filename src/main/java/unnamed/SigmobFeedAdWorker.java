/*
 * Loads and shows one Sigmob native feed ad. loadAd builds a request from the position id and a
 * user id, then loads either a bidding token or a normal request. On success the first ad is
 * wrapped in a SigmobNativeAd, stored in nativeAdData, and the listener is told; an error or an
 * empty result moves on with loadNext and records the failure. doShow gives the wrapper the
 * activity and renders it, while onResume, onStop and destroy resume, pause and release the loaded
 * ad. Every method is timed and prints only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.List;

public class SigmobFeedAdWorker extends SigmobBiddingLoader {

    /**
     * Created in loadAd and kept so destroy can release it.
     */
    private WindNativeUnifiedAd unifiedAd;
    /**
     * First ad of the last successful load; onResume, onStop and destroy use it and skip it while
     * null.
     */
    private WindNativeAdData adData;

    public SigmobFeedAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adSourceId) {
       super(ctx,source,positionConfigItem,adListener,params,adSourceId);
    }


    @Override
    public void destroy() {
        long methodStartTime = System.currentTimeMillis();
        try {
            // Base cleanup runs first, then the ad data and loader are released; the null checks
            // cover a worker destroyed before any load.
            super.destroy();
            if (adData != null) {
                adData.destroy();
            }
            if (unifiedAd != null) {
                unifiedAd.destroy();
            }
        } finally {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1697700650211L) {
                System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        try {
            ((SigmobNativeAd) nativeAdData).setActivity(activity);
            // The activity is handed to the wrapper before rendering; this relies on onAdLoad
            // having stored a SigmobNativeAd in nativeAdData.
            renderNativeView();
        } finally {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1697700650211L) {
                System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long methodStartTime = System.currentTimeMillis();
        try {
            // Marks this worker as a feed ad source for the base class.
            return AdSourceType.FEED;
        } finally {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1697700650211L) {
                System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void loadAd() {
        long methodStartTime = System.currentTimeMillis();
        try {
            // The request carries the position id and the user id from makeRewardCallbackUserid;
            // its third argument is null.
            WindNativeAdRequest request = new WindNativeAdRequest(positionId,makeRewardCallbackUserid(),null);
            unifiedAd = new WindNativeUnifiedAd(request);
            // All load results arrive through this listener, set before either load call below.
            unifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
                @Override
                public void onAdError(WindAdError windAdError, String s) {
                    long methodStartTime = System.currentTimeMillis();
                    // The next source is tried before the failure is recorded; a null error is
                    // recorded as code -1 with the text "null".
                    loadNext();
                    loadFailStat(windAdError != null ? windAdError.getErrorCode() : -1, String.valueOf(windAdError));
                    long methodEndTime = System.currentTimeMillis();
                    if (methodEndTime - methodStartTime > 1697700650211L) {
                        System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoad(List<WindNativeAdData> list, String s) {
                    long methodStartTime = System.currentTimeMillis();
                    try {
                        // A null or empty list counts as a failure; otherwise only the first ad is
                        // kept and any others are ignored.
                        if (list != null && list.size() > 0) {
                            adData = list.get(0);
                            nativeAdData = new SigmobNativeAd(adData, adListener);
                            // The loaded event is sent only when a listener was given.
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            loadNext();
                            // An empty result is recorded through the one-argument loadFailStat
                            // with a decoded message.
                            loadFailStat(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } finally {
                        long methodEndTime = System.currentTimeMillis();
                        if (methodEndTime - methodStartTime > 1697700650211L) {
                            System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // Bidding with a non-empty token loads that bid; anything else, including bidding with
            // an empty token, runs a normal load.
            if (isBiddingMode() && !TextUtils.isEmpty(s2sBidToken)) {
                unifiedAd.loadAd(s2sBidToken);
            } else {
                unifiedAd.loadAd();
            }

        } finally {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1697700650211L) {
                System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



    @Override
    protected void onResume() {
        long methodStartTime = System.currentTimeMillis();
        try {
            super.onResume();
            if (adData != null) {
                // Video is resumed only once a load has set adData.
                adData.resumeVideo();
            }
        } finally {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1697700650211L) {
                System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void onStop() {
        long methodStartTime = System.currentTimeMillis();
        try {
            super.onStop();
            if (adData != null) {
                // After the base stop handling, video is paused if an ad was loaded.
                adData.pauseVideo();
            }
        } finally {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1697700650211L) {
                System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender originRender) {
        long methodStartTime = System.currentTimeMillis();
        try {
            // The given render is returned unchanged, so no Sigmob-specific wrapping is applied.
            return originRender;
        } finally {
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1697700650211L) {
                System.out.println(methodEndTime - methodStartTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
