/*
 * Handles the notification-listener binding permission specially; every other permission name
 * falls through to the base handler. For that permission, the granted check and the settings
 * intent come from NotificationUtils, and the rationale answer is fixed. The class requires API 18
 * or above.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationListenerAccess extends PermissionHandlerBase {

    @Override
    public boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        if (ContextActivityResolver.isSamePermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            return NotificationUtils.isNotificationListenerEnabled(context);
        } else {
            return super.hasPermission(context, permission);
        }
    }

    @Override
    public Intent getPermissionIntent(@NonNull Context context, @NonNull String permission) {
        if (ContextActivityResolver.isSamePermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            return NotificationUtils.getNotificationListenerSettingsIntent(context);
        } else {
            return super.getPermissionIntent(context, permission);
        }
    }

    @Override
    public boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission) {
        if (ContextActivityResolver.isSamePermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            // Always false for this permission. getPermissionIntent sends the user to a settings
            // screen for it instead.
            return false;
        } else {
            return super.shouldShowRationale(activity, permission);
        }
    }
}
