package com.telmeno.core.adcore.ad.loader.config;

/** The loaders' bidding settings; a loader bids server-to-server only when the bidding mode is 1. */
public final class AdLoaderConfig {
    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();
    private int biddingMode;
    private boolean winPriceReplaceDisabled;
    private boolean primeRitEnabled;
    private boolean jsonBidding;

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    public int getBiddingMode() {
        return biddingMode;
    }

    public boolean isWinPriceReplaceDisabled() {
        return winPriceReplaceDisabled;
    }

    public boolean isPrimeRitEnabled() {
        return primeRitEnabled;
    }

    public boolean isJsonBidding() {
        return jsonBidding;
    }
}
