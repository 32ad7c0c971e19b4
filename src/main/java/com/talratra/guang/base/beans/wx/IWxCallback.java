package com.talratra.guang.base.beans.wx;

/** Told the result of a WeChat sign-in. */
public interface IWxCallback {
    void onWxLoginAuthorizeResult(WxLoginResult result);
}
