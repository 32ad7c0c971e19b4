/*
 * Answers the SyncService settings mostly from SdkCore. Device id, product id, channel and token
 * come from the current AdConfig5 and fall back to "" while SdkCore.getConfig() returns null. The
 * other values are fixed, or come from SdkCore's version getters and the package manager.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

/**
 * The request settings, read from the SDK's start parameters (AdConfig5) where they hold them. Mode 0 is the
 * release server set.
 */
public class SyncServiceImpl extends ApplicationHolder implements SyncService {

    @Override
    public int getMode() {
        return JsonUtils2.DEFAULT_FLAG;
    }

    @Override
    public boolean useFixedDeviceId() {
        return false;
    }

    @Override
    public String getStoredDeviceId() {
        AdConfig5 config = SdkCore.getConfig();
        return config == null ? "" : config.getDeviceId();
    }

    @Override
    public String getProductId() {
        AdConfig5 config = SdkCore.getConfig();
        return config == null ? "" : config.getAppKey();
    }

    @Override
    public String getChannel() {
        AdConfig5 config = SdkCore.getConfig();
        return config == null ? "" : config.getChannel();
    }

    @Override
    public String getSubChannel() {
        return "";
    }

    @Override
    public String getSdkVersionName() {
        return SdkCore.getSdkVersion();
    }

    @Override
    public int getSDKVersionCode() {
        return SdkCore.getSdkVersionCode();
    }

    @Override
    public int getAppVersionCode() {
        // Any failure of the package lookup, such as the package not being found, yields version
        // code 0.
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getDeviceType() {
        return "android";
    }

    @Override
    public String getToken() {
        AdConfig5 config = SdkCore.getConfig();
        // Both a null config and a null or empty token give "", so this getter never returns null.
        return config == null || TextUtils.isEmpty(config.getUserToken()) ? "" : config.getUserToken();
    }

    @Override
    public String getTicket() {
        return "";
    }

    @Override
    public String getExtraParam() {
        return "";
    }

    @Override
    public String getExtendParams() {
        return "";
    }

    /**
     * Ready only once SdkCore holds a config; before that, the config-based getters return ""
     * rather than failing.
     */
    @Override
    public boolean isReady() {
        return SdkCore.getConfig() != null;
    }

    @Override
    public void track(String event, org.json.JSONObject data) {
        // Events are dropped when ModuleRegistry has no AppConfig3 registered.
        AppConfig3 config = ModuleRegistry.getInstance(AppConfig3.class);
        if (config != null) {
            config.track(event, data);
        }
    }
}
