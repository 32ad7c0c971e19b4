/*
 * Forwards BaseResp responses and login-authorization results to a replaceable delegate, and drops
 * them while no delegate is set. loginCallback is accepted but does nothing beyond timing itself.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;

public class WxCallbackProxy implements IWxCallback {
    private IWxCallback delegate;

    public void setDelegate(IWxCallback wxCallback) {
        long start = System.currentTimeMillis();
        // Replacing the delegate redirects every later callback, and passing null stops forwarding
        // without error.
        this.delegate = wxCallback;
        long end = System.currentTimeMillis();
        if (end - start > 1766719883414L) {
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void loginCallback(UserInfo userInfo) {
        // The user info is not passed to the delegate, unlike in the other two callbacks.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1766719883414L) {
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long start = System.currentTimeMillis();
        // The null check lets callbacks arrive before setDelegate is called or after the delegate
        // is cleared.
        if (delegate != null) {
            delegate.onResp(baseResp);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1766719883414L) {
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
        long start = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onWxLoginAuthorizeResult(wxLoginResult);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1766719883414L) {
            System.out.println((end - start) + "ms)");
        }
    }
}
