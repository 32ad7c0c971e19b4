/*
 * A SparseArray whose overridden reads and writes all go to the wrapped array, so both share the
 * same entries. The superclass's own storage stays empty. Inherited methods not overridden here
 * act on that empty storage rather than on the wrapped array.
 */
package com.bytedance.sdk.openadsdk.pluginvalue;

import android.util.SparseArray;

/**
 * The value array older SDKs (count below 6803) are handed: every read and write goes through to the wrapped array.
 */
public class SparseArrayWrapper<T> extends SparseArray<T> {
    /**
     * Kept by reference, so changes made through either holder are seen by the other.
     */
    private final SparseArray<T> array;

    public SparseArrayWrapper(SparseArray<T> array) {
        this.array = array;
    }

    @Override
    public void put(int key, T value) {
        array.put(key, value);
    }

    @Override
    public T get(int key) {
        return array.get(key);
    }

    @Override
    public T get(int key, T valueIfKeyNotFound) {
        return array.get(key, valueIfKeyNotFound);
    }

    @Override
    public void remove(int key) {
        array.remove(key);
    }

    @Override
    public int size() {
        return array.size();
    }

    @Override
    public int keyAt(int index) {
        return array.keyAt(index);
    }

    @Override
    public T valueAt(int index) {
        return array.valueAt(index);
    }

    @Override
    public int indexOfKey(int key) {
        return array.indexOfKey(key);
    }
}
