package com.talratra.guang.base.beans.wx;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Told the steps of a WeChat sign-in: the user, WeChat's raw answer, and the sign-in result. */
public interface IWxCallback {
    void loginCallback(UserInfo userInfo);

    void onResp(BaseResp resp);

    void onWxLoginAuthorizeResult(WxLoginResult result);
}
