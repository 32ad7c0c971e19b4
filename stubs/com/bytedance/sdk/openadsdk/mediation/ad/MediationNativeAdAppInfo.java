/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.ad;

/** The app details of a download ad. */
public interface MediationNativeAdAppInfo {
}
