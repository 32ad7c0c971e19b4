package com.qq.e.ads.rewardvideo;

/** Stand-in for the GDT ad SDK's server-side reward check options. */
public class ServerSideVerificationOptions {
    private String userId;
    private String customData;

    /** Builds the options. */
    public static class Builder {
        private final ServerSideVerificationOptions options = new ServerSideVerificationOptions();

        public Builder setUserId(String v) {
            options.userId = v;
            return this;
        }

        public Builder setCustomData(String v) {
            options.customData = v;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return options;
        }
    }
}
