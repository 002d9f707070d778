package com.telmeno.core.adcore.ad.loader.config;

/** The loaders' config from the SDK's server (share switch and value, the config and report values); unset until one arrives. */
public class AdLoaderConfig {
    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();
    private boolean shareEnabled;
    private Double shareValue;
    private String configValue;
    private String reportValue;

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

    public void update(boolean shareEnabled, Double shareValue, String configValue, String reportValue) {
        this.shareEnabled = shareEnabled;
        this.shareValue = shareValue;
        this.configValue = configValue;
        this.reportValue = reportValue;
    }
}
