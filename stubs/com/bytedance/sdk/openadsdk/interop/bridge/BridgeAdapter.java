/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.interop.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.function.Function;

/** A function that passes each request (method id, return type) on to a bridge. */
public class BridgeAdapter implements Function<SparseArray<Object>, Object> {
    private final Bridge bridge;

    public BridgeAdapter(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object apply(SparseArray<Object> request) {
        Object methodId = request.get(-99999987);
        return bridge.call(methodId instanceof Integer ? (Integer) methodId : 0, null, (Class<?>) request.get(-99999985));
    }
}
