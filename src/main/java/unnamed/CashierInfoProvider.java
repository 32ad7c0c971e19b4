package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierInfoProvider extends PacketRequest {
    @Override
    public String getVersion() {
        return "5.0.0";
    }

    @Override
    public JSONObject getParams() throws JSONException {
        // Both fixed strings are passed to PacketRequest.buildParams unchanged.
        return PacketRequest.buildParams("cashier", "gentid");
    }

}
