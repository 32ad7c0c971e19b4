package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;

import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ModuleRegistry;
import unnamed.SdkCore;
import unnamed.WxLoginService;

/**
 * Where WeChat hands back its answers; remembers which screen started the sign-in. The answer goes to the
 * WeChat service: a payment's to its pay callback, a sign-in's also as the sign-in result.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static int tempFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, SdkCore.getConfig().getWxAppId(), true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WxLoginService service = ModuleRegistry.getInstance(WxLoginService.class);
        service.onResp2(tempFrom, resp);
        if (resp.getType() != 5) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(resp.errCode);
            result.setErrMsg(resp.errStr);
            service.onLoginResult(tempFrom, result);
        }
    }
}
