/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk;

/** Whether an ad request loads for showing now or preloads. */
public enum TTAdLoadType {
    UNKNOWN,
    LOAD,
    PRELOAD
}
