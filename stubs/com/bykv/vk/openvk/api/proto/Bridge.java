/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bykv.vk.openvk.api.proto;

/** A method table the SDK calls by method id. */
public interface Bridge {
    <T> T call(int methodId, ValueSet values, Class<T> returnType);

    ValueSet values();
}
