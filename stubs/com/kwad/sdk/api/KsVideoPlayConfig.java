package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK's video play options. */
public class KsVideoPlayConfig {
    private boolean showLandscape;
    private boolean videoSoundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    /** Builds the options. */
    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean v) {
            config.showLandscape = v;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
