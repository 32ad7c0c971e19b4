// Stand-in for the ByteDance APM SDK's upload signer: the SDK can't be had, so it makes no signature and
// keeps no record of uploads.
package unnamed;

import org.json.JSONObject;

public class RequestSigner2 {
    public static String sign(RequestConfig config, int type, String url, JSONObject body, String key) {
        return null;
    }

    public static void markUploaded(String signature) {
    }
}
