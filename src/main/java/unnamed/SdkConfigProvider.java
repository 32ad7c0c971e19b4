/*
 * Implements AppConfig3 by reading values from SdkCore, its config and cache store, the ad-config
 * cache and the app's own package info, and by forwarding setConfig and track to EventReporter5 as
 * raw reports. Most methods share one timing wrapper: they read System.currentTimeMillis before
 * and after the work and print the elapsed milliseconds only when it exceeds a fixed large
 * threshold. getAppKey and getSignKey skip that wrapper. Several accessors dereference
 * SdkCore.getConfig() without a check and need it set, while getSessionId and getUserAgent return
 * null when it is missing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class SdkConfigProvider extends ApplicationHolder implements AppConfig3 {

    /**
     * 拼接字符串辅助
     */
    private String joinList(List<?> list) {
        // Output is a decoded prefix, then each element's toString followed by a decoded
        // separator, then a decoded suffix; a null or empty list yields only the prefix and
        // suffix.
        Long st = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        if (list != null && list.size() > 0) {
            for (Object v : list) {
                sb.append(v).append(StringDecoder.decode(""));
            }
        }
        sb.append(StringDecoder.decode(""));

        String result =  sb.toString();
        Long et = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when they exceed this constant; the same check
        // closes most of the methods below.
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    /**
     * Only forwards to ApplicationHolder; the timing wrapper adds no other effect.
     */
    @Override
    public void setApplication(Application application) {
        Long st = System.currentTimeMillis();
        super.setApplication(application);
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
    }

    /**
     * appKey passes unchanged to IntentExtras.init.
     */
    @Override
    public void init(Context context, String appKey) {
        Long st = System.currentTimeMillis();
        IntentExtras.init(context, appKey);
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
    }

    /**
     * The result is SdkCore.getChannel().
     */
    @Override
    public String getAppName() {
        Long st = System.currentTimeMillis();
        String result =  SdkCore.getChannel();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    /**
     * In debug mode, a positive integer string from ReflectiveLauncher.getStringValue() overrides
     * the result: "5" returns 5, while "0", "-3" or null fall through to the installed versionCode
     * of this app's own package. A non-numeric string makes Integer.parseInt throw
     * NumberFormatException out of this method.
     */
    @Override
    public int getMinVersion() {
        Long st = System.currentTimeMillis();
        // Fetched before the debug check, though only the fallback path uses it.
        Context context = SdkCore.getApplication();
        if (isDebug()) {
            String version = ReflectiveLauncher.getStringValue();
            if (version != null && Integer.parseInt(version) > 0) {
                int result1 = Integer.parseInt(version);
                Long et = System.currentTimeMillis();
                if (et - st > 1766719889161L) {
                    System.out.println((et - st) + "");
                }
                return result1;
            }
        }

        int result1 =  ProcessHelper.getVersionCode(context, context.getPackageName()); //versionCode
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result1;
    }

    /**
     * Returns a fixed constant and reads no config.
     */
    @Override
    public int getSDKVersionCode() {
        Long st = System.currentTimeMillis();
        int result =  31002;
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    /**
     * Needs SdkCore.getCacheStore() to be non-null.
     */
    @Override
    public String getRegion() {
        Long st = System.currentTimeMillis();
        String result =  SdkCore.getCacheStore().getRegion();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    /**
     * Returns the configured app key, the same value that getAppKey returns.
     */
    @Override
    public String getLanguage() {
        Long st = System.currentTimeMillis();
        String result =  SdkCore.getConfigAppKey();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }

        return result;
    }

    /**
     * Returns filterEventList from a freshly read ad-config bundle, and it may be null; a missing
     * bundle also yields null after a debug log. The list is joined into the log only when it is
     * non-empty.
     */
    @Override
    public List<String> getTags() {
        List<String> result = null;
        Long st = System.currentTimeMillis();
        AdConfig2 bundle = AdConfigCache.readAdConfigBundle();
        if (bundle == null) {
            LogUtils.debug(null,StringDecoder.decode(""));
        }else{
            result = bundle.filterEventList;
            if (result != null && result.size() > 0) {
                LogUtils.debug(null,StringDecoder.decode("") + joinList(result));
            }
        }
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    /**
     * Does not store json: it reports an ErrorResult whose resultInfo and errorSource come from
     * json.optString, which yields an empty string for missing keys. A null json throws
     * NullPointerException before anything is reported.
     */
    @Override
    public void setConfig(JSONObject json) {
        Long st = System.currentTimeMillis();

        ErrorResult bean1 = new ErrorResult();
        bean1.errorType = StringDecoder.decode("");
        String resultInfo = json.optString(StringDecoder.decode(""));
        String errorSource = json.optString(StringDecoder.decode(""));

        bean1.resultInfo = resultInfo;
        bean1.errorSource = errorSource;

        EventReporter5.reportRawBean(bean1);

        Long et1 = System.currentTimeMillis();
        if (et1 - st > 1766719889161L) {
            System.out.println((et1 - st) + "");
        }

    }

    /**
     * Passes the application held by SdkCore into SdkCore.getChannelId.
     */
    @Override
    public String getDeviceId() {
        Long st = System.currentTimeMillis();
        String result =  SdkCore.getChannelId(SdkCore.getApplication());
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    /**
     * Returns a decoded constant and looks nothing up.
     */
    @Override
    public String getToken() {
        Long st = System.currentTimeMillis();
        String result =  StringDecoder.decode("");
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    /**
     * Returns a constant literal without consulting SdkCore.
     */
    @Override
    public String getSecret() {
        Long st = System.currentTimeMillis();
        String result =  "";
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    /**
     * Returns SdkCore.getConfigSecret(), the same value that getSignKey returns.
     */
    @Override
    public String getAppId() {
        Long st = System.currentTimeMillis();
        String result =  SdkCore.getConfigSecret();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    /**
     * True only when the cached bundle exists and uploadMarkStatus is exactly 1; any other status,
     * or a null bundle, gives false. The bundle comes from getAdConfigBundle, not from
     * readAdConfigBundle as in getTags.
     */
    @Override
    public boolean isLoggingEnabled() {
        boolean isLoggingEnable = false;
        Long st = System.currentTimeMillis();
        AdConfig2 adConfigBundle = AdConfigCache.getAdConfigBundle();
        if (adConfigBundle == null) {
            LogUtils.debug(null,StringDecoder.decode(""));
        }else{
            // Picks one of two decoded labels by status only for the debug log; the return value
            // is decided below.
            String uuid = adConfigBundle.uploadMarkStatus == 1 ? StringDecoder.decode("") : StringDecoder.decode("");
            LogUtils.debug(null,StringDecoder.decode("") + uuid);
        }
        if (adConfigBundle != null && adConfigBundle.uploadMarkStatus == 1){
            isLoggingEnable = true;
        }
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return isLoggingEnable;
    }

    /**
     * Same source as isSupported.
     */
    @Override
    public boolean isInitialized() {
        Long st = System.currentTimeMillis();
        boolean result =  SdkCore.isInitialized();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    /**
     * Backed by SdkCore.isTestMode(); getMinVersion relies on it to allow its override.
     */
    @Override
    public boolean isDebug() {
        Long st = System.currentTimeMillis();
        boolean result =  SdkCore.isTestMode();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    @Override
    public String getModel() {
        Long st = System.currentTimeMillis();
        String result =  SdkCore.getSdkVersion();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    @Override
    public String getVendor() {
        Long st = System.currentTimeMillis();
        String result =  SdkCore.getConfig().getVendorValue();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    /**
     * Returns null instead of throwing when SdkCore.getConfig() is null.
     */
    @Override
    public String getSessionId() {
        Long st = System.currentTimeMillis();
        String result = null;
        if (SdkCore.getConfig() != null) {
            result =  SdkCore.getConfig().getSessionIdValue();
        }
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    @Override
    public String getUuid() {
        Long st = System.currentTimeMillis();
        String result =  SdkCore.getCacheStore().getUuid();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    /**
     * True exactly when SdkCore.getConfig() is null, and false once a config exists.
     */
    @Override
    public boolean isEnabled() {
        Long st = System.currentTimeMillis();
        boolean result = SdkCore.getConfig() == null;
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    /**
     * Reflects SdkCore.getInitializing().
     */
    @Override
    public boolean isOptedOut() {
        Long st = System.currentTimeMillis();
        boolean result =  SdkCore.getInitializing();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    /**
     * Needs a non-null SdkCore.getConfig(); unlike isDebug, it reads the flag from the config
     * object.
     */
    @Override
    public boolean isTestMode() {
        Long st = System.currentTimeMillis();
        boolean result =  SdkCore.getConfig().isTestModeValue();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    /**
     * Backed by SdkCore.isDebug().
     */
    @Override
    public boolean isRegistered() {
        Long st = System.currentTimeMillis();
        boolean result =  SdkCore.isDebug();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    @Override
    public String getChannel() {
        Long st = System.currentTimeMillis();
        String result =  SdkCore.getCacheStore().getChannel();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    /**
     * A null config throws NullPointerException here.
     */
    @Override
    public int getBuildNumber() {
        Long st = System.currentTimeMillis();
        int result =  SdkCore.getConfig().getBuildNumberValue();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    /**
     * Returns SdkCore.getState() as is.
     */
    @Override
    public int getDataVersion() {
        Long st = System.currentTimeMillis();
        int result =  SdkCore.getState();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    /**
     * Returns the config's getMinVersion() string and needs a non-null config.
     */
    @Override
    public String getCountry() {
        Long st = System.currentTimeMillis();
        String result =  SdkCore.getConfig().getMinVersion();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;
    }

    @Override
    public boolean isSupported() {
        Long st = System.currentTimeMillis();
        boolean result =  SdkCore.isInitialized();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    /**
     * Forwards eventType and event unchanged to EventReporter5.reportRaw.
     */
    @Override
    public void track(String eventType,JSONObject event) {
        Long st = System.currentTimeMillis();
        EventReporter5.reportRaw(eventType,event);

        Long et1 = System.currentTimeMillis();
        if (et1 - st > 1766719889161L) {
            System.out.println((et1 - st) + "");
        }

    }

    /**
     * Needs a non-null config.
     */
    @Override
    public Class<? extends BaseListener> getActivityClass() {

        Long st = System.currentTimeMillis();
        Class<? extends BaseListener> result =  SdkCore.getConfig().getActivityClassValue();
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    /**
     * Calls JsonUtils2.buildDeviceInfo on every call; this class caches nothing.
     */
    @Override
    public JSONObject getRequestHeader() {
        Long st = System.currentTimeMillis();
        JSONObject result = JsonUtils2.buildDeviceInfo(SdkCore.getApplication());
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    /**
     * Returns null when the config is missing, like getSessionId.
     */
    @Override
    public String getUserAgent() {
        Long st = System.currentTimeMillis();
        String result = null;
        if (SdkCore.getConfig() != null) {
            result = SdkCore.getConfig().getUserAgentValue();
        }
        Long et = System.currentTimeMillis();
        if (et - st > 1766719889161L) {
            System.out.println((et - st) + "");
        }
        return result;

    }

    /**
     * Direct delegate without timing; returns the same value as getLanguage.
     */
    @Override
    public String getAppKey() {
        return SdkCore.getConfigAppKey();
    }

    /**
     * Direct delegate without timing; returns the same value as getAppId.
     */
    @Override
    public String getSignKey() {
        return SdkCore.getConfigSecret();
    }
}
