/*
 * Sells in-app purchases and tracks VIP state by turning caller requests into calls on a shared
 * API client, then handing server replies to payment services or caller callbacks. pay creates an
 * order record on the server, decodes the returned payment payload and sends it to payWithWeChat,
 * payWithAliPay or rejectPay according to the pay type. queryVipInfo and activateCode share
 * expireTime, activatedCode and lastCheckTime, which the constructor loads from MMKV and later
 * calls update and persist. The static helpers set or read those private fields, or forward to
 * private methods, from inside the anonymous response listeners. userId is null until setUserId or
 * bindAccount runs, and it is passed as-is to the server calls that take it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.ali.IAliPayCallBack;
import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each operation is asynchronous: results arrive only through the SuccessCallback or ErrorCallback
 * passed in, from the API client's or a payment service's listener.
 */
public class BuyManager implements FunctionInnerBuy {
    /**
     * Name of the MMKV store that clearCache wipes and saveExpireTime writes to.
     */
    private static final String cacheId = StringCipher.encrypt("");
    /**
     * Key under which saveExpireTime stores the expiry time inside the cacheId store.
     */
    private static final String expireTimeKey = StringCipher.encrypt("");
    private static final String userInfoKey = StringCipher.encrypt("");
    private static final String vipKey = StringCipher.encrypt("");
    /**
     * Key under which saveExpireTime stores the signature from buildSignature next to the expiry
     * time.
     */
    private static final String signatureKey = StringCipher.encrypt("");
    /**
     * Server-side user id sent with order, order-list and signing requests; set only by setUserId
     * or a successful bindAccount.
     */
    private String userId;
    private Application application;
    private BaseApiClient2 apiClient;
    /**
     * VIP expiry time as returned by the server; 0 means no VIP, and any value above 0 makes
     * queryVipInfo answer from memory.
     */
    private long expireTime;
    /**
     * Wall-clock time of the last successful VIP fetch; 0 means the same-day shortcut in
     * queryVipInfo cannot apply, so the next query goes to the network.
     */
    private long lastCheckTime;
    /**
     * Activation code already accepted for this install; empty means none, and a non-empty value
     * makes activateCode answer locally.
     */
    private String activatedCode;
    /**
     * Signature stored with the cached VIP state, read once in the constructor; later signature
     * writes go only to MMKV, so queryVipInfo compares against the value loaded at construction.
     */
    private String cachedSignature;
    /**
     * Phone number from the last successful bindAccount, kept only in memory and null before that.
     */
    private String phone;

    public BuyManager(Application application) {
        this.application = application;
        // One API client per manager; every server call in this class goes through it.
        this.apiClient = new BaseApiClient2(application);
        MMKV openKv = ProcessKv.openKv(StringCipher.encrypt(""));
        // Defaults to 0 when nothing was stored, so a fresh install starts with no VIP and
        // queryVipInfo moves on to its later checks.
        this.expireTime = openKv.decodeLong(StringCipher.encrypt(""), 0L);
        // MMKV returns 0 for a missing long here, which leaves the same-day shortcut off until a
        // fetch succeeds.
        this.lastCheckTime = openKv.decodeLong(StringCipher.encrypt(""));
        this.activatedCode = openKv.decodeString(StringCipher.encrypt(""), "");
        // No default is given, so this can be null; queryVipInfo uses TextUtils.isEmpty, which
        // treats null and "" alike as no stored signature.
        this.cachedSignature = openKv.decodeString(StringCipher.encrypt(""));
    }

