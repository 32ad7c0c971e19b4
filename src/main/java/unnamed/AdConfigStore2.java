package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's settings as {@link SdkInfoFacade} reads them: the registered app config (keys, token,
 * channel, country, region, device id), the started SDK's config (user id, server) and the app's
 * granted permissions.
 */
public final class AdConfigStore2 {
    private final Context context;
    private final AppConfig3 appConfig;

    private AdConfigStore2(Context context, AppConfig3 appConfig) {
        this.context = context;
        this.appConfig = appConfig;
    }

    /** The store, or null while no app config is registered. */
    public static AdConfigStore2 getStore(Context context) {
        AppConfig3 appConfig = ModuleRegistry.getInstance(AppConfig3.class);
        return appConfig == null ? null : new AdConfigStore2(context, appConfig);
    }

    /** As {@link #getStore}, but null instead of a failure. */
    public static AdConfigStore2 getSafeStore(Context context) {
        try {
            return getStore(context);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the SDK has been started. */
    public static boolean isReady() {
        return SdkCore.isInitialized();
    }

    public String getAppKey() {
        return appConfig.getAppKey();
    }

    public String getUserId() {
        return SdkCore.getConfig() == null ? null : SdkCore.getConfig().getUserId();
    }

    public String getOaid() {
        return appConfig.getDeviceId();
    }

    public String getChannel() {
        return appConfig.getChannel();
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getRegion() {
        return appConfig.getRegion();
    }

    public String getToken() {
        return appConfig.getToken();
    }

    public String getSecret() {
        return appConfig.getSecret();
    }

    public String getServerUrl() {
        return SdkCore.getConfig() == null ? null : SdkCore.getConfig().getServerUrl();
    }

    public String getCountry() {
        return appConfig.getCountry();
    }

    /** Whether every permission of the list is granted. */
    public boolean checkPermissions(List<String> permissions) {
        return getBlockedItems(permissions).isEmpty();
    }

    /** The permissions of the list that are not granted. */
    public List<String> getBlockedItems(List<String> permissions) {
        List<String> blocked = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                blocked.add(permission);
            }
        }
        return blocked;
    }
}
