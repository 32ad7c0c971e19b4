/*
 * Wraps start-up of the TTAdSdk ad library behind the AdProvider contract. load is the entry
 * point: an AtomicBoolean gate lets one initialization run at a time, and load calls that arrive
 * meanwhile are queued in listeners. notifyCallback then gives the outcome to the direct callback
 * and to every queued listener, and reopens the gate. The app id for the SDK builder comes from
 * the config's feedback URL, or else from the first extra-list entry. The nested controller
 * supplies device identifiers and answers false to several capability checks. reportEvent pushes a
 * JSON data update to the SDK, and initActivity asks for runtime permissions on Android 6.0 and
 * later.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 头条SDK封装
 */
public class AdSdkManager extends AdProvider {
    /**
     * Callbacks from load calls made while an initialization was in progress. Access is guarded by
     * locking on the set itself, and notifyCallback drains and clears it. Being a HashSet, one
     * callback queued twice is notified only once.
     */
    private final Set<Callback2> listeners = new HashSet<>();
    // 初始化进行中时为 true，结束后重置为 false
    private final AtomicBoolean initStarted = new AtomicBoolean(false);


    @Override
    public boolean isReady(int serviceType) {
        long start2 = System.currentTimeMillis();
            // Only service types 2, 4, 6, 8 and 12 count as ready; 3, for example, gives false.
            boolean result = serviceType == 2 ||
                    serviceType == 4 ||
                    serviceType == 6 ||
                    serviceType == 8 ||
                    serviceType == 12;
        long end2 = System.currentTimeMillis();
        if (end2-start2 > 1766719891085L){
                        System.out.println((end2-start2) + "");
            }
            return result;
    }

