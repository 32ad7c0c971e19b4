/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.interop.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;

import java.util.function.Function;

/** A function that passes each request's event id on to an event listener. */
public class FunctionEventListener implements Function<SparseArray<Object>, Object> {
    private final EventListener listener;

    public FunctionEventListener(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(SparseArray<Object> request) {
        Object eventId = request.get(-99999987);
        return listener.onEvent(eventId instanceof Integer ? (Integer) eventId : 0, null);
    }
}
