/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Names the views of a native ad layout. */
public interface IMediationViewBinder {
}
