/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bykv.vk.openvk.api.proto;

/** A value set of the SDK's plugin side, whose entries may be removed. */
public interface PluginValueSet extends ValueSet {
    void remove(int key);
}
