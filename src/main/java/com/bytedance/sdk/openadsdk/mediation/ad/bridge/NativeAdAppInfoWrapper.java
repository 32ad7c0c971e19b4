package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;

import java.util.function.Function;

/**
 * The app details of a native download ad, over the function the SDK side answered for them.
 */
public class NativeAdAppInfoWrapper implements MediationNativeAdAppInfo {
    private final Function<SparseArray<Object>, Object> function;

    public NativeAdAppInfoWrapper(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
