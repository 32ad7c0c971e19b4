/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.interop.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/** A value array holding the entries of a value set (none for a null set). */
public class ValueSetSparseArray<T> extends SparseArray<T> {

    @SuppressWarnings("unchecked")
    public ValueSetSparseArray(ValueSet valueSet) {
        SparseArray<Object> values = valueSet == null ? null : valueSet.sparseArray();
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                put(values.keyAt(i), (T) values.valueAt(i));
            }
        }
    }
}
