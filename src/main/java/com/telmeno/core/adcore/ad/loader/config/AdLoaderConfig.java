package com.telmeno.core.adcore.ad.loader.config;

/** The loaders' config from the SDK's server (share switch and value, the config and report values); unset until one arrives. */
public class AdLoaderConfig {
    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();
    private boolean shareEnabled;
    private Double shareValue;
    private String configValue;
    private String reportValue;
    private String appId;
    private boolean directRequest;
    private boolean jsonBidding;

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isShareEnabled() {
        return INSTANCE.shareEnabled;
    }

    public static Double getShareValue() {
        return INSTANCE.shareValue;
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

    public boolean isJsonBidding() {
        return jsonBidding;
    }
}
