/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.value.slot;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

/** An ad request's mediation settings as the SDK side is handed them. */
public class MediationAdSlotWrapper {
    private final IMediationAdSlot slot;

    public MediationAdSlotWrapper(IMediationAdSlot slot) {
        this.slot = slot;
    }
}
