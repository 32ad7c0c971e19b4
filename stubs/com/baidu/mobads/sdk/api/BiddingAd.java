package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.LinkedHashMap;

/** Stand-in base of the Baidu ad SDK's bidding ads: price, and win/loss notices accepted at once (nothing sent). */
public class BiddingAd {
    public String getECPMLevel() {
        return "";
    }

    public String getPECPM() {
        return "";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
        if (listener != null) {
            listener.onBiddingResult(true, "", new HashMap());
        }
    }

    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
        if (listener != null) {
            listener.onBiddingResult(true, "", new HashMap());
        }
    }
}
