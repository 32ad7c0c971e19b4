/*
 * Declares what a registered sign-in and payment service provides: starting a login or a payment
 * with a callback, taking responses from the platform SDK, and passing on a login's result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat sign-in and payment, as a registered service. */
public interface WxLoginService extends ApplicationProvider {
    void login(Context context, int from, IWxCallback callback);

    void pay(Context context, String data, IWXPayCallBack callback);

    void onResp2(int type, BaseResp resp);

    void registerCallback(IWxCallback callback);

    void onLoginResult(int loginFrom, WxLoginResult result);
}
