/*
 * Adapts callbacks to the form that matches the CountHolder value: suppliers become
 * ValueSet.ValueGetter lambdas inside 6803–6999, and functions get a ListenerAdapter only inside
 * 6803–6899.
 */
package com.bytedance.sdk.openadsdk.pluginvalue.model;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.listener.ListenerAdapter;

import java.util.function.Function;
import java.util.function.Supplier;

import unnamed.CountHolder;

public class PluginValueUtils {
    public static <T> Object wrapSupplier(Supplier<T> supplier) {
        if (isVersionInRange(CountHolder.getInstance().getValue())) {
            return (ValueSet.ValueGetter<Object>) supplier::get;
        }
        return supplier;
    }

    public static Object wrapFunction(Object target) {
        // The narrower upper bound means that at 6950 a Function comes back unchanged while
        // wrapSupplier still wraps; anything that is not a Function is returned as is.
        if (CountHolder.getInstance().getValue() >= 6803 && CountHolder.getInstance().getValue() < 6900 && target instanceof Function) {
            return new ListenerAdapter((Function<SparseArray<Object>, Object>) target);
        } else {
            return target;
        }
    }

    public static boolean isVersionAtLeast7000(int nativeCount) {
        return nativeCount >= 7000;
    }

    public static boolean isVersionInRange(int nativeCount) {
        return nativeCount >= 6803 && nativeCount < 7000;
    }
}
