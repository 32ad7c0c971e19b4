/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.adapter.wrapper;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

/** A view binder as the SDK side is handed it. */
public class ViewBinderWrapper {
    private final IMediationViewBinder binder;

    public ViewBinderWrapper(IMediationViewBinder binder) {
        this.binder = binder;
    }
}
