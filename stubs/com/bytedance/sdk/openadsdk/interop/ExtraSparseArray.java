/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.interop;

import android.util.SparseArray;

/** A value array that carries a second array of extra values. */
public class ExtraSparseArray extends SparseArray<Object> {
    private final SparseArray<Object> extras = new SparseArray<>();

    public SparseArray<Object> extras() {
        return extras;
    }
}
