/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.interop.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

/** A bridge that answers each call through a function fed a value array (method id, return type, values). */
public class FunctionBridge implements Bridge {
    private final Function<SparseArray<Object>, Object> function;

    public FunctionBridge(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T call(int methodId, ValueSet values, Class<T> returnType) {
        SparseArray<Object> request = new ValueSetSparseArray<>(values);
        request.put(-99999987, methodId);
        request.put(-99999985, returnType);
        return (T) function.apply(request);
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
