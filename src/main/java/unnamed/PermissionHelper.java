/*
 * Requests storage access for an activity and runs the caller's granted or denied callback. The
 * permission set depends on the Android version and the target SDK. A lazily created singleton
 * loads two saved timestamps from a PreferenceStore. A settings timestamp less than one day old
 * makes requestPermission skip the system prompt and show a tip dialog that opens the app's
 * settings page. Before prompting, it saves a request timestamp and schedules a tip through
 * TipScheduler, which either result callback cancels.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

/**
 * 权限申请工具类
 */
public class PermissionHelper {
    
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static PermissionHelper instance;
    private static final String PREFS_NAME = StringCipher.encrypt("");
    /**
     * 86,400,000 ms, which fits in an int.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000; // 1天的毫秒数

    /**
     * Epoch-millisecond timestamps loaded at construction and refreshed by recordRequest; the
     * one-day check treats 0 as never requested.
     */
    private long lastStorageRequestTime;
    private long lastSettingsRequestTime;
    /**
     * Holds a tip scheduled while the system prompt is pending; both result callbacks cancel it.
     */
    private TipScheduler tracker;

    private PermissionHelper() {
        // 初始化时读取上次请求时间
        PreferenceStore pe = new PreferenceStore(
                SdkCore.getApplication(),
                StringCipher.encrypt(""));
        lastStorageRequestTime = pe.getLong(StringCipher.encrypt(""));
        lastSettingsRequestTime = pe.getLong(StringCipher.encrypt(""));
        this.tracker = new TipScheduler();
    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 显示权限申请提示对话框
     * @param message 提示消息
     */
    private void showPermissionTip(Activity activity, String message) {
        // The positive action opens the system settings page, using a URI built from this package
        // name; the negative action does nothing.
        new PermissionTipDialog(activity).show(StringCipher.encrypt(""), message,
                () -> {
                    // 点击按钮跳转到系统设置
                    ToastUtils.showLong(StringCipher.encrypt(""));
                    Intent intent = new Intent(StringCipher.encrypt(""));
                    Uri uri = Uri.fromParts(StringCipher.encrypt(""), activity.getPackageName(), null);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                },
                () -> {
                });
    }

    /**
     * 请求权限
     * @param activity 上下文
     * @param permissionMsg 权限提示信息
     * @param granted 授权成功回调
     * @param denied 授权失败回调
     */
    public void requestPermission(Activity activity, String permissionMsg, final Runnable granted, final Runnable denied) {
        // 根据Android版本检查权限状态
        boolean isGranted = false;
        // Both the device and the app's target SDK must be Android 13 or later for this check;
        // either of two permissions, or all-files access, counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && 
            activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13及以上使用新的权限模型
            isGranted = ContextCompat.checkSelfPermission(activity, StringCipher.encrypt("")) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, StringCipher.encrypt("")) == PackageManager.PERMISSION_GRANTED
                    || android.os.Environment.isExternalStorageManager();
        } else {
            // Android 13以下检查单个权限
            isGranted = ContextCompat.checkSelfPermission(activity, StringCipher.encrypt("")) == PackageManager.PERMISSION_GRANTED;
        }

        // Already granted: the callback runs at once, with no prompt and no timestamp written.
        if (isGranted) {
            granted.run();
            return;
        }

        // 如果未传入权限说明则使用默认说明
        final String effectivePermissionMsg = TextUtils.isEmpty(permissionMsg) ? StringCipher.encrypt("") : permissionMsg;
        
        // 一天内已请求过则不再申请，直接显示提示对话框
        if (lastSettingsRequestTime != 0 && 
            System.currentTimeMillis() - lastSettingsRequestTime < ONE_DAY_MILLIS) {
            // Within a day of the saved settings time, for example 3 hours ago (10,800,000 <
            // 86,400,000), denied runs first and then the tip dialog shows instead of the system
            // prompt.
            SdkLog.error(PREFS_NAME, StringCipher.encrypt(""));
            denied.run();
            showPermissionTip(activity, effectivePermissionMsg);
            return;
        }

