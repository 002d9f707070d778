/*
 * Runs the Sigmob side of header bidding for an ad position. In bidding mode, loadAfterInit asks
 * SigmobBiddingApi for a bid using the source's app id, the position id and a fresh SDK token. Its
 * callback moves each result onto the main thread and takes the first bid of the first seat to
 * handleBidSuccess; any other outcome takes the failure path of loadNext, a fail stat and a loss
 * notice. Outside bidding mode it calls loadAd directly. The win and loss notices fill
 * placeholders in the inherited notice URLs and fire a request whose reply is only logged. Once
 * the inherited isTimeOut flag is set, late bid results are dropped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdLoaderStratifyGroup;
import com.telmeno.core.adcore.ad.loader.BiddingAdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig2;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.sigmobcore.SigmobSource;
import com.sigmob.windad.WindAds;

import java.math.BigDecimal;
import java.util.List;

/**
 * Shares the inherited winNoticeUrl, lossNoticeUrl, winnerLoader, winnerPrice and isTimeOut state
 * with BiddingAdLoader, and overwrites the notice URLs in place when a notice is sent.
 */
public abstract class SigmobBiddingLoader extends BiddingAdLoader {

    /**
     * Tokens looked up in the notice URLs. The sign token becomes the encrypted price, the wait
     * token becomes the loss reason code, and the type token becomes the competitor code. They are
     * static, so they are decoded once for the class rather than on each notice.
     */
    private static final String signPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{}), waitPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{}),
            typePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    public SigmobBiddingLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String extraParam) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, extraParam);
    }

    /**
     * Reads the token from the shared WindAds instance at call time. loadAfterInit calls it while
     * building the requestBid arguments, so the token is fetched just before each bid request.
     */
    private String getSdkToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String SDKToken = WindAds.sharedAds().getSDKToken();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1697700650208L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return SDKToken;
    }

    /**
     * Success handler for the loss-notice request. It only writes a debug line and never reads the
     * response body.
     */
    private void onBidResponse(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger4.debug(this.AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1697700650208L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for the loss-notice request. It only logs, so a failed loss notice is not
     * retried and does not change the loader's state.
     */
    private void onBidError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger4.debug(this.AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1697700650208L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for the win-notice request, wired up in sendWinNotice. Like the loss
     * handlers, it only logs.
     */
    private void onLoadResponse(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger4.debug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1697700650208L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for the win-notice request. The VolleyError is not inspected.
     */
    private void onLoadError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger4.debug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1697700650208L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendLossNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is sent unless a loss URL exists and the loader is in bidding mode. Without a
        // URL, the replace calls below would have nothing to work on.
        if (this.lossNoticeUrl != null && isBiddingMode()) {
            Logger4.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sceneAdId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoaderStratifyGroup parentAdLoaderStratifyGroup = getParentAdLoaderStratifyGroup();
            // The reason code defaults to 2. It becomes 2000 when the parent stratify group has
            // finished loading or this loader timed out. For example, if isTimeOut is true and
            // there is no parent group, the code sent is 2000.
            int reasonCode = 2;
            if ((parentAdLoaderStratifyGroup != null && parentAdLoaderStratifyGroup.isLoadFinished()) || this.isTimeOut) {
                reasonCode = 2000;
            }
            // The competitor code comes from the winning loader's source type. With no winner, the
            // code is 10001.
            AdLoader adLoader = this.winnerLoader;
            int competitorCode;
            if (adLoader != null) {
                String sourceType = adLoader.getSource().getSourceType();
                int sourceIndex = -1;
                // Switching on hashCode alone could match a different string with the same hash.
                // Each case therefore confirms with equals before it sets sourceIndex, and a type
                // that matches no case keeps -1.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 5;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 4;
                        }
                        break;
                    case 67034:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 0;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 1;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 2;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 3;
                        }
                        break;
                    default:
                        break;
                }
                // Maps sourceIndex to the competitor code: 0→2, 1→3, 2→5, 3→4, 4→6, 5→1, and
                // anything else, including -1, to 10001. For example, a type that hits the
                // 93498907 case gives index 2, which sends 5.
                if (sourceIndex == 0) {
                    competitorCode = 2;
                } else if (sourceIndex == 1) {
                    competitorCode = 3;
                } else if (sourceIndex == 2) {
                    competitorCode = 5;
                } else if (sourceIndex == 3) {
                    competitorCode = 4;
                } else if (sourceIndex == 4) {
                    competitorCode = 6;
                } else if (sourceIndex == 5) {
                    competitorCode = 1;
                } else {
                    competitorCode = 10001;
                }
            } else {
                competitorCode = 10001;
            }
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sceneAdId;
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String placeholder = typePlaceholder;
            Logger4.debug(tag, prefix + reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeholder + StringDecoder.decode(new byte[]{}, new byte[]{}) + competitorCode);
            // The cast truncates toward zero, so a winnerPrice of 12.9 is sent as 12. Unlike the
            // win notice, there is no ×100 scaling here.
            int price = (int) this.winnerPrice;
            String logTag = this.AD_LOG_TAG;
            String sourcePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger4.debug(logTag, sourcePrefix + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // String.replace swaps every occurrence of each token. The filled URL is stored back
            // into lossNoticeUrl, so a second call finds no tokens left and resends the values
            // from the first call.
            this.lossNoticeUrl = this.lossNoticeUrl.replace(signPlaceholder, AesUtil.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), String.valueOf(price))).replace(waitPlaceholder, String.valueOf(reasonCode)).replace(placeholder, String.valueOf(competitorCode));
            Logger4.debug(this.AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossNoticeUrl);
            ((NetRequest) NetRequest.builder(AdConfig2.getApplication()).url(this.lossNoticeUrl).success(response -> onBidResponse(String.valueOf(response))).fail(error -> onBidError(error)).build()).request();
        }
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1697700650208L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendWinNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.winNoticeUrl != null && isBiddingMode()) {
            String logTag = this.AD_LOG_TAG;
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The own eCPM is scaled by 100 before it is encrypted. BigDecimal.valueOf goes
            // through the double's string form, so 12.5 becomes "1250.0", with the trailing ".0"
            // kept in the value put into the URL.
            String bigDecimal = BigDecimal.valueOf(getEcpmByProperty() * 100.0d).toString();
            String sourceLogTag = this.AD_LOG_TAG;
            Logger4.debug(sourceLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal);
            // Only the sign token is filled for a win notice. A wait or type token in winNoticeUrl
            // stays as it is.
            this.winNoticeUrl = this.winNoticeUrl.replace(signPlaceholder, AesUtil.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), bigDecimal));
            String urlLogTag = this.AD_LOG_TAG;
            Logger4.debug(urlLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.winNoticeUrl);
            ((NetRequest) NetRequest.builder(AdConfig2.getApplication()).url(this.winNoticeUrl).success(response -> onLoadResponse(String.valueOf(response))).fail(error -> onLoadError(error)).build()).request();
        }
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1697700650208L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isBiddingMode = isBiddingMode();
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1697700650208L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBiddingMode;
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only bidding mode asks the bidding API first. Otherwise the inherited loadAd runs at
        // once, with no bid, token or notices.
        if (isBiddingMode()) {
            // The callback may run on another thread. Each result is therefore reposted through
            // HandlerUtils.postToMain, and the handlers that read isTimeOut and drive the loader
            // run on the main thread.
            SigmobBiddingApi.getInstance().requestBid(((SigmobSource) getSource()).getAppId(), this.positionId, getSdkToken(), new RequestCallback() {
                // Does not handle the failure itself; it queues handleBidFail on the main thread.
                private void postBidFail(String code, String message) {
                    long callStartMillis = System.currentTimeMillis();
                    HandlerUtils.postToMain(() -> handleBidFail(code, message));
                    long elapsedMillis = System.currentTimeMillis() - callStartMillis;
                    if (elapsedMillis > 1697700650208L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void handleBidFail(String code, String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // After a timeout, a late failure is ignored: no loadNext, no fail stat and no
                    // loss notice.
                    if (isTimeOut) {
                        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsedMillis > 1697700650208L) {
                            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // The next loader starts before the failure is recorded and the loss notice
                    // goes out. The stat text is the code, a separator and the message joined
                    // together.
                    loadNext();
                    loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    // Qualified with the outer class because the call is made from inside the
                    // anonymous callback.
                    SigmobBiddingLoader.this.sendLossNotice();
                    long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedMillis > 1697700650208L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void handleBidResponse(BidResponse response) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A bid that arrives after the timeout is dropped, so it cannot become the
                    // result after the group has moved on.
                    if (isTimeOut) {
                        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsedMillis > 1697700650208L) {
                            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    String requestId = response.requestId;
                    List<BidResponse.SeatBid> seatBids = response.seatBids;
                    // any parse failure falls through to the failure path below
                    parse: {
                        if (seatBids != null && !seatBids.isEmpty()) {
                            // Only the first seat and its first bid are considered; further seats
                            // and bids are ignored. A null or empty list at either level goes to
                            // the failure path.
                            List<BidResponse.SeatBid.Bid> bids = seatBids.get(0).bids;
                            if (bids != null && !bids.isEmpty()) {
                                BidResponse.SeatBid.Bid bid = bids.get(0);
                                String price = bid.price;
                                // A null or empty price goes to the failure path without any parse
                                // attempt.
                                if (!TextUtils.isEmpty(price)) {
                                    try {
                                        // A non-numeric price throws NumberFormatException, which
                                        // breaks out of the parse block into the failure path. An
                                        // exception thrown from handleBidSuccess is caught the
                                        // same way.
                                        Double ecpm = Double.parseDouble(price);
                                        // The bid's markup and parsed price go to
                                        // handleBidSuccess, and the same noticeUrl is passed for
                                        // both of the last two arguments.
                                        handleBidSuccess(bid.adMarkup, ecpm, bid.noticeUrl, bid.noticeUrl);
                                    } catch (Exception e) {
                                        break parse;
                                    }
                                    long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                                    if (elapsedMillis > 1697700650208L) {
                                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                }
                            }
                        }
                    }
                    // Reached for every rejected response. It reports the response's own errorCode
                    // with a fixed message, and handleBidFail runs later on the main thread.
                    postBidFail(response.errorCode, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedMillis > 1697700650208L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Queues handleBidResponse on the main thread and returns at once.
                public void postBidResponse(BidResponse response) {
                    long callStartMillis = System.currentTimeMillis();
                    HandlerUtils.postToMain(() -> handleBidResponse(response));
                    long elapsedMillis = System.currentTimeMillis() - callStartMillis;
                    if (elapsedMillis > 1697700650208L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A transport-level failure has no server code, so it is reported as the
                    // string "504" with the message passed in.
                    postBidFail(String.valueOf(504), message);
                    long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedMillis > 1697700650208L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The result is cast to BidResponse without a check. A result of another type
                    // would throw ClassCastException on the thread running the callback, before
                    // anything is posted.
                    postBidResponse((BidResponse) result);
                    long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsedMillis > 1697700650208L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            loadAd();
        }
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedMillis > 1697700650208L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
