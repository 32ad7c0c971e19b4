package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** An Alipay SDK request packet: its protocol version and its parameters. */
public abstract class PacketRequest {
    public abstract String getVersion();

    public abstract JSONObject getParams() throws JSONException;

    /** The parameters every packet carries: its type and its method. */
    public static JSONObject buildParams(String type, String method) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("method", method);
        return params;
    }
}
