/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.ad;

/** The mediation settings of an ad request. */
public interface IMediationAdSlot {
}
