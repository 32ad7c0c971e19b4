/*
 * Callback interface that receives attribution data as a ConfigItem.
 */
package unnamed;

public interface AttributionListener {
    void attributionCallback(ConfigItem attributionData);
}
