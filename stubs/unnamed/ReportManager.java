// Stand-in for the ByteDance APM SDK's report manager: the SDK can't be had; it is only created, and it
// sends nothing.
package unnamed;

import android.content.Context;

public class ReportManager {
    public ReportManager(Context context) {
    }

    public int getReportState() {
        return 0;
    }

    public void setDeviceId(String deviceId) {
    }
}
