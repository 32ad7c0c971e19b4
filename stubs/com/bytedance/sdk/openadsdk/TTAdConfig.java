package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK's init config. */
public class TTAdConfig {
    public String appId;
    public String appName;
    public int titleBarTheme;
    public boolean allowShowNotify;
    public boolean debug;
    public int[] directDownloadNetworkType;
    public boolean supportMultiProcess;
    public TTCustomController customController;
    public String data;

    /** Builds the init config. */
    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String v) {
            config.appId = v;
            return this;
        }

        public Builder appName(String v) {
            config.appName = v;
            return this;
        }

        public Builder titleBarTheme(int v) {
            config.titleBarTheme = v;
            return this;
        }

        public Builder allowShowNotify(boolean v) {
            config.allowShowNotify = v;
            return this;
        }

        public Builder debug(boolean v) {
            config.debug = v;
            return this;
        }

        public Builder directDownloadNetworkType(int... v) {
            config.directDownloadNetworkType = v;
            return this;
        }

        public Builder supportMultiProcess(boolean v) {
            config.supportMultiProcess = v;
            return this;
        }

        public Builder customController(TTCustomController v) {
            config.customController = v;
            return this;
        }

        public Builder data(String v) {
            config.data = v;
            return this;
        }

        /**
         * Returns the builder's one config, so later builder calls alter it; the CSJ SDK's build
         * copies the values into a new config instead.
         */
        public TTAdConfig build() {
            return config;
        }
    }
}
