package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK's ad request: the code id and the sizes asked for. */
public class AdSlot {
    private String codeId;
    private int adCount = 1;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private boolean supportDeepLink;
    private String userID;
    private String mediaExtra;
    private int orientation;
    private int nativeAdType;
    private String bidAdm;
    private String primeRit;
    private int adloadSeq;
    private boolean supportIconStyle;

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getBidAdm() {
        return bidAdm;
    }

    /** Builds an ad request. */
    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setPrimeRit(String v) {
            slot.primeRit = v;
            return this;
        }

        public Builder setAdloadSeq(int v) {
            slot.adloadSeq = v;
            return this;
        }

        public Builder supportIconStyle() {
            slot.supportIconStyle = true;
            return this;
        }

        public Builder setCodeId(String v) {
            slot.codeId = v;
            return this;
        }

        public Builder setSupportDeepLink(boolean v) {
            slot.supportDeepLink = v;
            return this;
        }

        public Builder setAdCount(int v) {
            slot.adCount = v;
            return this;
        }

        public Builder setImageAcceptedSize(int w, int h) {
            slot.imgAcceptedWidth = w;
            slot.imgAcceptedHeight = h;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float w, float h) {
            slot.expressViewAcceptedWidth = w;
            slot.expressViewAcceptedHeight = h;
            return this;
        }

        public Builder setUserID(String v) {
            slot.userID = v;
            return this;
        }

        public Builder setMediaExtra(String v) {
            slot.mediaExtra = v;
            return this;
        }

        public Builder setOrientation(int v) {
            slot.orientation = v;
            return this;
        }

        public Builder setNativeAdType(int v) {
            slot.nativeAdType = v;
            return this;
        }

        public Builder withBid(String adm) {
            slot.bidAdm = adm;
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
