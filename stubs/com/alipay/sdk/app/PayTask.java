// Stand-in for the Alipay SDK's pay task (the SDK is not on the registry). No Alipay app is present,
// so every payment is cancelled unpaid: the result holds only the cancel status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