    /**
     * Forwards to saveExpireTime, which updates the field and writes both the expiry and a fresh
     * signature to the cacheId store.
     */
    public static void callSaveExpireTime(BuyManager buyManager, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        buyManager.saveExpireTime(j);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Sets lastCheckTime and returns the same value; the pay and signing success paths pass 0 so
     * the next queryVipInfo cannot take the same-day shortcut and fetches again when expireTime is
     * still 0.
     */
    public static long updateLastCheckTime(BuyManager buyManager, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        buyManager.lastCheckTime = j;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return j;
    }

    /**
     * Forwards every argument to rejectPay, which only reports an error.
     */
    public static void callRejectPay(BuyManager buyManager, Activity activity, String str, String str2, int i,
            SuccessCallback successCallback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        buyManager.rejectPay(activity, str, str2, i, successCallback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    // Signature of the current device and app setup; a change invalidates the cached VIP state
    private String buildSignature() {
        long currentTimeMillis = System.currentTimeMillis();
        // Joins a device-info field, the product id from SyncService and the app key with no
        // separator; a change in any of the three gives a different string, so queryVipInfo drops
        // the cached state.
        String str = DeviceInfoHelper2.buildDeviceInfo(this.application)
                .optString(StringCipher.encrypt(""))
                + ModuleRegistry.getInstance(SyncService.class).getProductId()
                + SdkCore.getConfigAppKey();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Handles pay type 4: it never calls successCallback and always reports a PayError with code
     * -1, ignoring the order and product ids it receives.
     */
    private void rejectPay(Activity activity, String str, String str2, int i,
            SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        errorCallback.onError(new PayError(-1, StringCipher.encrypt("")));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883427L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    private void clearCache() {
        long currentTimeMillis = System.currentTimeMillis();
        // clearAll wipes every key in the cacheId store, not only the expiry and signature written
        // by saveExpireTime.
        ProcessKv.openKv(cacheId).clearAll();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Starts payment through WxLoginService with the application context and the decoded payInfo;
     * orderId is the server's order id from pay and is used only for reporting and for the
     * PayResult.
     */
    private void payWithWeChat(String orderId, String payInfo, int payType,
            SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        ModuleRegistry.getInstance(WxLoginService.class).pay(this.application, payInfo, new IWXPayCallBack() {
            @Override
            public void paySuccess() {
                long currentTimeMillis3 = System.currentTimeMillis();
                // Success order: stat report, PayResult with the order id, lastCheckTime reset to
                // 0, caller notified, then the result is tracked with code 200; if the caller's
                // onSuccess throws, the tracking call after it does not run.
                StatReporter2.reportPaySuccess(orderId);
                FunctionInnerBuy.PayResult payResult = new FunctionInnerBuy.PayResult();
                payResult.setOrderId(orderId);
                // Resetting to 0 makes the next queryVipInfo fetch from the server instead of
                // reusing a check made earlier the same day.
                BuyManager.updateLastCheckTime(BuyManager.this, 0L);
                successCallback.onSuccess(payResult);
                BuyManager.callReportPayResult(BuyManager.this, orderId, payType, 200, "");
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883421L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }

            @Override
            public void payFail(int i, String str) {
                long currentTimeMillis3 = System.currentTimeMillis();
                // The service's own error code and message go both to the caller as a PayError and
                // to reportPayResult, so the tracked event holds the same code the caller sees.
                StatReporter2.reportErrorCode(i, str);
                errorCallback.onError(new PayError(i, str));
                BuyManager.callReportPayResult(BuyManager.this, orderId, payType, i, str);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883421L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883427L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns a newly built signature, not cachedSignature; queryVipInfo's fetch handler stores
     * this value in MMKV.
     */
    public static String readSignature(BuyManager buyManager) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = buyManager.buildSignature();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Same flow as payWithWeChat, except AliLoginService needs the calling Activity and also
     * receives the order id along with the decoded payInfo.
     */
    private void payWithAliPay(Activity activity, String orderId, int payType, String payInfo,
            SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        ModuleRegistry.getInstance(AliLoginService.class).pay(activity, payInfo, orderId, new IAliPayCallBack() {
            @Override
            public void paySuccess() {
                long currentTimeMillis3 = System.currentTimeMillis();
                StatReporter2.reportPaySuccess(orderId);
                FunctionInnerBuy.PayResult payResult = new FunctionInnerBuy.PayResult();
                payResult.setOrderId(orderId);
                // Same reset as the other success path: lastCheckTime 0 forces the next VIP query
                // to the network.
                BuyManager.updateLastCheckTime(BuyManager.this, 0L);
                successCallback.onSuccess(payResult);
                BuyManager.callReportPayResult(BuyManager.this, orderId, payType, 200, "");
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883422L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }

            @Override
            public void payFail(int i, String str) {
                long currentTimeMillis3 = System.currentTimeMillis();
                StatReporter2.reportErrorCode(i, str);
                errorCallback.onError(new PayError(i, str));
                BuyManager.callReportPayResult(BuyManager.this, orderId, payType, i, str);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883422L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883427L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Reads lastCheckTime so the VIP fetch handler can persist the value it has just set.
     */
    public static long readLastCheckTime(BuyManager buyManager) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = buyManager.lastCheckTime;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return j;
    }

    public static void callPayWithAliPay(BuyManager buyManager, Activity activity, String str, int i, String str2,
            SuccessCallback successCallback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        buyManager.payWithAliPay(activity, str, i, str2, successCallback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Forwards to reportPayResult; the code is 200 on success or the payment service's code on
     * failure.
     */
    public static void callReportPayResult(BuyManager buyManager, String str, int i, int i2, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        buyManager.reportPayResult(str, i, i2, str2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static void callPayWithWeChat(BuyManager buyManager, String str, String str2, int i,
            SuccessCallback successCallback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        buyManager.payWithWeChat(str, str2, i, successCallback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Updates the field before writing, so memory and the cacheId store agree once both encode
     * calls return.
     */
    private void saveExpireTime(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expireTime = j;
        MMKV openKv = ProcessKv.openKv(cacheId);
        openKv.encode(expireTimeKey, j);
        // Stores the signature for the current setup next to the expiry, so the pair can be
        // checked against the device and app it was saved for.
        openKv.encode(signatureKey, buildSignature());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Tracks one payment outcome through AppConfig3 with four values: order id, pay type, result
     * code and message.
     */
    private void reportPayResult(String str, int i, int i2, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringCipher.encrypt(""), str);
            jSONObject.put(StringCipher.encrypt(""), i);
            jSONObject.put(StringCipher.encrypt(""), i2);
            jSONObject.put(StringCipher.encrypt(""), str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleRegistry.getInstance(AppConfig3.class).track(StringCipher.encrypt(""), jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Sets expireTime in memory only; the caller persists it separately.
     */
    public static long updateExpireTime(BuyManager buyManager, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        buyManager.expireTime = j;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return j;
    }

    /**
     * Sets activatedCode in memory only; activateCode and the VIP fetch handler each write it to
     * MMKV themselves.
     */
    public static String updateActivatedCode(BuyManager buyManager, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        buyManager.activatedCode = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883428L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Accepts pay types 0, 1, 2 and 4; any other value fails at once with code -1 and makes no
     * server call.
     */
    @Override
    public void pay(Activity activity, int i, FunctionInnerBuy.PayParams payParams,
            SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (i != 0 && i != 1 && i != 2 && i != 4) {
            errorCallback.onError(new PayError(-1, StringCipher.encrypt("")));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1766719883427L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return;
        }
        // Type 0 falls back to type 1
        if (i == 0) {
            // For example, i = 0 becomes 1, so the order record is created with type 1 and the
            // response goes to payWithWeChat, just as for i = 1.
            i = 1;
        }
        String str = payParams.getProductId();
        // A copy is needed because i is reassigned above and so cannot be captured by the
        // anonymous listener; str and payType are what the listener reads.
        int payType = i;
        // Creates the order on the server with the user id, product id, amount, the adjusted type
        // and the remark; nothing else happens until a listener below runs.
        this.apiClient.postFullRecord(this.userId, str, payParams.getAmount(), i, payParams.getRemark(),
                new NetworkResponse.SuccessListener() {
            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis3 = System.currentTimeMillis();
                // A null body is reported as a generic -1 error instead of being read.
                if (jSONObject == null) {
                    errorCallback.onError(new PayError(-1, StringCipher.encrypt("")));
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1766719883420L) {
                        System.out.println(currentTimeMillis4 + "");
                    }
                    return;
                }
                // The first field is the server order id passed to the payment path; the second
                // holds the encoded payment payload.
                String optString = jSONObject.optString(StringCipher.encrypt(""));
                String optString2 = jSONObject.optString(StringCipher.encrypt(""));
                try {
                    // Decoding happens for every type, 4 included; a failure here, or any
                    // exception thrown by the chosen payment path, lands in the catch below as a
                    // -1 error.
                    String payInfo = StringCodec.decode(optString2);
                    int i2 = payType;
                    if (i2 == 1) {
                        BuyManager.callPayWithWeChat(BuyManager.this, optString, payInfo, i2, successCallback,
                                errorCallback);
                    } else if (i2 == 2) {
                        BuyManager.callPayWithAliPay(BuyManager.this, activity, optString, i2, payInfo,
                                successCallback, errorCallback);
                    } else if (i2 == 4) {
                        // Type 4 passes the product id where the other paths take the payment
                        // payload; rejectPay reports an error whatever it receives.
                        BuyManager.callRejectPay(BuyManager.this, activity, optString, str, i2, successCallback,
                                errorCallback);
                    }
                } catch (Exception unused) {
                    StatReporter2.reportErrorCode(-1, StringCipher.encrypt(""));
                    errorCallback.onError(new PayError(-1, StringCipher.encrypt("")));
                }
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis5 > 1766719883420L) {
                    System.out.println(currentTimeMillis5 + "");
                }
            }

            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis3 = System.currentTimeMillis();
                // Casts the Volley result to JSONObject; a body of another type would throw
                // ClassCastException here.
                handleResponse((JSONObject) obj);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883420L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }
        }, volleyError -> {
            long currentTimeMillis3 = System.currentTimeMillis();
            // Network failures are converted once with fromVolleyError so the same code and
            // message go to the stat report and to the caller.
            PayError fromVolleyError = PayError.fromVolleyError(volleyError);
            StatReporter2.reportErrorCode(fromVolleyError.getCode(),
                    StringCipher.encrypt("") + fromVolleyError.getMessage());
            errorCallback.onError(fromVolleyError);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
            if (currentTimeMillis4 > 1766719883428L) {
                System.out.println(currentTimeMillis4 + "");
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883427L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void queryProductList(String str, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.apiClient.postOptionalToken(str, jSONObject -> {
            long currentTimeMillis3 = System.currentTimeMillis();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringCipher.encrypt(""));
            // A response without the expected array is turned into a -1 error instead of an empty
            // success.
            if (optJSONArray != null) {
                successCallback.onSuccess(optJSONArray);
            } else {
                errorCallback.onError(new PayError(-1, StringCipher.encrypt("")));
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
            if (currentTimeMillis4 > 1766719883428L) {
                System.out.println(currentTimeMillis4 + "");
            }
        }, volleyError -> {
            long currentTimeMillis3 = System.currentTimeMillis();
            errorCallback.onError(PayError.fromVolleyError(volleyError));
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
            if (currentTimeMillis4 > 1766719883428L) {
                System.out.println(currentTimeMillis4 + "");
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883427L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void queryDefaultProductList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same request as queryProductList with a null argument, so both share the same success
        // and error handling.
        queryProductList(null, successCallback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883427L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.userId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883427L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Lists orders for the current userId; as with products, a missing array becomes a -1 error.
     */
    @Override
    public void queryOrderList(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.apiClient.postOptionalFlag(this.userId, jSONObject -> {
            long currentTimeMillis3 = System.currentTimeMillis();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringCipher.encrypt(""));
            if (optJSONArray != null) {
                successCallback.onSuccess(optJSONArray);
            } else {
                errorCallback.onError(new PayError(-1, StringCipher.encrypt("")));
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
            if (currentTimeMillis4 > 1766719883428L) {
                System.out.println(currentTimeMillis4 + "");
            }
        }, volleyError -> {
            long currentTimeMillis3 = System.currentTimeMillis();
            errorCallback.onError(PayError.fromVolleyError(volleyError));
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
            if (currentTimeMillis4 > 1766719883428L) {
                System.out.println(currentTimeMillis4 + "");
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883427L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Runs only when ProcessHelper reports a given package as installed; otherwise it fails at
     * once with -1 and makes no request.
     */
    @Override
    public void signAliPay(FunctionInnerBuy.PayParams payParams,
            SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!ProcessHelper.isAppInstalled(this.application, StringCipher.encrypt(""))) {
            errorCallback.onError(new PayError(-1, StringCipher.encrypt("")));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1766719883427L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return;
        }
        // Always requests with type 2, whatever pay type the caller would use elsewhere.
        this.apiClient.postWithIndex(this.userId, payParams.getProductId(), 2, new NetworkResponse.SuccessListener() {
            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis3 = System.currentTimeMillis();
                if (jSONObject == null) {
                    errorCallback.onError(new PayError(-1, StringCipher.encrypt("")));
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1766719883422L) {
                        System.out.println(currentTimeMillis4 + "");
                    }
                    return;
                }
                // The first field is the encoded signing data that is opened as a URL, and the
                // second is the order id returned to the caller.
                String optString = jSONObject.optString(StringCipher.encrypt(""));
                String optString2 = jSONObject.optString(StringCipher.encrypt(""));
                try {
                    String signInfo = StringCodec.decode(optString);
                    // Uses the SDK's application instead of an Activity; success is reported as
                    // soon as openUrl returns, before any outcome from the opened page is known.
                    ModuleRegistry.getInstance(AliLoginService.class).openUrl(SdkCore.getApplication(), signInfo);
                    FunctionInnerBuy.PayResult payResult = new FunctionInnerBuy.PayResult();
                    payResult.setOrderId(optString2);
                    // Clears lastCheckTime as the pay paths do, so the next VIP query fetches from
                    // the server.
                    BuyManager.updateLastCheckTime(BuyManager.this, 0L);
                    successCallback.onSuccess(payResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new PayError(-1, StringCipher.encrypt("")));
                }
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis5 > 1766719883422L) {
                    System.out.println(currentTimeMillis5 + "");
                }
            }

            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis3 = System.currentTimeMillis();
                handleResponse((JSONObject) obj);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883423L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }
        }, volleyError -> {
            long currentTimeMillis3 = System.currentTimeMillis();
            errorCallback.onError(PayError.fromVolleyError(volleyError));
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
            if (currentTimeMillis4 > 1766719883428L) {
                System.out.println(currentTimeMillis4 + "");
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883427L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Fetches one order's status by the given id and maps the whole response onto OrderStatus with
     * fastjson.
     */
    @Override
    public void queryOrderStatus(String str, SuccessCallback<FunctionInnerBuy.OrderStatus> successCallback,
            ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.apiClient.postOptionalValue(str, new NetworkResponse.SuccessListener() {
            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis3 = System.currentTimeMillis();
                // The full JSON text is parsed, so OrderStatus fills only the fields whose names
                // match response keys; a null result becomes a -1 error.
                FunctionInnerBuy.OrderStatus orderStatus = JSON.parseObject(jSONObject.toString(),
                        FunctionInnerBuy.OrderStatus.class);
                if (orderStatus != null) {
                    successCallback.onSuccess(orderStatus);
                } else {
                    errorCallback.onError(new PayError(-1, StringCipher.encrypt("")));
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883423L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }

            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis3 = System.currentTimeMillis();
                handleResponse((JSONObject) obj);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883423L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }
        }, new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis3 = System.currentTimeMillis();
                errorCallback.onError(PayError.fromVolleyError(volleyError));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883424L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883427L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Shortcut for pay with type 1 on whichever Activity ActivityUtils reports as topmost, so it
     * follows the payWithWeChat path.
     */
    @Override
    public void quickPay(FunctionInnerBuy.PayParams payParams,
            SuccessCallback<FunctionInnerBuy.PayResult> successCallback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        pay(ActivityUtils.getTopActivity(), 1, payParams, successCallback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883427L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Answers in up to four steps: a signature check, then the in-memory expiry, then the same-day
     * shortcut, then a server fetch; the callback receives exactly one VipInfo.
     */
    @Override
    public void queryVipInfo(SuccessCallback<FunctionInnerBuy.VipInfo> successCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Drop the cached state when the stored signature no longer matches
        if (!TextUtils.isEmpty(this.cachedSignature) && !buildSignature().equals(this.cachedSignature)) {
            // Wipes the cacheId store and resets all three fields, so the checks below fall
            // through to a network fetch.
            clearCache();
            this.expireTime = 0L;
            this.activatedCode = "";
            this.lastCheckTime = 0L;
        }
        // Only expireTime > 0 is tested, never whether that time has passed, so once set it is
        // returned from memory without any request.
        if (this.expireTime > 0L) {
            FunctionInnerBuy.VipInfo vipInfo = new FunctionInnerBuy.VipInfo();
            vipInfo.setExpireTime(this.expireTime);
            vipInfo.setActivationCode(this.activatedCode);
            successCallback.onSuccess(vipInfo);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1766719883427L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return;
        }
        // For example, a fetch at 09:00 that left expireTime at 0 means a call at 15:00 the same
        // day returns expireTime 0 without a request, while a call the next day fetches again.
        if (this.lastCheckTime > 0L && ClockSource.isSameDay(System.currentTimeMillis(), this.lastCheckTime)) {
            FunctionInnerBuy.VipInfo vipInfo = new FunctionInnerBuy.VipInfo();
            vipInfo.setExpireTime(this.expireTime);
            vipInfo.setActivationCode(this.activatedCode);
            successCallback.onSuccess(vipInfo);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1766719883427L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return;
        }
        this.apiClient.fetchVipInfo(new NetworkResponse.SuccessListener() {
            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis3 = System.currentTimeMillis();
                // The activation code and expiry come from the response; the code is blanked below
                // when it equals one fixed string.
                String optString = jSONObject.optString(StringCipher.encrypt(""));
                long optLong = jSONObject.optLong(StringCipher.encrypt(""));
                if (StringCipher.encrypt("").equals(optString)) {
                    optString = "";
                }
                FunctionInnerBuy.VipInfo vipInfo = new FunctionInnerBuy.VipInfo();
                vipInfo.setExpireTime(optLong);
                vipInfo.setActivationCode(optString);
                // Memory is updated first, including lastCheckTime set to now, then the same
                // values are persisted, so the next call can take the same-day shortcut even after
                // a restart.
                BuyManager.updateExpireTime(BuyManager.this, optLong);
                BuyManager.updateActivatedCode(BuyManager.this, optString);
                BuyManager.updateLastCheckTime(BuyManager.this, System.currentTimeMillis());
                MMKV openKv = ProcessKv.openKv(StringCipher.encrypt(""));
                openKv.encode(StringCipher.encrypt(""), optLong);
                openKv.encode(StringCipher.encrypt(""), optString);
                openKv.encode(StringCipher.encrypt(""), BuyManager.readLastCheckTime(BuyManager.this));
                // Stores the signature for the current setup with the fetched values, though
                // cachedSignature in memory keeps the value it had at construction.
                openKv.encode(StringCipher.encrypt(""), BuyManager.readSignature(BuyManager.this));
                successCallback.onSuccess(vipInfo);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883424L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }

            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis3 = System.currentTimeMillis();
                handleResponse((JSONObject) obj);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883424L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }
        }, new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis3 = System.currentTimeMillis();
                FunctionInnerBuy.VipInfo vipInfo = new FunctionInnerBuy.VipInfo();
                vipInfo.setExpireTime(0L);
                vipInfo.setActivationCode("");
                // A failed fetch still reports success with expiry 0 and an empty code, so callers
                // never see an error here; lastCheckTime is left as it was, so the next call tries
                // again.
                successCallback.onSuccess(vipInfo);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883425L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883427L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void setUserId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces the id used by pay, queryOrderList, signAliPay and getGlobalUser; nothing here
        // validates or persists it.
        this.userId = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883426L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void activateCode(String str, SuccessCallback<String> successCallback, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty or null code fails with -1; errorCallback is null-checked only on this path,
        // while later paths call it directly.
        if (TextUtils.isEmpty(str)) {
            if (errorCallback != null) {
                errorCallback.onError(new PayError(-1, StringCipher.encrypt("")));
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1766719883427L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return;
        }
        // Once a code is stored, no request is made: the same code succeeds again and any other
        // code fails with code 2.
        if (!TextUtils.isEmpty(this.activatedCode)) {
            if (this.activatedCode.equals(str)) {
                successCallback.onSuccess(StringCipher.encrypt(""));
            } else {
                errorCallback.onError(new PayError(2, StringCipher.encrypt("")));
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1766719883427L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return;
        }
        this.apiClient.verifyActivationCode(str, new NetworkResponse.SuccessListener() {
            public void handleResponse(JSONObject jSONObject) {
                long currentTimeMillis3 = System.currentTimeMillis();
                // Server status 1 means accepted; 2 and 3 keep their numbers as the PayError code,
                // and any other value, including a missing field read as 0, becomes code 0.
                int optInt = jSONObject.optInt(StringCipher.encrypt(""));
                if (optInt != 1) {
                    if (optInt != 2) {
                        if (optInt != 3) {
                            errorCallback.onError(new PayError(0, StringCipher.encrypt("")));
                        } else {
                            errorCallback.onError(new PayError(3, StringCipher.encrypt("")));
                        }
                    } else {
                        errorCallback.onError(new PayError(2, StringCipher.encrypt("")));
                    }
                } else {
                    // On acceptance the code is kept in memory and in MMKV, so later calls take
                    // the local check above.
                    BuyManager.updateActivatedCode(BuyManager.this, str);
                    ProcessKv.openKv(StringCipher.encrypt(""))
                            .encode(StringCipher.encrypt(""), str);
                    successCallback.onSuccess(StringCipher.encrypt(""));
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883426L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }

            @Override
            public void onResponse(Object obj) {
                long currentTimeMillis3 = System.currentTimeMillis();
                handleResponse((JSONObject) obj);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883426L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }
        }, new NetworkResponse.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis3 = System.currentTimeMillis();
                // Network failures use code 500 and Volley's message instead of fromVolleyError,
                // unlike the other requests here.
                errorCallback.onError(new PayError(500, volleyError.getMessage()));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1766719883420L) {
                    System.out.println(currentTimeMillis4 + "");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719883427L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void bindAccount(String phone, SuccessCallback<String> successCallback, ErrorCallback errorCallback) {
        // Binds the phone number on the server; an empty returned user id counts as failure and
        // changes no state.
        this.apiClient.bindPhone(phone, jSONObject -> {
            String boundUserId = jSONObject.optString(StringCipher.encrypt(""));
            if (TextUtils.isEmpty(boundUserId)) {
                errorCallback.onError(new PayError(-1, StringCipher.encrypt("")));
                return;
            }
            // userId and phone are set only in memory, so they last only for this manager
            // instance.
            this.userId = boundUserId;
            this.phone = phone;
            successCallback.onSuccess(boundUserId);
        }, volleyError -> errorCallback.onError(PayError.fromVolleyError(volleyError)));
    }

    @Override
    public void getGlobalUser(SuccessCallback<FunctionInnerBuy.GlobalUserInfo> successCallback) {
        // Starts at 0, which is reported when userId is null or not a number, since Long.parseLong
        // throws NumberFormatException for both.
        long globalUserId = 0L;
        try {
            globalUserId = Long.parseLong(this.userId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // phone is null here unless bindAccount has succeeded on this instance.
        successCallback.onSuccess(new FunctionInnerBuy.GlobalUserInfo(globalUserId, this.phone));
    }
}
