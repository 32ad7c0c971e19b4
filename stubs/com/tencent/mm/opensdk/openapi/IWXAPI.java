// Stand-in for the WeChat OpenSDK's API handle.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean sendReq(BaseReq req);

    int getWXAppSupportAPI();
}
