// Stand-in for the Alipay SDK's sign-in task (the SDK is not on the registry). No Alipay app is
// present, so every sign-in is cancelled by the user: the result holds only the cancel status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
