/*
 * Android helpers around app notification settings. isMatchingModel compares the device model with
 * a decoded string. openAppSettings builds a new-task Intent whose action, data and extras depend
 * on that model check and the SDK level, then starts it. isNotificationEnabled picks one of three
 * checks by SDK level. Action names, extra keys and the service name are all produced at runtime
 * by StringDecoder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {
    /**
     * Names of the AppOpsManager method and field that isNotificationEnabled looks up
     * reflectively; they are decoded once when the class is initialised.
     */
    private static final String opMethodName = StringDecoder.decode("");
    private static final String opFieldName = StringDecoder.decode("");

    public static boolean isMatchingModel() {
        long startTime = System.currentTimeMillis();
        // equals is called on the decoded string, so a null model gives false instead of throwing.
        boolean result = StringDecoder.decode("").equals(Build.MODEL);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719889036L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static void openAppSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent();
        // The flag is needed because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The model match takes precedence over every SDK-level branch.
        if (isMatchingModel()) {
            // 特定型号处理
            intent.setAction(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
        } else {
            // API 26 and up takes this branch, API 22 to 25 takes the next one, and API 21 and
            // below falls through to the package-URI form; for example, API 23 goes to the middle
            // branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(""));
                // The package name and uid travel as extras here, rather than as URI data.
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(""));
                intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
            }
        }
        context.startActivity(intent);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719889036L) {
            System.out.println(costTime + "");
        }
    }

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result;
        // Below KitKat no check is made, and notifications are reported as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            result = true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager)context.getSystemService(StringDecoder.decode(""));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            try {
                // Reflective op check for API levels without NotificationManagerCompat support
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method opMethod = appOpsClass.getMethod(opMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opField = appOpsClass.getDeclaredField(opFieldName);
                // The field value supplies the op code passed as the first argument to the
                // reflected method.
                int value = (Integer)opField.get(Integer.class);
                // Enabled only when the reflected call returns 0; any other result, such as 1,
                // means disabled.
                result = ((Integer)opMethod.invoke(mAppOps, value, uid, pkg) == 0);
            } catch (Exception e) {
                e.printStackTrace();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1766719889036L) {
                    System.out.println(costTime + "");
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1766719889036L) {
                System.out.println(costTime + "");
            }
            return result;
        } else {
            // Android N and up query NotificationManagerCompat directly.
            result = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719889036L) {
            System.out.println(costTime + "");
        }
        return result;
    }
}
