/*
 * Adapts the MediationAdDislike interface onto one bridge function. Each method builds a
 * SparseArray request with a call id, an expected result type of Void and any arguments, then
 * passes it to the function and drops whatever comes back. The function is fixed when the object
 * is built, so both calls reach the same target in whatever order the caller makes them.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.adapter.wrapper.DislikeCallbackWrapper;

import java.util.function.Function;

import unnamed.PluginValueSetBuilder;

// Calls go through the bridge function: key -99999987 holds the call id, -99999985 the expected result type.
public class DislikeAdapter implements MediationAdDislike {


    /**
     * Final, so an adapter stays bound to the one target it was built with for its whole life.
     */
    private final Function<SparseArray<Object>, Object> function;

    /**
     * A null function is replaced by PluginValueSetBuilder.DEFAULT_PROVIDER, so no method needs its own
     * null check.
     */
    public DislikeAdapter(Function<SparseArray<Object>, Object> function) {
        if (function == null) {
            function = PluginValueSetBuilder.DEFAULT_PROVIDER;
        }
        this.function = function;
    }

    @Override
    public void setDislikeCallback(IMediationDislikeCallback callback) {
        // Argument slots start at key 0. The caller's callback is not passed directly; it goes in
        // wrapped in a DislikeCallbackWrapper.
        SparseArray<Object> o = new SparseArray<>(1);
        o.put(
                -99999987,
                270033
        );
        o.put(
                -99999985,
                Void.class
        );
        o.put(
                0,
                new DislikeCallbackWrapper(callback)
        );
        function.apply(o);
    }

    @Override
    public void showDislikeDialog() {
        // Takes no arguments, so the request carries only the call id and the result type.
        SparseArray<Object> o = new SparseArray<>(1);
        o.put(
                -99999987,
                270032
        );
        o.put(
                -99999985,
                Void.class
        );
        function.apply(o);

    }
}
