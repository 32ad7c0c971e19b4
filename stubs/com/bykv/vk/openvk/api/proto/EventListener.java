/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bykv.vk.openvk.api.proto;

/** Told of the SDK's events, each with its result. */
public interface EventListener {
    ValueSet onEvent(int eventId, Result result);
}
