/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

import java.util.Set;

/** A set of values keyed by int, read by type. */
public interface ValueSet {
    /** A value read lazily, each time it is asked for. */
    interface ValueGetter<T> {
        T get();
    }

    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean dValue);

    int intValue(int key);

    int intValue(int key, int dValue);

    long longValue(int key);

    long longValue(int key, long dValue);

    float floatValue(int key);

    float floatValue(int key, float dValue);

    double doubleValue(int key);

    String stringValue(int key);

    String stringValue(int key, String dValue);

    <T> T objectValue(int key, Class<T> tClass);

    <T> T[] arrayValue(int key, Class<T> itemClazz);

    boolean containsKey(int key);

    boolean isEmpty();

    Set<Integer> keys();

    int size();

    SparseArray<Object> sparseArray();
}
