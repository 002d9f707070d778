/*
 * Loads reward video ads for a bidding ad source and takes part in the auction, either client-side
 * or through a server-to-server bid request. loadAfterInit picks the path. When property is 5 and
 * biddingMode is 1, it gets a buyer id from GDTAdSdk and asks BiddingClient for a bid. The reply
 * is handed to the main thread, where the first bid is accepted through handleBidSuccess, or the
 * loader records a failure and moves on with loadNext. Later win and loss notices replace tokens
 * in winNoticeUrl and lossNoticeUrl and send those URLs with NetRequest. In client-side bidding,
 * the result goes instead to the two abstract hooks that subclasses implement.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdSourceTypeResolver;
import com.telmeno.core.adcore.ad.loader.BiddingAdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses create the actual ad, usually through createRewardVideoAd, and implement
 * notifyBiddingWin and notifyBiddingPrice. This class supplies the shared bidding, notice, pricing
 * and statistics logic on top of BiddingAdLoader.
 */
public abstract class GdtRewardVideoLoader extends BiddingAdLoader {
    /**
     * Token searched for in both notice URLs; sendWinNotice replaces it with bidPrice, and
     * reportUrl replaces it with its sdkName argument.
     */
    private static final String indexPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Token in lossNoticeUrl that reportUrl replaces with its price argument.
     */
    private static final String sourceIdPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Token in lossNoticeUrl that reportUrl replaces with its isRepeat argument.
     */
    private static final String statusPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface BiddingCode {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
        int CODE_FIVE = 5;
        int CODE_MINUS_ONE = -1;

    }



    /**
     * Weak, so a cached loader does not keep a finished activity in memory; getActivity rebuilds
     * it when it is null or has been cleared.
     */
    protected WeakReference<Activity> activityRef;

    /**
     * Read once from the global config when the loader is built, so later config changes do not
     * affect this loader. A value of 1 selects the server-to-server branches in loadAfterInit,
     * applyEcpmPrice, sendWinNotice, reportUrl and isBiddingModeS2s.
     */
    protected final int biddingMode = AdLoaderConfig.getInstance().getBiddingMode();

