/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.dislike.bridge.adapter;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.function.Function;

/** A dislike dialog over the SDK side's function. */
public class TTAdDislikeWrapper implements TTAdDislike {
    private final Function<SparseArray<Object>, Object> function;

    public TTAdDislikeWrapper(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
