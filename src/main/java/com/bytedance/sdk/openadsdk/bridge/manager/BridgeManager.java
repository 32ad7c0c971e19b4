/*
 * Implements Bridge and Manager on top of a single handler Function that answers every request.
 * Each method builds a SparseArray holding a method id under -99999987 and an expected type under
 * -99999985, applies the handler, and wraps the reply in the matching Bridge-side type. With a
 * null handler every method returns null. createLoader, getBridge and values also return null when
 * the reply has the wrong type.
 */
package com.bytedance.sdk.openadsdk.bridge.manager;

import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Loader;
import com.bykv.vk.openvk.api.proto.Manager;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.interop.bridge.FunctionBridge;
import com.bytedance.sdk.openadsdk.interop.bridge.ValueSetSparseArray;
import com.bytedance.sdk.openadsdk.bridge.convert.BridgeConverter;

import java.util.function.Function;

import unnamed.PluginValueSetBuilder;

public class BridgeManager implements Bridge, Manager {
    private final Function<SparseArray<Object>,Object> handler;

    public BridgeManager(Function<SparseArray<Object>,Object> function) {
        this.handler = function;
    }

    @Override
    public <T> T call(int methodId, ValueSet values, Class<T> returnType) {
        if (handler != null) {
            // The caller's values are viewed as a SparseArray, and the method id and return type
            // are added under the same keys the other methods use, so the handler gets the
            // arguments and the routing keys in one array.
            SparseArray<Object> array = new ValueSetSparseArray<>(values);
            array.put(-99999987, methodId);
            array.put(-99999985, returnType);
            Object result = BridgeConverter.convertValue(handler.apply(array));
            // A null converted reply is replaced by PluginValueSetBuilder.DEFAULT_PROVIDER applied to the same
            // request. The cast is unchecked, so a wrong type fails at the caller.
            return result != null ? (T) result : (T) PluginValueSetBuilder.DEFAULT_PROVIDER.apply(array);
        }
        return null;
    }

    @Override
    public Loader createLoader(Context appContext) {

        if (handler != null) {
            SparseArray<Object> request = new SparseArray<>();
            request.put(-99999987, -999800);
            request.put(-99999985, Function.class);
            // The application context goes under -998000 together with method id -999800. Only a
            // Function reply is accepted, and it is wrapped in a LoaderAdapter.
            request.put(-998000, appContext);

            Object value = handler.apply(request);
            if (value instanceof Function) {
                return new LoaderAdapter((Function) value);
            }
        }
        return null;
    }

    @Override
    public Bridge getBridge(int methodId) {
        if (handler != null) {
            SparseArray<Object> request = new SparseArray<>();
            // Method id 1 is sent as 999801; every other id is passed through unchanged.
            request.put(-99999987, methodId == 1 ? 999801 : methodId);
            request.put(-99999985, Function.class);
            Object rawFunction = handler.apply(request);
            if (rawFunction instanceof Function) {
                return new FunctionBridge((Function) rawFunction);
            }
        }
        return null;
    }

    @Override
    public ValueSet values() {
        if (handler != null) {
            SparseArray<Object> request = new SparseArray<>();
            // Same request as BridgeConverter.applyToArray, but the reply is converted with
            // toValueSet, and a reply that is not a SparseArray gives null instead of an empty
            // set.
            request.put(-99999987, -99999986);
            request.put(-99999985, SparseArray.class);
            Object value = handler.apply(request);
            if (value instanceof SparseArray) {
                return BridgeConverter.toValueSet((SparseArray<Object>) value);
            }
        }
        return null;
    }
}