        // The timestamp is saved before the system prompt appears, whatever its outcome.
        recordRequest(StringCipher.encrypt(""));
        trackEvent(effectivePermissionMsg);
        // Start time used to measure how quickly a denial comes back.
        long timeMillis = System.currentTimeMillis();
        // 构建权限组
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && 
            activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13及以上使用新的权限列表
            permissions = new String[]{
                    StringCipher.encrypt(""),
                    StringCipher.encrypt("")
            };
        } else {
            // 使用原有的存储权限组常量
            permissions = PermissionConstants.getPermissions(StringCipher.encrypt(""));
        }
        // The rationale always asks again, each callback cancels the scheduled tip before running
        // the caller's callback, and the request screen is shown full screen.
        PermissionUtils.permission(permissions)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        clearTracker();
                        granted.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                       List<String> permissionsDenied) {
                        clearTracker();
                        
                        // 如果存在永久拒绝和被拒绝的权限且距离请求时间小于500ms，显示提示对话框
                        if (permissionsDenied != null && 
                            permissionsDenied.size() > 0 && 
                            permissionsDeniedForever != null && 
                            permissionsDeniedForever.size() > 0 && 
                            System.currentTimeMillis() - timeMillis < 500) {
                            
                            // Only a fast denial shows the tip: both lists must be non-empty and
                            // under 500 ms must have passed since timeMillis. For example, 120 ms
                            // shows it and 800 ms does not.
                            showPermissionTiming(PermissionHelper.this, activity, effectivePermissionMsg);
                        }
                        // Runs on every denial, after any tip dialog has been shown.
                        denied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * 获取上次请求时间
     * @param key 权限键
     */
    public long getSavedTime(final String key) {
        // Reads a fresh store on each call, so it returns the persisted value, not the in-memory
        // fields.
        PreferenceStore pe = new PreferenceStore(
                SdkCore.getApplication(),
                StringCipher.encrypt(""));
        return pe.getLong(key);
    }

    /**
     * 记录请求时间
     * @param key 权限键
     */
    public void recordRequest(final String key) {
        long currentTime = System.currentTimeMillis();
        // 保存到本地并更新内存变量
        PreferenceStore pe = new PreferenceStore(
                SdkCore.getApplication(),
                StringCipher.encrypt(""));
        // The value is always persisted under the given key, but an in-memory field changes only
        // when the key matches one of the two compared keys.
        pe.putLong(key, currentTime);
        if (StringCipher.encrypt("").equals(key)) {
            lastStorageRequestTime = currentTime;
        } else if (StringCipher.encrypt("").equals(key)) {
            lastSettingsRequestTime = currentTime;
        }
    }

    /**
     * 取消提示调度
     */
    public void clearTracker() {
        tracker.cancelTip();
    }

    /**
     * 按系统是否支持运行时权限设置模式
     */
    public void saveRequestState(Context context) {
        // Below Android 6 it writes a log entry and schedules refresh mode 1; otherwise it
        // schedules mode 2. Nothing is written to preferences here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            SdkLog.error(PREFS_NAME, StringCipher.encrypt(""));
            AttributionManager.getInstance().scheduleRefresh(1);
        }else{
            AttributionManager.getInstance().scheduleRefresh(2);
        }
    }

    /**
     * 交给提示调度器处理
     * @param message 提示消息
     */
    public void trackEvent(String message) {
        // Cancelled later by clearTracker from the permission callbacks.
        tracker.scheduleTip(message);
    }

    /**
     * 显示权限提示对话框
     * @param message 提示消息
     */
    public static void showPermissionTiming(PermissionHelper instance,Activity activity, String message) {
        // Static entry to the private showPermissionTip, called from the anonymous denial callback
        // in requestPermission.
        instance.showPermissionTip(activity,message);
    }

}
