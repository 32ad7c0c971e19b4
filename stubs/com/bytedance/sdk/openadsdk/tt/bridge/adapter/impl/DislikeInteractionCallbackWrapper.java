/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.tt.bridge.adapter.impl;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/** A dislike dialog callback as the SDK side is handed it. */
public class DislikeInteractionCallbackWrapper {
    private final TTAdDislike.DislikeInteractionCallback callback;

    public DislikeInteractionCallbackWrapper(TTAdDislike.DislikeInteractionCallback callback) {
        this.callback = callback;
    }
}
