/*
 * Wraps the SDK's unified interstitial ad so that the surrounding ad framework can load it, show
 * it, bid with it and release it. loadAd creates the one UnifiedInterstitialAD instance, stored in
 * interstitialAd. Its listener turns SDK callbacks into adListener events and into the inherited
 * success and failure paths: loadSucceed, loadNext and loadFailStat. Most other methods act on
 * that instance and check it for null, because it only exists once loadAd has found an activity.
 * The mutedConfig mute setting is applied before loading and again before showing, and the eCPM
 * and advertiser data are read from the loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.syvetor.vipgift.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Gets the context, the position id, the listener, the bidding fields and the load chain from
 * GdtRewardVideoLoader; the only thing this class adds is the interstitial SDK object.
 */
public class GdtInterstitial extends GdtRewardVideoLoader {

    /**
     * Created only in loadAd, and only when an activity is available. Every method here checks it
     * for null except readAdvertiserJson, which assumes it is already set.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitial(Context ctx, AdSource parent, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, parent, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Maps mutedConfig onto the ad's video option. A value of 0 leaves the SDK defaults untouched,
     * and 1 mutes both autoplay and the detail page. Any other nonzero value, such as 2, unmutes
     * both, because each flag is computed as mutedConfig == 1.
     */
    private void applyVideoOption() {
        long start = System.currentTimeMillis();
        if (interstitialAd != null && mutedConfig != 0) {
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(mutedConfig == 1)
                    .setDetailPageMuted(mutedConfig == 1)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's private fields down to the JSON object holding the advertiser data
    protected JSONObject readAdvertiserJson() throws Throwable {
        long start = System.currentTimeMillis();
        // The walk starts from the class two levels above the ad's runtime class, because a
        // reflective field lookup needs the class that declares the field. Each later step reads
        // from the runtime class of the object just obtained. If any step returns null, the next
        // getClass() call throws NullPointerException, which the throws clause passes up to the
        // caller.
        Object inner = ReflectUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        inner = ReflectUtil.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        inner = ReflectUtil.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        inner = ReflectUtil.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        inner = ReflectUtil.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        inner = ReflectUtil.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is declared on the superclass of the final object. If its value is not a
        // JSONObject, the cast throws ClassCastException.
        JSONObject json = (JSONObject) ReflectUtil.getFieldValue(inner, inner.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad. The null check covers the cases
        // where loadAd never ran or returned early because there was no activity.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Applies the mute option again just before showing, so the ad uses the value
            // mutedConfig has at show time and not only the value it had at load time.
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        // Delegates to readAdvertiserJson, so any reflection failure reaches the caller here as a
        // Throwable.
        JSONObject info = readAdvertiserJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns true. onADReceive passes the SDK's eCPM and eCPM level to applyEcpmPrice,
        // so a price exists once the ad has loaded.
        return true;
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        // Without an activity no ad can be created, so the request is given up at once. The
        // message is logged, loadNext moves on, and the failure is recorded with the same message.
        // In debug mode a toast also shows the scene ad id with that message.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger4.info(AD_LOG_TAG, message);
            loadNext();
            loadFailStat(message);
            if (AdConfig2.getInstance().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + message, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1697700650288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The listener is built before the ad because it must be passed to the constructor. Its
        // callbacks read interstitialAd, which is assigned before loadAD starts the request.
        UnifiedInterstitialADListener interstitialAdListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price and the extra statistics are stored before loadSucceed is set and
                // onAdLoaded fires, so code that reacts to the load already sees them.
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyStatisticsExtras(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650288L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650288L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                // On a failed load the code reports with an empty URL and the arguments 0 and 3,
                // hands over to loadNext, and records the failure as the error code joined to the
                // error message.
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                reportUrl("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650288L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650288L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650288L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650288L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Only an exposure counts as shown for adListener. onADOpened does not notify
                    // it.
                    adListener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650288L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                Logger4.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650288L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650288L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1697700650288L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // The activity is fetched again here; the early return above guarantees it is not null at
        // this point.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for a null token or an empty one. Only a non-empty s2sBidToken
        // selects the constructor that takes the token, with null as its fourth argument.
        if (TextUtils.isEmpty(s2sBidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialAdListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialAdListener, null, s2sBidToken);
        }
        // The mute option is set on the new instance before loadAD, so it is in place while the ad
        // loads.
        applyVideoOption();
        interstitialAd.loadAD();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a debug log of the source type, the position id, s and i, then sends a loss notice,
     * but only if an ad exists. The SDK receives the values in a different order: i first, a fixed
     * 1 in the middle and s last.
     */
    @Override
    protected void notifyBiddingPrice(String s, int i) {
        long start = System.currentTimeMillis();
        if (interstitialAd != null) {
            Logger4.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + s
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            interstitialAd.sendLossNotification(i, 1, s);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a win using the inherited bidPrice. Nothing is sent if no ad instance was created.
     */
    @Override
    protected void notifyBiddingWin() {
        long start = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(bidPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1697700650288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
