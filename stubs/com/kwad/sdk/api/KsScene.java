/*
 * Collects the position id and request options; build() hands back the one scene the builder has
 * filled.
 */
package com.kwad.sdk.api;

import java.util.Map;

/** Stand-in for the Kuaishou ad SDK's ad request: the position id and what is asked. */
public class KsScene {
    private long posId;
    private int adNum = 1;
    private int width;
    private Map<String, String> rewardCallbackExtraData;
    private String bidResponse;

    public long getPosId() {
        return posId;
    }

    /** Builds an ad request. */
    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder adNum(int v) {
            scene.adNum = v;
            return this;
        }

        public Builder width(int v) {
            scene.width = v;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> v) {
            scene.rewardCallbackExtraData = v;
            return this;
        }

        public Builder setBidResponse(String v) {
            scene.bidResponse = v;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
