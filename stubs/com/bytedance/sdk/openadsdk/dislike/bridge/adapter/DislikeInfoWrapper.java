/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.dislike.bridge.adapter;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.DislikeInfo;

import java.util.function.Function;

/** The dislike details of an ad, over the SDK side's function. */
public class DislikeInfoWrapper implements DislikeInfo {
    private final Function<SparseArray<Object>, Object> function;

    public DislikeInfoWrapper(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
