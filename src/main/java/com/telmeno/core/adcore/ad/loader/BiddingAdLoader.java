package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * A loader whose network bids server to server: {@link #loadAfterInit()} of the network's base asks for the bid, and the
 * bid's answer ({@link #handleBidSuccess}) loads the ad with it through {@link #loadAd()}; without bidding the base calls
 * {@link #loadAd()} at once. The win and loss notices go to the URLs that the bid gave.
 */
public abstract class BiddingAdLoader extends AdLoader {
    protected String s2sBidToken;
    protected Double s2sEcpmPrice;
    protected int bidPrice;
    protected long biddingWinPrice;
    protected String targetCSJPrimeId;
    protected int randomCsjSeqId;

    public BiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                           AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
    }

    /** The network's load, with the bid's token or ad markup when there is one. */
    protected void loadAd() {
    }

    protected boolean isBiddingModeS2s() {
        return isBiddingMode();
    }

    /** The bid came back: keeps its markup, price and notice URLs and loads the ad it names. */
    protected void handleBidSuccess(String adm, double price, String winUrls, String lossUrls) {
        s2sBidToken = adm;
        s2sEcpmPrice = price;
        bidPrice = (int) Math.round(price * 100);
        setCurADSourceEcpmPrice(price);
        winNoticeUrl = winUrls;
        lossNoticeUrl = lossUrls;
        loadAd();
    }

    protected void sendWinNotice() {
    }

    protected void sendLossNotice() {
    }

    /** Writes the price that won into the bid before it is shown. */
    protected void applyWinPrice() {
    }

    /** The bid won but its ad did not load. */
    protected void biddingS2sHadLoadGetNoAD() {
    }
}
