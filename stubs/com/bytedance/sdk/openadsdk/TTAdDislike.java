package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK's "not interested" dialog. */
public interface TTAdDislike {
    /** Told what the user did in the dialog. */
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
