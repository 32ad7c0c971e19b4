package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the CSJ ad SDK's ad manager: makes ad loaders and bidding tokens; no network. */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean isBidding, int adType) {
        return adSlot == null ? "" : "token-" + adSlot.getCodeId();
    }

    public String getPluginVersion() {
        return "stand-in";
    }
}
