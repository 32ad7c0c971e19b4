/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk;

/** The reasons a user may give for disliking an ad. */
public interface DislikeInfo {
}
