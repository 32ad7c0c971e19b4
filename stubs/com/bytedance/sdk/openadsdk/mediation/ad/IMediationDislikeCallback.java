/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Told what the user did in a dislike dialog. */
public interface IMediationDislikeCallback {
}
