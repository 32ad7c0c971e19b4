/*
 * Holds init settings; each build() makes a new config whose final fields copy the builder's
 * current values.
 */
package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK's init config. */
public class SdkConfig {
    public final String appId;
    public final String appName;
    public final String appKey;
    public final String appWebKey;
    public final boolean showNotification;
    public final boolean debug;
    public final KsCustomController customController;

    private SdkConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        appKey = b.appKey;
        appWebKey = b.appWebKey;
        showNotification = b.showNotification;
        debug = b.debug;
        customController = b.customController;
    }

    /** Builds the init config. */
    public static class Builder {
        private String appId;
        private String appName;
        private String appKey;
        private String appWebKey;
        private boolean showNotification;
        private boolean debug;
        private KsCustomController customController;

        public Builder appId(String v) {
            appId = v;
            return this;
        }

        public Builder appName(String v) {
            appName = v;
            return this;
        }

        public Builder appKey(String v) {
            appKey = v;
            return this;
        }

        public Builder appWebKey(String v) {
            appWebKey = v;
            return this;
        }

        public Builder showNotification(boolean v) {
            showNotification = v;
            return this;
        }

        public Builder debug(boolean v) {
            debug = v;
            return this;
        }

        public Builder customController(KsCustomController v) {
            customController = v;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
