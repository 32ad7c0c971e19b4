// Stand-in for the device-id SDK's event record (app.oaid.fetch): no SDK is available, so send() sends
// nothing.
package app.oaid.fetch;

import org.json.JSONObject;

public class OaidCache {
    public String eventVersion;
    public JSONObject extra;

    public OaidCache(String eventName) {
    }

    public void send(String target) {
    }
}
