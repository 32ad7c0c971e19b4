/*
 * Fluent builder that fills a SparseArray for plugin calls, with helpers for the call-id and
 * result-type slots. create() starts from a new array, while wrap() and the public constructor
 * adopt a caller's array; every put writes straight into the array that getArray() returns.
 */
package com.bytedance.sdk.openadsdk.pluginvalue;

import android.util.SparseArray;

import unnamed.CountHolder;

public class SparseArrayBuilder {
    private final SparseArray<Object> values;

    private SparseArrayBuilder() {
        this.values = new SparseArray<>();
    }

    public static SparseArrayBuilder create() {
        return new SparseArrayBuilder();
    }

    public SparseArray<Object> getArray() {
        return values;
    }

    public static SparseArrayBuilder wrap(SparseArray<Object> array) {
        // A null array is swapped for an empty one, so the constructor never receives null.
        return new SparseArrayBuilder(null == array ? new SparseArray<>() : array);
    }

    public SparseArrayBuilder(SparseArray<Object> array) {
        // Values below 6803 get the array wrapped, newer ones use it directly
        values = CountHolder.getInstance().getValue() < 6803 ? new SparseArrayWrapper<>(array) : array;
    }

    // -99999987 holds the call id
    public SparseArrayBuilder putCode(int callId) {
        values.put(-99999987, callId);
        return this;
    }

    // -99999985 holds the expected result type
    public SparseArrayBuilder putType(Class<?> clazz) {
        values.put(-99999985, clazz);
        return this;
    }

    public SparseArrayBuilder put(int index, Object object) {
        values.put(index, object);
        return this;
    }
}
