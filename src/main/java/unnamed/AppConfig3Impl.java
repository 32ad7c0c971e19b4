/*
 * Answers the app's configuration questions from three places: the application context held by
 * ApplicationHolder (package name, label), the start parameters that SdkCore.getConfig returns
 * (keys, channel, device id, enabled flag), and the device's locale and Build fields. Several
 * answers are fixed values. One random session id is made per instance and served as both the uuid
 * and the session id. init stores the token and sets the flag that both isRegistered and
 * isInitialized report, so both stay false until init has run.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The app's configuration service, read from the SDK's start parameters (AdConfig5) where they hold the value,
 * and from the device otherwise.
 */
public class AppConfig3Impl extends ApplicationHolder implements AppConfig3 {
    /**
     * Made once when the instance is built, so getUuid and getSessionId agree for this instance's
     * whole life; a new instance gets a new id.
     */
    private final String sessionId = UUID.randomUUID().toString();
    /**
     * Starts as "" and init keeps it non-null, so getToken never answers null.
     */
    private String token = "";
    private JSONObject config = new JSONObject();
    /**
     * False until init; nothing here sets it back, so a second init leaves it true and only
     * replaces the token.
     */
    private boolean initialized;

    /**
     * Read again on each call, so the getters see SdkCore's current config; each getter calls it
     * once for the null test and again for the value.
     */
    private static AdConfig5 params() {
        return SdkCore.getConfig();
    }

    @Override
    public String getAppId() {
        // "" while no context is held yet.
        return getContext() == null ? "" : getContext().getPackageName();
    }

    @Override
    public String getAppKey() {
        return params() == null ? "" : params().getAppKey();
    }

    @Override
    public String getSignKey() {
        return params() == null ? "" : params().getAppSecret();
    }

    @Override
    public String getSecret() {
        // Secret and sign key are the same value, the start parameters' app secret.
        return getSignKey();
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public boolean isEnabled() {
        return params() != null && params().isEnabled();
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getAppName() {
        // Looks up the label through the PackageManager; String.valueOf turns the CharSequence
        // label into a String.
        return getContext() == null ? "" : String.valueOf(getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()));
    }

    @Override
    public String getUserAgent() {
        // The JVM's http.agent system property, or "" when it is unset.
        return System.getProperty("http.agent", "");
    }

    @Override
    public int getDataVersion() {
        return 0;
    }

    @Override
    public int getBuildNumber() {
        return SdkCore.getSdkVersionCode();
    }

    @Override
    public String getChannel() {
        return params() == null ? "" : params().getChannel();
    }

    @Override
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getRegion() {
        // Same source as getCountry, so region and country always match; both are "" when the
        // default locale has no country.
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public boolean isDebug() {
        return LogUtils.isEnabled();
    }

    @Override
    public boolean isTestMode() {
        return SdkCore.isTestMode();
    }

    @Override
    public String getVendor() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getDeviceId() {
        return params() == null ? "" : params().getDeviceId();
    }

    @Override
    public int getMinVersion() {
        return 0;
    }

    @Override
    public int getSDKVersionCode() {
        return SdkCore.getSdkVersionCode();
    }

    @Override
    public String getUuid() {
        return sessionId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public List<String> getTags() {
        return Collections.emptyList();
    }

    @Override
    public boolean isRegistered() {
        return initialized;
    }

    @Override
    public JSONObject getRequestHeader() {
        return new JSONObject();
    }

    @Override
    public boolean isLoggingEnabled() {
        return LogUtils.isEnabled();
    }

    @Override
    public boolean isOptedOut() {
        return false;
    }

    @Override
    public Class<? extends BaseListener> getActivityClass() {
        return null;
    }

    @Override
    public void track(String event, JSONObject data) {
        // Only logs the event; a null data object is logged as the text "null".
        LogUtils.info(event, String.valueOf(data));
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void init(Context context, String token) {
        // A null token is stored as "", so init(ctx, null) leaves getToken answering "".
        this.token = token == null ? "" : token;
        this.initialized = true;
    }

    @Override
    public void setConfig(JSONObject config) {
        this.config = config;
    }
}
