// Stand-in for the WeChat OpenSDK: no WeChat app is present, so every request is refused
// (sendReq answers false and the supported API level is 0), and an answer handed back is a refusal:
// ERR_AUTH_DENIED (-4) for the command the intent names (5 pay, else sign-in).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = intent.getIntExtra("_wxapi_command_type", 1) == 5 ? new PayResp() : new SendAuth.Resp();
                resp.errCode = -4;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