    @Override
    public void reportEvent(boolean allowed) {
            long start3 =System.currentTimeMillis();
            // 更新 SDK 的配置数据
            String content = buildConfigJson(allowed);
            // Sends the JSON array string from buildConfigJson to the SDK as its custom data;
            // allowed only chooses the value placed in the second key of that entry.
            TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                    .data(content)
                    .build());
            LogUtils.warn(null, getPlacementId() + StringCipher.encrypt("") + allowed);
            long end3 =System.currentTimeMillis();
        if (end3-start3>1766719891085L){
                        System.out.println((end3-start3) + "");
            }
        }

    @Override
    public boolean canShow(int type) {
        long start23 = System.currentTimeMillis();
            // Only types 2 and 5 can be shown; every other value gives false.
            boolean result = type == 2 || type == 5;
        long end23 = System.currentTimeMillis();
        if (end23-start23 > 1766719891085L){
                        System.out.println((end23-start23) + "");
            }
            return result;
    }

    @Override
    public boolean canLoad() {
        long start24 = System.currentTimeMillis();
        long end24 = System.currentTimeMillis();
        if (end24-start24 > 1766719891085L){
                        System.out.println((end24-start24) + "");
            }
            // Always true; no state is checked before loading.
            return true;
    }

    @Override
    public void loadAd(Context context, AdConfig5 config) {
        long start4 = System.currentTimeMillis();
            LogUtils.debug(null, StringCipher.encrypt(""));

        // No callback is passed, so the outcome reaches only the listeners already queued and the
        // log.
        load(context, config, null);
        long end4 = System.currentTimeMillis();
        if (end4-start4>1766719891085L){
                        System.out.println((end4-start4) + "");
            }
        }

    @Override
    public String getPlacementId() {
        long start5 =System.currentTimeMillis();
             // The id is produced again through StringCipher on each call rather than cached.
             String placementId = StringCipher.encrypt("");
            long end5 =System.currentTimeMillis();
        if (end5-start5>1766719891085L){
                        System.out.println((end5-start5) + "");
            }
            return placementId;
        }

    @Override
    public void load(Context context, AdConfig5 config, Callback2 callback) {
        // 1. 防止重复初始化：已完成则直接回调，进行中则排队等待
        long start6 = System.currentTimeMillis();
        // compareAndSet flips false to true atomically, so only one caller goes on to initialize.
        // Because notifyCallback reopens the gate, a call made after an attempt has finished
        // passes here and runs the whole initialization again.
        if (!initStarted.compareAndSet(false, true)) {
            // A null callback that arrives while the gate is taken is dropped without any notice.
            if (callback != null) {
                // When already marked loaded, the caller is answered with success at once instead
                // of waiting in the queue.
                if (isLoaded()) {
                    callback.onResult(true, null);
                    LogUtils.debug(null, StringCipher.encrypt(""));
                } else {
                    // Adding under the set's lock keeps this from racing with notifyCallback,
                    // which iterates and clears the set under the same lock.
                    synchronized (listeners) {
                        listeners.add(callback);
                    }
                    LogUtils.debug(null, StringCipher.encrypt(""));
                }
            }
            long end6 = System.currentTimeMillis();
            if (end6-start6>1766719891085L){
                        System.out.println((end6-start6) + "");
            }
            // The gate is left set, because the initialization in progress owns it and releases it
            // through notifyCallback.
            return;

        }
        // 2. 准备开始初始化
        LogUtils.debug(null, StringCipher.encrypt(""));

        // 3. 参数校验与获取
        String appId = StringCipher.encrypt("");
        // The feedback URL serves as the SDK app id. When it is empty, the first entry of the
        // extra list is used instead: an empty URL with a list of ["x", "y"] gives "x".
        String secret = config.getFeedbackUrl();
        if (TextUtils.isEmpty(secret)) {
            List<String> secrets = config.getExtraList(appId);
            if (secrets != null && secrets.size() > 0) {
                secret = secrets.get(0);
            }
        }

        // With no id from either source, the attempt fails through notifyCallback, which also
        // reopens the gate so a later load can try again.
        if (TextUtils.isEmpty(secret)) {
            // 未取到 appId
            StringCipher.encrypt("");
            LogUtils.error(null, StringCipher.encrypt(""));
            notifyCallback(false, StringCipher.encrypt(""), callback);
            long end7 = System.currentTimeMillis();
            if (end7-start6>1766719891085L){
                        System.out.println((end7-start6) + "");
            }
            return;

        }
        // 4. 构建配置

        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(secret)
                .appName(config.getExtraB())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isTestMode())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);

        // 5. 设置自定义控制器
        builder.customController(new AdCustomController(context));

        // 6. 初始化
        TTAdSdk.init(context, builder.build());

        // 7. 启动
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                // markLoaded runs before the callbacks, so isLoaded already reports true by the
                // time any of them runs.
                long start8 = System.currentTimeMillis();
                // 标记加载完成
                markLoaded();
                LogUtils.debug(null, StringCipher.encrypt(""));
                notifyCallback(true, null, callback);
                long end8 = System.currentTimeMillis();
                if (end8-start8>1766719891085L){
                        System.out.println((end8-start8) + "");
            }
            }

            @Override
            public void fail(int code, String msg) {
                long start9 = System.currentTimeMillis();
                // The SDK's code and message are formatted into one error text with a StringCipher
                // pattern. The same text is logged and handed to every callback.
                String error = String.format(Locale.CHINA, StringCipher.encrypt(""), code, msg);
                LogUtils.error(null, error);
                notifyCallback(false, error, callback);
                long end9 = System.currentTimeMillis();
                if(end9-start9>1766719891085L){
                        System.out.println((end9-start9) + "");
                    }
                }
        });
        long end6 = System.currentTimeMillis();
        if(end6-start6>1766719891085L){
                        System.out.println((end6-start6) + "");
            }
        }

    /**
     * Single exit for every initialization outcome. The gate is reset first, so a callback that
     * calls load again starts a new attempt instead of joining a queue that is about to be
     * cleared. The direct callback is told first, then each queued listener.
     */
    private void notifyCallback(boolean success, String msg, Callback2 callback) {
        long start10 = System.currentTimeMillis();
        // 初始化结束，重置标记，允许再次初始化
        initStarted.set(false);

        if (callback != null) {
            callback.onResult(success, msg);
        }
        synchronized (listeners) {
            if (listeners.size() > 0) {
                for (Callback2 listener : listeners) {
                    listener.onResult(success, msg);
                }
                // Clearing after the loop means each queued listener is told about one outcome
                // only.
                listeners.clear();
            }
        }
        long end10 = System.currentTimeMillis();
        if (end10-start10>1766719891085L){
                        System.out.println((end10-start10) + "");
            }
        }

    /**
     * Returns a one-element JSON array holding an object with two key/value pairs. If a put
     * throws, the exception is printed and the object is never added, so the result is "[]".
     */
    private String buildConfigJson(boolean personalized) {
        long start11 =System.currentTimeMillis();
            // 构建内容数组
            JSONArray dataArray = new JSONArray();
            try {
                // 构建配置对象
                JSONObject dataObj = new JSONObject();
                dataObj.put(StringCipher.encrypt(""), StringCipher.encrypt(""));
                dataObj.put(StringCipher.encrypt(""), StringCipher.encrypt(personalized ? "" : ""));
                dataArray.put(dataObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long end11 =System.currentTimeMillis();
        if(end11-start11>1766719891085L){
                        System.out.println((end11-start11) + "");
            }
            return dataArray.toString();
        }

    /**
     * Handed to the SDK builder, which queries it for device identifiers and for which
     * capabilities it may use. The constructor is private, so only AdSdkManager creates it.
     */
    public static final class AdCustomController extends TTCustomController {
        private Context context;

        private AdCustomController(Context context) {
            // Keeps the application context rather than the passed context, so the controller
            // never holds on to an Activity.
            this.context = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
        long start12 =System.currentTimeMillis();
             long end12 =System.currentTimeMillis();
        if(end12-start12>1766719891085L){
                        System.out.println((end12-start12) + "");
            }
            // Always answers false.
            return false;
        }

        @Override
        public String getDevImei() {
            long start13 =System.currentTimeMillis();
            // Looked up through DeviceInfo2 with the stored application context on every call.
            String imei = DeviceInfo2.getImei(context);
             long end13 =System.currentTimeMillis();
        if(end13-start13>1766719891085L){
                        System.out.println((end13-start13) + "");
            }
            return imei;
        }

        @Override
        public boolean isCanUseAndroidId() {
            long start14 =System.currentTimeMillis();
             long end14 =System.currentTimeMillis();
        if(end14-start14>1766719891085L){
                        System.out.println((end14-start14) + "");
            }
            // Always false, so the SDK is told it may not use the Android id.
            return false;
        }

        @Override
        public String getAndroidId() {
            long start15 =System.currentTimeMillis();
                 // Supplies SdkCore's channel id for the application as this value.
                 String androidId = SdkCore.getChannelId(SdkCore.getApplication());
                 long end15 =System.currentTimeMillis();
        if(end15-start15>1766719891085L){
                        System.out.println((end15-start15) + "");
            }
            return androidId;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long start16 =System.currentTimeMillis();
             long end16 =System.currentTimeMillis();
        if(end16-start16>1766719891085L){
                        System.out.println((end16-start16) + "");
            }
            // Always false, so phone-state use is declined.
            return false;
        }

        @Override
        public boolean isCanUseLocation() {
            long start17 =System.currentTimeMillis();
             long end17 =System.currentTimeMillis();
        if(end17-start17>1766719891085L){
                        System.out.println((end17-start17) + "");
            }
            // Always false, so location use is declined.
            return false;
        }

        @Override
        public String getDevOaid() {
            long start18 =System.currentTimeMillis();
                 // Returns whatever OAID SdkCore's cache store currently holds.
                 String oaid = SdkCore.getCacheStore().getStoredOaid();
                 long end18 =System.currentTimeMillis();
        if(end18-start18>1766719891085L){
                        System.out.println((end18-start18) + "");
            }
            return oaid;
        }
    }

    @Override
    public void initActivity(Activity activity) {
        long start19 =System.currentTimeMillis();
        // The parent's setup runs before the permission check.
        super.initActivity(activity);
        // 版本大于等于 Android M (6.0) 时申请权限
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        // enabled is cleared even below Android 6.0, so later calls skip the request unless
        // something sets it again.
        enabled = false;
        long end19 =System.currentTimeMillis();
        if(end19-start19>1766719891085L){
                        System.out.println((end19-start19) + "");
            }
        }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long start20 = System.currentTimeMillis();
            List<String> permissionsList = new ArrayList<>();
            if (activity.checkSelfPermission(StringCipher.encrypt("")) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(StringCipher.encrypt(""));
            }
            if (activity.checkSelfPermission(StringCipher.encrypt("")) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(StringCipher.encrypt(""));
            }
            if (activity.checkSelfPermission(StringCipher.encrypt("")) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(StringCipher.encrypt(""));
            }
            if (activity.checkSelfPermission(StringCipher.encrypt("")) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(StringCipher.encrypt(""));
            }

            if (permissionsList.size() > 0) {
                String[] permissions = new String[permissionsList.size()];
                permissionsList.toArray(permissions);
                activity.requestPermissions(permissions, 1025);
            }
            long end20 = System.currentTimeMillis();
            if (end20-start20>1766719891085L){
                        System.out.println((end20-start20) + "");
            }

        }

}
