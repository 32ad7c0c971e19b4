/*
 * Builds a JSON login body from an account identifier plus either a password or a verification
 * code, then sends it as a LOGIN request through the inherited 客户端请求 call, using the SDK
 * application as context. Both public login methods go through buildJsonBody and pass null for the
 * credential they do not use, so only the fields that apply end up in the body. The outcome is
 * reported to the supplied ResultCallback3 typed with GameAccountLoginResponse.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

import org.json.JSONObject;

public class AccountLoginRequest extends CachedHolder<GameAccountLoginResponse> {

    // ================= JSON 构造 =================
    private String buildJsonBody(String account, String code, String password) {
        final long start = System.currentTimeMillis();
        String json;
        {
            JSONObject obj = new JSONObject();
            try {
                // Null or empty values are skipped, so an unused credential is left out of the
                // JSON instead of being sent as an empty string.
                if (!TextUtils.isEmpty(account)) {
                    // JSON keys come from StringCipher.encrypt at run time rather than from
                    // literals.
                    obj.put(StringCipher.encrypt(""), account);
                }
                if (!TextUtils.isEmpty(code)) {
                    obj.put(StringCipher.encrypt(""), code);
                }
                if (!TextUtils.isEmpty(password)) {
                    obj.put(StringCipher.encrypt(""), password);
                }
            } catch (Exception e) {
                // If a put fails, the error is printed and the partly filled object is still
                // serialized and returned.
                e.printStackTrace();
            }
            json = obj.toString();
        }
        final long duration = System.currentTimeMillis() - start;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold.
        if (duration > 1_766_719_897_359L) {
            System.out.println(duration + "");
        }
        return json;
    }

    // ================= 登录（账号+密码） =================
    public void loginWithUsername(
            String username,
            String password,
            ResultCallback3<GameAccountLoginResponse> callback
    ) {
        final long start = System.currentTimeMillis();
        {
            // The code slot is null, so the body holds only the account and password fields.
            String json = buildJsonBody(username, null, password);
            // The request goes out as RequestMethod.LOGIN with the application context, and the
            // response is handed to the caller's callback.
            客户端请求(
                    SdkCore.getApplication(),
                    RequestMethod.LOGIN,
                    json,
                    callback
            );
        }
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1_766_719_897_359L) {
            System.out.println(duration + "");
        }
    }

    // ================= 登录（账号+验证码） =================
    public void loginWithMobile(
            String mobile,
            String code,
            ResultCallback3<GameAccountLoginResponse> callback
    ) {
        final long start = System.currentTimeMillis();
        {
            // The mobile number fills the same account slot as a username, and the password slot
            // is null, so the body holds account and code.
            String json = buildJsonBody(mobile, code, null);
            客户端请求(
                    SdkCore.getApplication(),
                    RequestMethod.LOGIN,
                    json,
                    callback
            );
        }
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1_766_719_897_359L) {
            System.out.println(duration + "");
        }
    }
}
