package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.ali.IAliPayCallBack;
import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pay and login: every payment comes back unpaid, the SMS login is refused, WeChat's answer is a refusal. */
@RunWith(RobolectricTestRunner.class)
public class SvcLoginPayTest {

    /** Alipay and WeChat payments both end in payFail; nothing is paid. */
    @Test
    public void paymentsComeBackUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> outcomes = new CopyOnWriteArrayList<>();
        AliLoginImpl ali = new AliLoginImpl();
        ali.setApplication(RuntimeEnvironment.getApplication());
        ali.pay(activity, "order", "biz", new IAliPayCallBack() {
            @Override
            public void paySuccess() {
                outcomes.add("ali paid");
            }

            @Override
            public void payFail(int code, String message) {
                outcomes.add("ali " + code);
            }
        });
        new WxLoginPayManager().pay(activity, "{\"appid\":\"wx\"}", new IWXPayCallBack() {
            @Override
            public void paySuccess() {
                outcomes.add("wx paid");
            }

            @Override
            public void payFail(int code, String message) {
                outcomes.add("wx " + code);
            }
        });
        for (int i = 0; i < 100 && outcomes.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The Alipay SDK's class name is hidden (blank), so the pay ends before the SDK with 501; WeChat's
        // package name is hidden too, so WeChat counts as not installed (2).
        assertTrue(outcomes.contains("ali 501"));
        assertTrue(outcomes.contains("wx 2"));
        assertEquals(2, outcomes.size());
    }

    /** The SMS login's request is refused (its server address is hidden), so no token is kept. */
    @Test
    public void smsLoginIsRefused() throws Exception {
        ServiceDelegate service = new ServiceDelegate();
        service.setApplication(RuntimeEnvironment.getApplication());
        List<Boolean> results = new CopyOnWriteArrayList<>();
        service.loadAdWithSlot("13800000000", "1234",
                (boolean success, String code, String msg, JSONObject data) -> results.add(success));
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        assertFalse(results.get(0));
        assertFalse(service.isReady());
        assertEquals("", service.getName());
    }

    /** WeChat's answer, handed to the declared entry screen, reaches the registered sign-in callback as a refusal. */
    @Test
    public void weChatAnswerReachesSignInCallback() {
        List<String> heard = new CopyOnWriteArrayList<>();
        ModuleRegistry.getInstance(WxLoginService.class).registerCallback(new IWxCallback() {
            @Override
            public void loginCallback(UserInfo userInfo) {
            }

            @Override
            public void onResp(BaseResp resp) {
                heard.add("answer " + resp.errCode);
            }

            @Override
            public void onWxLoginAuthorizeResult(WxLoginResult result) {
                heard.add("signed in " + result.isSuccess());
            }
        });
        WXEntryActivity.tempFrom = 2;
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(answer, 0));
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
        assertEquals(Arrays.asList("answer -4", "signed in false"), heard);
    }
}
