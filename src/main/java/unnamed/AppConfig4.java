/*
 * Holds the app's name, id, key and channel, and getInstance looks the object up from
 * ConfigManager by this class.
 */
package unnamed;

public class AppConfig4 extends BaseConfig {

    public String appName;

    public String appId;

    public String appKey;

    public String appChannel;

    public static AppConfig4 getInstance() {
        return ConfigManager.get(AppConfig4.class);
    }


}
