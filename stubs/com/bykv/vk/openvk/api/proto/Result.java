/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bykv.vk.openvk.api.proto;

/** The answer of a bridge call: code, success, message and values. */
public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
