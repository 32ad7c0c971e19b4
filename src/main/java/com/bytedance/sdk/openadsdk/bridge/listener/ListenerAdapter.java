/*
 * Adapts a Function that takes a SparseArray into an EventListener. Each onEvent packs the event
 * id and the Result fields into a request array, applies the function, and turns a SparseArray
 * reply into a ValueSet; any other reply gives null.
 */
package com.bytedance.sdk.openadsdk.bridge.listener;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

import unnamed.PluginValueSetBuilder;

public class ListenerAdapter implements EventListener {
    private final Function<SparseArray<Object>,Object> function;

    public ListenerAdapter(Function<SparseArray<Object>,Object> eventListener) {
        this.function = eventListener;
    }

    @Override
    public ValueSet onEvent(int eventId, Result result) {
        SparseArray<Object> request = new SparseArray<>();
        request.put(-99999987, eventId);
        // With a null result, only the event id is sent. A Result whose values are null sends an
        // empty array under -999902 instead.
        if (result != null) {
            request.put(-999900, result.code());
            request.put(-999903, result.isSuccess());
            request.put(-999901, result.message());
            request.put(-999902, result.values() != null ? result.values().sparseArray() : new SparseArray<>());
        }
        Object response = function.apply(request);
        if (response instanceof SparseArray) {
            return PluginValueSetBuilder.fromArray((SparseArray<Object>) response).build();
        }
        return null;
    }
}
