/*
 * Handles login and payment through the IWXAPI SDK and routes the asynchronous replies back to
 * callers. login queues the caller's callback in one of two lists chosen by from. It then answers
 * at once from an already bound LoginApi account, fails at once when the app is not installed, or
 * sends an auth request and records from in WXEntryActivity.tempFrom. pay sends a PayReq and keeps
 * one pending payCallback. onResp2 settles that payment for matching responses and otherwise hands
 * the response to callbackDispatcher, which onLoginResult also uses to deliver login results.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信登陆支付
 */
public class WxLoginPayManager extends ApplicationHolder implements WxLoginService {
    /**
     * The single pending payment callback. It is set just before a PayReq is sent and cleared
     * after a failed send or after onResp2 reports the outcome, so a second pay call before the
     * reply replaces the first callback.
     */
    private IWXPayCallBack payCallback;

    /**
     * login adds to altLoginCallbacks when from == 1 and to loginCallbacks otherwise. This class
     * only adds entries; both lists are handed to callbackDispatcher at construction.
     */
    private final List<IWxCallback> loginCallbacks = new ArrayList<>();
    private final List<IWxCallback> altLoginCallbacks = new ArrayList<>();

    /**
     * registerCallback updates this holder in place and never replaces it, so the instance given
     * to callbackDispatcher stays the one that gets updated.
     */
    private WxCallbackProxy callbackHolder = new WxCallbackProxy();
    /**
     * Field initializers run in declaration order, so both lists and callbackHolder are already
     * non-null when passed here.
     */
    private final WxLoginCallbacks callbackDispatcher = new WxLoginCallbacks(loginCallbacks,
            altLoginCallbacks, callbackHolder);

