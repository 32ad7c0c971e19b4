/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.ad;

/** A dislike dialog of the mediation side. */
public interface MediationAdDislike {
    void setDislikeCallback(IMediationDislikeCallback callback);

    void showDislikeDialog();
}
