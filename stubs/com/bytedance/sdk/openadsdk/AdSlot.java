/* Stand-in for the CSJ (Pangle) ad SDK (an ad service, not rebuilt): no network; a load answers on the main thread with an ad made from the AdSlot. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;
    final int adCount;
    final int imgWidth;
    final int imgHeight;
    final float expressWidth;
    final float expressHeight;

    AdSlot(Builder b) {
        codeId = b.codeId;
        adCount = b.adCount;
        imgWidth = b.imgWidth;
        imgHeight = b.imgHeight;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private int imgWidth;
        private int imgHeight;
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        /**
         * In this stub most setters ignore their argument; only the code id, ad count, image size
         * and express size are kept.
         */
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { this.adCount = count; return this; }
        public Builder setImageAcceptedSize(int w, int h) { imgWidth = w; imgHeight = h; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { expressWidth = w; expressHeight = h; return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setPrimeRit(String rit) { return this; }
        public Builder setAdloadSeq(int seq) { return this; }
        public Builder setNativeAdType(int type) { return this; }
        public Builder supportRenderControl() { return this; }
        public Builder withBid(String adm) { return this; }

        public AdSlot build() { return new AdSlot(this); }
    }
}
