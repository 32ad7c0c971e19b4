package unnamed;

/** The attribution answer the facade hands on at a device's activation: the config item and the install's details. */
public class AttributionData extends ConfigItem {
    public String appId;
    public long installTime;
    public String adId;
    public String channel;
    public String version;
    public String deviceId;
    public String sign;
    public String region;
    public String model;
    public String osVersion;
    public String imei;
}
