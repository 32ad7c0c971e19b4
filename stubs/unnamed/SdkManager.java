// Stand-in for the ByteDance APM SDK's manager: the SDK can't be had; it is only created.
package unnamed;

import android.content.Context;

public class SdkManager {
    public SdkManager(Context context, SdkConfig4 config) {
    }

    public int getSdkState() {
        return 0;
    }

    public ReportManager getReportManager() {
        return SdkGlobals.getReportManager();
    }

    public String getDeviceId() {
        return null;
    }

    public String getPackageName() {
        return null;
    }
}
