package com.telmeno.core.adcore.ad.loader.config;

/** The SDK's global config; channelConcurrentConfig gives each network pool's concurrency (a..e). */
public class GlobalConfigBean {
    public ChannelConcurrentConfig channelConcurrentConfig;

    public static class ChannelConcurrentConfig {
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
    }
}
