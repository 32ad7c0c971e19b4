/*
 * Turns a caller's function into a PluginValueSet or a raw SparseArray by sending it a request
 * array built with SparseArrayBuilder, tagged with code -99999986 and result type
 * SparseArray.class. Null input, or any reply that is not a SparseArray, gives an empty result.
 */
package com.bytedance.sdk.openadsdk.pluginvalue;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;
import java.util.function.Supplier;

import unnamed.CountHolder;
import unnamed.PluginValueSetBuilder;

public class PluginValueSets {
    public static PluginValueSet toPluginValueSet(Function<SparseArray<Object>, Object> supplier) {
        if (null == supplier) {
            return PluginValueSetBuilder.create().build();
        } else {
            Object valueSet;
            // A function that also implements Supplier is called through get(), with no request,
            // only when the CountHolder value passes isVersionInRange; for example 6900 takes
            // get(), while 7000 goes to apply.
            if (supplier instanceof Supplier && isVersionInRange(CountHolder.getInstance().getValue())) {
                valueSet = ((Supplier<?>) supplier).get();
            } else {
                valueSet = supplier.apply(SparseArrayBuilder.create().putCode(-99999986).putType(SparseArray.class).getArray());
            }
            if (valueSet instanceof SparseArray) {
                return PluginValueSetBuilder.fromArray((SparseArray<Object>) valueSet).build();
            } else {
                return PluginValueSetBuilder.create().build();
            }
        }
    }

    /**
     * Unlike toPluginValueSet, this never tries get(), and it returns the answered array itself
     * instead of rebuilding it into a value set.
     */
    public static SparseArray<Object> extractArray(Function<SparseArray<Object>, Object> supplier) {
        if (null == supplier) {
            return new SparseArray<>();
        } else {
            Object valueSet;
            valueSet = supplier.apply(SparseArrayBuilder.create().putCode(-99999986).putType(SparseArray.class).getArray());
            if (valueSet instanceof SparseArray) {
                return (SparseArray<Object>) valueSet;
            } else {
                return new SparseArray<>();
            }
        }
    }

    public static boolean isVersionInRange(int nativeCount) {
        return nativeCount >= 6803 && nativeCount < 7000;
    }
}
