/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.bridge.value.helper;

import android.util.SparseArray;

import java.util.function.Function;

/** An SDK-side value as a function: a function as it is, any other value as a function that answers it. */
public class DislikeDataHelper {
    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> toFunction(Object value) {
        return value instanceof Function ? (Function<SparseArray<Object>, Object>) value : request -> value;
    }
}
