/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.interop.bridge;

import android.util.SparseArray;

import java.util.function.Function;

/** A function bridge the SDK keeps as the function it wraps. */
public class FunctionWrapper extends FunctionBridge {
    public FunctionWrapper(Function<SparseArray<Object>, Object> function) {
        super(function);
    }
}
