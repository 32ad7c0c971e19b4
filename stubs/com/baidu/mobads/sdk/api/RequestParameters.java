package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Baidu ad SDK's request parameters. */
public class RequestParameters {
    private final Map<String, String> custExt = new HashMap<>();
    /**
     * In this stub the width, height and download policy are only stored and no getter reads them
     * back, unlike the Baidu SDK's class, which offers getters for them.
     */
    private int downloadAppConfirmPolicy;
    private int width;
    private int height;

    public Map<String, String> getExt() {
        return custExt;
    }

    /** Builds request parameters. */
    public static class Builder {
        private final RequestParameters params = new RequestParameters();

        public Builder addCustExt(String key, String value) {
            params.custExt.put(key, value);
            return this;
        }

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        public Builder addExtra(String key, String value) {
            params.custExt.put(key, value);
            return this;
        }

        public Builder downloadAppConfirmPolicy(int policy) {
            params.downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return params;
        }
    }
}
