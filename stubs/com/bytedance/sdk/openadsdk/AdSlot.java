package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK's ad request: the code id and the sizes asked for. */
public class AdSlot {
    private String adId;
    private String creativeId;
    private String ext;
    private boolean autoPlay;
    private boolean supportRenderControl;
    private int[] externalABVid;
    private int adType;
    private String userData;
    private TTAdLoadType adLoadType;
    private String rewardName;
    private int rewardAmount;
    private com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot mediationAdSlot;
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

    public String getAdId() {
        return adId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getExt() {
        return ext;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public boolean isSupportDeepLink() {
        return supportDeepLink;
    }

    public boolean isSupportRenderConrol() {
        return supportRenderControl;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public String getUserID() {
        return userID;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getNativeAdType() {
        return nativeAdType;
    }

    public int[] getExternalABVid() {
        return externalABVid;
    }

    public int getAdloadSeq() {
        return adloadSeq;
    }

    public String getPrimeRit() {
        return primeRit;
    }

    public int getAdType() {
        return adType;
    }

    public String getUserData() {
        return userData;
    }

    public TTAdLoadType getAdLoadType() {
        return adLoadType;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public boolean isSupportIconStyle() {
        return supportIconStyle;
    }

    public com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot getMediationAdSlot() {
        return mediationAdSlot;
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
            slot.supportRenderControl = true;
            return this;
        }

        public Builder setAdId(String v) {
            slot.adId = v;
            return this;
        }

        public Builder setCreativeId(String v) {
            slot.creativeId = v;
            return this;
        }

        public Builder setExt(String v) {
            slot.ext = v;
            return this;
        }

        public Builder setIsAutoPlay(boolean v) {
            slot.autoPlay = v;
            return this;
        }

        public Builder setExternalABVid(int... v) {
            slot.externalABVid = v;
            return this;
        }

        public Builder setAdType(int v) {
            slot.adType = v;
            return this;
        }

        public Builder setUserData(String v) {
            slot.userData = v;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType v) {
            slot.adLoadType = v;
            return this;
        }

        public Builder setMediationAdSlot(com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot v) {
            slot.mediationAdSlot = v;
            return this;
        }

        public Builder setRewardName(String v) {
            slot.rewardName = v;
            return this;
        }

        public Builder setRewardAmount(int v) {
            slot.rewardAmount = v;
            return this;
        }

        /**
         * Hands back the builder's single slot, so a setter called after build changes that slot
         * too; the CSJ SDK's build makes a new slot with the values copied.
         */
        public AdSlot build() {
            return slot;
        }
    }
}
