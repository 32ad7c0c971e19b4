// Stand-in for the ByteDance APM SDK's request config: the SDK can't be had; only the members callers use.
package unnamed;

import android.content.Context;

public class RequestConfig {
    public static RequestConfig fromContext(Context context) {
        return new RequestConfig();
    }

    public static int uploadType() {
        return 1;
    }

    public static int signType() {
        return 2;
    }
}
