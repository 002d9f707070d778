package com.telmeno.core.adcore.ad.loader.config;

/**
 * The loaders' config from the SDK's server: the bidding settings (a loader bids server-to-server only when the bidding mode
 * is 1), the share switch and value, the config and report values; unset until one arrives.
 */
public final class AdLoaderConfig {
    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();
    private int biddingMode;
    private boolean winPriceReplaceDisabled;
    private boolean primeRitEnabled;
    private boolean jsonBidding;
    private boolean shareEnabled;
    private Double shareValue;
    private String configValue;
    private String reportValue;
    private String appId;
    private boolean directRequest;

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isShareEnabled() {
        return INSTANCE.shareEnabled;
    }

    public static Double getShareValue() {
        return INSTANCE.shareValue;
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

    public String getConfigValue() {
        return configValue;
    }

    public String getReportValue() {
        return reportValue;
    }

    /** The app id that a direct (JSON) bid request names. */
    public String getAppId() {
        return appId;
    }

    /** Whether a bid request goes straight to the network as JSON rather than through the SDK's server. */
    public boolean isDirectRequest() {
        return directRequest;
    }
}
