/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bykv.vk.openvk.api.proto;

import android.content.Context;

/** The SDK's entry: makes loaders and hands bridges by method id. */
public interface Manager {
    Loader createLoader(Context appContext);

    Bridge getBridge(int methodId);
}