    public GdtRewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String posType) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, posType);
        // Resolves and caches the activity at construction, while the passed context can still be
        // turned into one.
        getActivity();
    }

    /**
     * Failure callback of the win-notice request sent by sendWinNotice; it only writes a debug
     * line and does not inspect the error.
     */
    private void logVolleyError(VolleyError error)
    {
        long l=System.currentTimeMillis();
        Logger4.debug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // timing trace; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback of the loss-notice request sent by reportUrl; it writes a debug line under
     * the loader's tag with a suffix added.
     */
    private void logRequestSuccess(String response)
    {
        long l=System.currentTimeMillis();
        Logger4.debug(this.AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure callback of the loss-notice request sent by reportUrl; it only logs, so a failed
     * notice is not retried.
     */
    private void logRequestFailure(VolleyError error)
    {
        long l=System.currentTimeMillis();
        Logger4.debug(this.AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback of the win-notice request sent by sendWinNotice; it only logs.
     */
    private void logCacheResponse(String str)
    {
        long l=System.currentTimeMillis();
        Logger4.debug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no listener is set. An IAdListener2 receives the code and message wrapped
     * in an ErrorInfo. A plain IAdListener gets the no-argument callback, so the code and message
     * are dropped.
     */
    protected void notifyShowFailed(int code, String msg) {
        long l=System.currentTimeMillis();
        if (this.adListener != null) {
            if (this.adListener instanceof IAdListener2) {
                ((IAdListener2) this.adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                this.adListener.onAdShowFailed();
            }
        }

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void applyEcpmPrice(int ecpm, String resultCode) {
        long l=System.currentTimeMillis();
        // For property 5, a server-to-server loader (biddingMode 1) takes the price stored from
        // its bid and leaves the price unchanged while none is stored. Otherwise the ecpm is
        // divided by 100, so 1234 becomes 12.34, and -1 leaves the price unchanged.
        if (this.property == 5) {
            if (this.biddingMode == 1) {
                if (this.s2sEcpmPrice != null) {
                    this.setCurADSourceEcpmPrice(this.s2sEcpmPrice);
                }
            } else if (ecpm != -1) {
                this.setCurADSourceEcpmPrice(((double) ecpm) / 100.0d);
            }
        } else {
            // For any other property the price is parsed from resultCode. A null or non-numeric
            // code throws, the exception is swallowed, and the previous price is kept.
            try {
                this.setCurADSourceEcpmPrice(Double.valueOf(resultCode));
            } catch (Exception e) {
            }
        }

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies a single entry of the bidding extras into the statistics bean as the placement
     * request id. A null map, a missing key or a value that is not a String leaves the bean
     * untouched.
     */
    protected void applyStatisticsExtras(Map<String, Object> biddingExt) {
        long l=System.currentTimeMillis();
        if (biddingExt != null) {
            Object requestId = biddingExt.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (requestId instanceof String) {
                this.mStatisticsAdBean.setPlacementRequestId((String) requestId);
            }
        }

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader biddingLoader) {
        long l=System.currentTimeMillis();
        super.biddingECPMLoss(biddingLoader);
        // Only client-side bidding reports the loss to the subclass; server-to-server losses go
        // out through sendLossNotice instead.
        if (this.isBiddingMode() && !this.isBiddingModeS2s()) {
            // Chooses one of two fixed labels by comparing the winning loader's source type with a
            // fixed string; any source type that does not match gets the second label.
            String posId = biddingLoader.getSource().getSourceType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))?
                    StringDecoder.decode(new byte[]{}, new byte[]{}):
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            // The winner's price is truncated to an int, so 12.9 is reported as 12.
            this.notifyBiddingPrice(posId, (int) this.winnerPrice);
        }

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader biddingLoader) {
        long l=System.currentTimeMillis();
        super.biddingECPMWin(biddingLoader);
        // As with losses, only client-side bidding calls the subclass hook.
        if (this.isBiddingMode() && !this.isBiddingModeS2s()) {
            this.notifyBiddingWin();
        }

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendLossNotice() {
        long l=System.currentTimeMillis();
        // Requires winnerLoader to be set. The winner's source type is mapped to a name that fills
        // reportUrl's price argument (the sourceIdPlaceholder token). The truncated winner price
        // fills sdkName (the indexPlaceholder token), and 1 fills isRepeat.
        this.reportUrl(BiddingSourceNames.fromSourceType(this.winnerLoader.getSource().getSourceType()), (int) this.winnerPrice, 1);

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendWinNotice() {
        long l=System.currentTimeMillis();
        // Sends nothing unless a win URL was stored by a bid and the loader is on the property 5,
        // biddingMode 1 path.
        if (this.winNoticeUrl != null && this.property == 5) {
            if (this.biddingMode == 1) {
                // A bidPrice of 0 replaces the token with an empty string. winNoticeUrl is
                // overwritten with the result, so a second call finds no token left and sends the
                // same URL again.
                this.winNoticeUrl = this.winNoticeUrl.replace(GdtRewardVideoLoader.indexPlaceholder, this.bidPrice == 0 ? "" : String.valueOf(this.bidPrice));
                // The request runs asynchronously and its result is only logged, so this method
                // returns before the notice is delivered.
                NetRequest net = (NetRequest) NetRequest.builder(AdConfig2.getApplication()).url(this.winNoticeUrl).success(response -> logCacheResponse(String.valueOf(response))).fail(error -> logVolleyError(error)).build();
                net.request();
            }
        }

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long l=System.currentTimeMillis();
        // The source type is worked out by AdSourceTypeResolver from this loader, not from a fixed
        // value.
        AdSourceType adSourceType = AdSourceTypeResolver.resolve(this);

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSourceType;
    }

    @Override
    protected boolean isBiddingModeS2s() {
        long l=System.currentTimeMillis();
        // Fixed for the loader's lifetime because biddingMode is read only at construction.
        boolean bl = biddingMode == 1;

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bl;
    }

    @Override
    protected boolean isSupportC2s() {
        long l=System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports client-side bidding support, whatever the mode.
        return true;
    }

    @Override
    public boolean isSupportCache() {
        long l=System.currentTimeMillis();
        // Caching needs an activity. This call may also refresh activityRef, so the answer can
        // change once the activity is gone.
        boolean supportCache = this.getActivity() != null;

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCache;
    }

    @Override
    protected void loadAfterInit() {
        long l=System.currentTimeMillis();
        // Only property 5 together with biddingMode 1 goes through a server bid; every other
        // combination clears the stored bid and loads directly.
        if (this.property == 5) {
            if (this.biddingMode == 1) {
                // The buyer id is asked for with an empty parameter map. A null or empty result
                // means no bid request can be made.
                String token = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(token)) {
                    // Records the failure and passes control to the next source; the return stops
                    // this loader from also loading or bidding.
                    this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.loadNext();

                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1697700650280L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // The callback below may run off the main thread, so each result is posted to the
                // main thread before it touches loader state.
                BiddingClient.getInstance().requestBid(this.getAppId2(), this.positionId, token, this.ip, new NetCallback() {
                    // Shared by the network-failure and no-bid paths, so every failure ends in
                    // handleResult on the main thread.
                    private void dispatchResult(String code, String errMsg) {
                        long l=System.currentTimeMillis();
                        HandlerUtils.postToMain(()->handleResult(code, errMsg));

                        long elapsed = System.currentTimeMillis() - l;
                        if (elapsed > 1697700650279L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Moves to the next source first, then records the code and message.
                    // reportUrl("", 0, 4) empties the indexPlaceholder and sourceIdPlaceholder
                    // tokens and puts 4 in the statusPlaceholder token, but only if a loss URL is
                    // already set.
                    private void handleResult(String code, String errMsg) {
                        long l=System.currentTimeMillis();
                        loadNext();
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                        reportUrl("", 0, 4);

                        long elapsed = System.currentTimeMillis() - l;
                        if (elapsed > 1697700650279L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The response token becomes the result code handed to handleBidSuccess. Only
                    // the first bid of the first seat is looked at; any other bids are ignored.
                    private void handleResponse(GDTS2SBiddingBean.Resp result) {
                        long l=System.currentTimeMillis();
                        String resultCode = result.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatBidList = result.getSeatbidList();
                        parseBid:
                        {
                            if (!seatBidList.isEmpty()) {
                                List<GDTS2SBiddingBean.Bid> bidList = seatBidList.get(0).getBidList();
                                if (!bidList.isEmpty()) {
                                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                    if (String.valueOf(bid.getPrice()) != null) {
                                        try {
                                            // The bid price is divided by 100, so a price of 850
                                            // becomes 8.5. The bid's nurl and lurl are passed on
                                            // with it as the win and loss notice URLs.
                                            Double ecpmPrice = (double) bid.getPrice() / 100.0;
                                            handleBidSuccess(resultCode, ecpmPrice,
                                                    bid.getNurl(),
                                                    bid.getLurl());
                                        } catch (Exception e) {
                                            // report the bid as failed below
                                            break parseBid;
                                        }
                                        long elapsed = System.currentTimeMillis() - l;
                                        if (elapsed > 1697700650279L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return ;
                                    }
                                }
                            }
                        }
                        // Code 512 is the default when there are no seats, no bids or the bid
                        // handling failed.
                        String code = String.valueOf(512);
                        String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // A non-empty nbr in the response replaces the default code. When nbr
                        // matches one of the fixed codes below, a matching fixed text is appended
                        // to the message; an unmatched nbr keeps only the base message.
                        if (!TextUtils.isEmpty(result.getNbr())) {
                            code = result.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }

                        // Sends the failure to the main thread, where handleResult moves on to the
                        // next source.
                        dispatchResult(code, errMsg);

                        long elapsed = System.currentTimeMillis() - l;
                        if (elapsed > 1697700650279L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        long l=System.currentTimeMillis();
                        // The result is cast without a check, so any object that is not a Resp
                        // throws a ClassCastException here.
                        onResponse((GDTS2SBiddingBean.Resp) result);

                        long elapsed = System.currentTimeMillis() - l;
                        if (elapsed > 1697700650279L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onResponse(GDTS2SBiddingBean.Resp result) {
                        long l=System.currentTimeMillis();
                        // Parsing and handleBidSuccess run on the main thread, the same thread as
                        // the failure path.
                        HandlerUtils.postToMain(()->{ handleResponse(result);});
                        long elapsed = System.currentTimeMillis() - l;
                        if (elapsed > 1697700650279L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        long l=System.currentTimeMillis();
                        // Network failures are reported with code 510 and the error message from
                        // the client.
                        dispatchResult(String.valueOf(510), errMsg);

                        long elapsed = System.currentTimeMillis() - l;
                        if (elapsed > 1697700650279L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                });
            } else {
                // Server-to-server mode is off here: any stored bid token and price are cleared
                // and the ad is loaded directly.
                this.s2sBidToken = null;
                this.s2sEcpmPrice = null;
                this.loadAd();
            }
        } else {
            // Same direct load for any property other than 5.
            this.s2sBidToken = null;
            this.s2sEcpmPrice = null;
            this.loadAd();
        }

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void reportUrl(String price, int sdkName, int isRepeat) {
        long l=System.currentTimeMillis();
        // Sends nothing unless a loss URL is stored and the loader is on the property 5,
        // biddingMode 1 path.
        if (this.lossNoticeUrl != null && this.property == 5 && this.biddingMode == 1) {
            // sdkName fills the indexPlaceholder token, with 0 giving an empty string. price fills
            // sourceIdPlaceholder and isRepeat fills statusPlaceholder. So reportUrl("X", 1250, 1)
            // puts 1250, X and 1 into the URL. The result replaces lossNoticeUrl, so a later call
            // finds no tokens left.
            this.lossNoticeUrl = this.lossNoticeUrl.replace(GdtRewardVideoLoader.indexPlaceholder, sdkName == 0 ? "" : String.valueOf(sdkName)).replace(GdtRewardVideoLoader.sourceIdPlaceholder, price).replace(GdtRewardVideoLoader.statusPlaceholder, String.valueOf(isRepeat));
            Logger4.debug(this.AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossNoticeUrl);
            // Sent asynchronously; success and failure are only logged.
            NetRequest net = (NetRequest) NetRequest.builder(AdConfig2.getApplication()).url(this.lossNoticeUrl).success(response -> logRequestSuccess(String.valueOf(response))).fail(error -> logRequestFailure(error)).build();
            net.request();
        }

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected RewardVideoAD createRewardVideoAd(Context context, String appId, RewardVideoADListener videoADListener, String customData) {
        long l=System.currentTimeMillis();
        // mutedConfig 0 leaves volumeOn null, so no volume setting is passed. A value of 1 turns
        // the volume off, and any other value turns it on.
        Boolean volumeOn = null;
        if (this.mutedConfig != 0) {
            volumeOn = !(mutedConfig == 1);
        }
        RewardVideoAD videoAD;
        // Picks the ad constructor from two choices: whether customData is empty, and whether a
        // volume setting exists.
        if (TextUtils.isEmpty(customData)) {
            videoAD = volumeOn == null ? new RewardVideoAD(context, appId, videoADListener) :
                    new RewardVideoAD(context, appId, videoADListener, volumeOn.booleanValue());
        } else  {
            // With customData and no mute setting, the volume is passed as on (true), because this
            // constructor needs a volume value.
            videoAD = volumeOn == null ? new RewardVideoAD(context, appId, videoADListener, true, customData) :
                    new RewardVideoAD(context, appId, videoADListener, volumeOn.booleanValue(), customData);
        }

        // Every ad gets server-side verification options, with the user id and extra data built by
        // the base class for the reward callback.
        videoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build());

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return videoAD;
    }

    public String getAppId2() {
        long l=System.currentTimeMillis();
        // Assumes the source is a GDTSource; any other source type throws a ClassCastException.
        String appId = ((GDTSource) this.getSource()).getAppId();

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appId;
    }

    @Override
    protected void setAdvertisersEvent() {
        long l=System.currentTimeMillis();
        // adInfo is declared outside the try so that fields added before a failure are still
        // applied afterwards.
        JSONObject adInfo = null;
        try {
            // Any source value that is not a JSONObject throws and is caught below, and adInfo
            // stays null.
            JSONObject advertisersInformation = (JSONObject) this.getAdvertisersInformation();
            adInfo = null;
            if (advertisersInformation != null) {
                adInfo = new JSONObject();
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // One field holds a nested JSON string that is parsed here. If that string is not
                // valid JSON, the exception comes after the first three fields were added, so
                // those are still copied and the two nested fields come out null.
                JSONObject extInfo = new JSONObject(advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            // The exception is printed and logged, not rethrown, and the method continues to copy
            // whatever adInfo holds.
            try {
                e.printStackTrace();
                Logger4.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable e2) {
                // This path runs only if the logging itself throws. It copies the fields and then
                // rethrows the logging error.
                if (adInfo != null) {
                    this.mStatisticsAdBean.setAdAppName(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    this.mStatisticsAdBean.setAdAppDeveloperName(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    this.mStatisticsAdBean.setAdAppPackageName(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    this.mStatisticsAdBean.setAdDesc(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    this.mStatisticsAdBean.setAdTitle(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                }

                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1697700650280L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e2;
            }
        }
        // Copies five fields into the statistics bean. A missing key becomes null through
        // optString, and nothing is set when there was no information at all.
        if (adInfo != null) {
            this.mStatisticsAdBean.setAdAppName(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            this.mStatisticsAdBean.setAdAppDeveloperName(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            this.mStatisticsAdBean.setAdAppPackageName(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            this.mStatisticsAdBean.setAdDesc(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            this.mStatisticsAdBean.setAdTitle(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        }

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected Activity getActivity() {
        long l=System.currentTimeMillis();
        // Reuses the cached activity while it is still alive. Otherwise it tries the loader's
        // context first and falls back to the top activity.
        if (this.activityRef == null || this.activityRef.get() == null) {
            Activity activityByContext = ActivityUtils.getActivityByContext(this.context);
            Activity activity = activityByContext == null ? ActivityUtils.getTopActivity() : activityByContext;
            // A null activity is cached too, and because the check above treats a null referent as
            // missing, the next call tries again.
            this.activityRef = new WeakReference<Activity>(activity);
        }
        Activity current = this.activityRef.get();

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long l=System.currentTimeMillis();
        // Wraps the given native render in the source-specific wrapper before it is used.
        GdtNativeAdRenderWrapper wrapped = new GdtNativeAdRenderWrapper(render);

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        long l=System.currentTimeMillis();
        // Same wrapping for interaction renders, using the interaction wrapper type.
        GdtInteractionAdRenderWrapper wrapped = new GdtInteractionAdRenderWrapper(render);

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1697700650280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    /**
     * Called from biddingECPMWin only during client-side bidding, after the base class has handled
     * the win.
     */
    protected abstract void notifyBiddingWin();

    /**
     * Called from biddingECPMLoss during client-side bidding with one of two fixed labels and the
     * winner's price truncated to an int.
     */
    protected abstract void notifyBiddingPrice(String winSdkName, int eCPMPrice);
}
