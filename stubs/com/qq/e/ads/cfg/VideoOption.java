/* Stand-in for the GDT (Tencent) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the request. */
package com.qq.e.ads.cfg;

public class VideoOption {
    final boolean autoPlayMuted;

    VideoOption(Builder b) {
        autoPlayMuted = b.autoPlayMuted;
    }

    public static class Builder {
        private boolean autoPlayMuted = true;

        public Builder setAutoPlayMuted(boolean muted) { autoPlayMuted = muted; return this; }
        public Builder setDetailPageMuted(boolean muted) { return this; }
        public Builder setAutoPlayPolicy(int policy) { return this; }

        public VideoOption build() { return new VideoOption(this); }
    }
}
