/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.kk.s;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.interop.bridge.ValueSetSparseArray;

/** The SDK's older value array over a value set. */
public class vf_2<T> extends ValueSetSparseArray<T> {
    public vf_2(ValueSet valueSet) {
        super(valueSet);
    }
}