    /**
     * Maps 1 to 1 and every other value (0, 2, -5) to 2.
     */
    public static int toLoginType(int from) {
        long tempStartTime = System.currentTimeMillis();
        int i;
        i = from == 1 ? 1 : 2;

        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719883154L) {
            System.out.println(elapsed + "");
        }
        return i;
    }

    /**
     * Converts the bound account's UserInfo into a WxLoginResult with code 0 and hasBindBefore
     * true, then delivers it through onLoginResult for tempFrom. userInfo must be non-null; login
     * checks this first.
     */
    private void notifyLoginSuccess(int tempFrom, UserInfo userInfo) {
        long tempStartTime = System.currentTimeMillis();
        WxLoginResult wxLoginResult = new WxLoginResult();
        wxLoginResult.setResultCode(0);
        WxLoginResult.UserInfo wxUserInfo = new WxLoginResult.UserInfo();
        wxUserInfo.setSex(userInfo.getSex());
        wxUserInfo.setIconUrl(userInfo.getHeadImgUrl());
        wxUserInfo.setNickName(userInfo.getWeixinName());
        wxLoginResult.setUserInfo(wxUserInfo);

        wxLoginResult.setAccessToken(userInfo.getAccessToken());
        wxLoginResult.setUnionId(userInfo.getWeixinUnionId());
        wxLoginResult.setOpenId(userInfo.getWeixinOpenId());
        wxLoginResult.setHasBindBefore(true);
        LogUtils.warn(null, StringCipher.decrypt(""));
        onLoginResult(tempFrom, wxLoginResult);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719883154L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 登陆
     *
     * @param activity    activity
     * @param from        登陆来源
     * @param callBack    回调结果
     */
    @Override
    public void login(Context activity, int from, IWxCallback callBack) {
        long tempStartTime = System.currentTimeMillis();
        // The callback is queued before any outcome is known. The two immediate outcomes below
        // call onLoginResult with this same from value.
        if (from == 1) {
            altLoginCallbacks.add(callBack);
        } else {
            loginCallbacks.add(callBack);
        }
        LoginApi service = ModuleRegistry.getInstance(LoginApi.class);
        // An already bound account with available UserInfo answers at once. A bound account whose
        // UserInfo is null falls through to the install check and auth request.
        if (service.isBound()) {
            // 退回登陆成功
            UserInfo dto = service.getUserInfo();
            if (dto != null) {
                notifyLoginSuccess(from, dto);
                long elapsed = System.currentTimeMillis() - tempStartTime;
                if (elapsed > 1766719883154L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }

        // 未安装时直接返回登陆失败
        if (!ProcessHelper.isAppInstalled(activity, StringCipher.decrypt(""))) {
            // Not installed: a result with code -1 and an error message is logged and delivered
            // immediately, and no request is sent.
            WxLoginResult wxLoginResult = new WxLoginResult();
            wxLoginResult.setResultCode(-1);
            wxLoginResult.setErrMsg(StringCipher.decrypt(""));
            LogUtils.warn(null, wxLoginResult.getErrMsg());
            onLoginResult(from, wxLoginResult);
            long elapsed = System.currentTimeMillis() - tempStartTime;
            if (elapsed > 1766719883154L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        //发起微信登陆
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, SdkCore.getConfig().getWxAppId(), true);
        // The reply to this request arrives asynchronously; this method delivers no result on this
        // path.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringCipher.decrypt("");
        req.state = StringCipher.decrypt("");
        // tempFrom is a static shared by all login calls and is set after the send, so overlapping
        // logins leave only the last from value recorded.
        wxapi.sendReq(req);

        // 记录登陆来源
        WXEntryActivity.tempFrom = from;
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719883154L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 微信支付
     *
     * @param context  context
     * @param data     支付参数
     * @param callback 回调
     */
    @Override
    public void pay(Context context, String data, IWXPayCallBack callback) {
        long tempStartTime = System.currentTimeMillis();
        // data is parsed before the install check, so a malformed JSON string throws here even
        // when the app is missing.
        AppWXPayBean wxPayBean = JSON.parseObject(data, AppWXPayBean.class);
        // Not installed: payFail with code 2 at once, and payCallback is left as it was.
        if (!ProcessHelper.isAppInstalled(context, StringCipher.decrypt(""))) {
            callback.payFail(2, StringCipher.decrypt(""));
            long elapsed = System.currentTimeMillis() - tempStartTime;
            if (elapsed > 1766719883154L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // This instance is created with the appid from the payment data, not the configured login
        // app id, and with signature checking off.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, wxPayBean.appid, false);
        // Payment is attempted only when getWXAppSupportAPI() is at least 570425345; lower values
        // take the else branch and fail with code 2.
        if (wxapi.getWXAppSupportAPI() >= 570425345) {
            // Stored before sendReq so that the reply handled in onResp2 can find it.
            payCallback = callback;

            PayReq request = new PayReq();
            request.appId = wxPayBean.appid;
            request.partnerId = wxPayBean.partnerId;
            request.prepayId = wxPayBean.prepayId;
            request.packageValue = wxPayBean.replacePackage;
            request.nonceStr = wxPayBean.nonceStr;
            request.timeStamp = wxPayBean.timestamp;
            request.sign = wxPayBean.sign;
            // A rejected send fails at once with code 3 and clears payCallback, so a later reply
            // is not delivered to it.
            if (!wxapi.sendReq(request)) {
                payCallback.payFail(3, StringCipher.decrypt(""));
                payCallback = null;
            }

        } else {
            callback.payFail(2, StringCipher.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719883154L) {
            System.out.println(elapsed + "");
        }
    }


    @Override
    public void onResp2(int type, BaseResp resp) {
        long tempStartTime = System.currentTimeMillis();
        // A response counts as a payment result only when its type is 5 and a payment is pending.
        // Anything else, including type 5 with nothing pending, goes to the dispatcher below.
        if (resp.getType() == 5 && payCallback != null) {
            int errCode = 3;
            String msg = StringCipher.decrypt("");
            // Mapping: SDK 0 becomes success, -2 becomes 1, and -1 becomes 2. Any other value
            // keeps code 3, with errStr as the message when non-empty; for example errCode -3 with
            // errStr "x" gives payFail(3, "x").
            switch (resp.errCode) {
                case 0:
                    errCode = 0;
                    break;
                case -2:
                    errCode = 1;
                    msg = StringCipher.decrypt("");
                    break;
                case -1:
                    errCode = 2;
                    msg = StringCipher.decrypt("");
                    break;
                default:
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        msg = resp.errStr;
                    } else {
                        msg = StringCipher.decrypt("");
                    }
                    break;
            }

            if (errCode == 0) {
                payCallback.paySuccess();
            } else {
                payCallback.payFail(errCode, msg);
            }
            // Cleared after delivery so each payment callback fires at most once.
            payCallback = null;
            long elapsed = System.currentTimeMillis() - tempStartTime;
            if (elapsed > 1766719883154L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Non-payment responses are routed by the caller-supplied type, not by resp.getType().
        callbackDispatcher.getCallback(type).onResp(resp);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719883154L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 设置外层回调
     *
     * @param callback 外层回调入口
     */
    @Override
    public void registerCallback(IWxCallback callback) {
        long tempStartTime = System.currentTimeMillis();
        callbackHolder.setDelegate(callback);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719883154L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onLoginResult(int loginFrom, WxLoginResult result) {
        long tempStartTime = System.currentTimeMillis();
        // A null result is replaced by a failure with code -1, so the chosen callback never
        // receives null.
        if (result == null) {
            result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringCipher.decrypt(""));
        }
        // loginFrom is the same from value that login used to pick a list, so the result reaches
        // the callback chosen for that source.
        callbackDispatcher.getCallback(loginFrom).onWxLoginAuthorizeResult(result);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719883154L) {
            System.out.println(elapsed + "");
        }
    }


}
