/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.adapter.wrapper;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;

/** A dislike callback as the SDK side is handed it. */
public class DislikeCallbackWrapper {
    private final IMediationDislikeCallback callback;

    public DislikeCallbackWrapper(IMediationDislikeCallback callback) {
        this.callback = callback;
    }
}
