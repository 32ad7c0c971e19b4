package com.bytedance.sdk.openadsdk.bridge.manager;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Loader;

import java.util.function.Function;

/**
 * The SDK's loader as the bridge manager hands it: the function the host answered the loader request with.
 */
public class LoaderAdapter implements Loader {
    private final Function<SparseArray<Object>, Object> function;

    public LoaderAdapter(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
