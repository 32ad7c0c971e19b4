/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bykv.vk.openvk.api.proto;

/** An ad loader of the SDK. */
public interface Loader {
}
