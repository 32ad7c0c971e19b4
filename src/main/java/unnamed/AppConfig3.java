/*
 * Declares the contract, extending ApplicationProvider, for reading app identity, keys, build,
 * locale, device and session data and on/off flags, and for initialising with a Context and token,
 * replacing configuration from a JSONObject, and recording named events with JSON data.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface AppConfig3 extends ApplicationProvider {
    String getAppId();

    String getAppKey();

    String getSignKey();

    String getSecret();

    String getToken();

    boolean isEnabled();

    boolean isSupported();


    String getAppName();

    String getUserAgent();

    int getDataVersion();

    int getBuildNumber();


    String getChannel();

    String getCountry();

    String getRegion();

    String getLanguage();


    boolean isDebug();

    boolean isTestMode();


    String getVendor();

    String getModel();

    String getDeviceId();

    int getMinVersion();

    int getSDKVersionCode();


    String getUuid();

    String getSessionId();

    List<String> getTags();


    boolean isRegistered();

    JSONObject getRequestHeader();

    boolean isLoggingEnabled();


    boolean isOptedOut();

    /**
     * The bounded wildcard lets an implementation return only BaseListener or one of its subtypes.
     */
    Class<? extends BaseListener> getActivityClass();

    void track(String event, JSONObject data);


    boolean isInitialized();

    void init(Context context, String token);

    void setConfig(JSONObject config);
}
