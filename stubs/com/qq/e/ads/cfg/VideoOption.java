/*
 * Stores the video options a builder sets.
 */
package com.qq.e.ads.cfg;

/** Stand-in for the GDT ad SDK's video options. */
public class VideoOption {
    private boolean autoPlayMuted;
    private boolean detailPageMuted;
    private int autoPlayPolicy;

    /** Builds the options. */
    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean v) {
            option.autoPlayMuted = v;
            return this;
        }

        public Builder setDetailPageMuted(boolean v) {
            option.detailPageMuted = v;
            return this;
        }

        public Builder setAutoPlayPolicy(int v) {
            option.autoPlayPolicy = v;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
