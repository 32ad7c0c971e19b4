package unnamed;

/** The app's request settings: which servers (mode), who is asking (product, channel, device, token). */
public interface SyncService extends ApplicationProvider {
    int getMode();

    boolean useFixedDeviceId();

    String getStoredDeviceId();

    String getProductId();

    String getChannel();

    String getSubChannel();

    String getSdkVersionName();

    int getSDKVersionCode();

    int getAppVersionCode();

    String getDeviceType();

    String getToken();

    String getTicket();

    String getExtraParam();

    String getExtendParams();

    boolean isReady();

    void track(String event, org.json.JSONObject data);
}
