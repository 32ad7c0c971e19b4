// Stand-in for the ByteDance APM crash SDK's crash header: the SDK can't be had; it keeps what callers set.
package unnamed;

import android.content.Context;

public class CrashHeader {
    public int sdkState;
    public int reportState;
    public Object paramValue;

    public static CrashHeader create(Context context) {
        return new CrashHeader();
    }

    public void setSdkState(int sdkState) {
        this.sdkState = sdkState;
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public void setParamValue(Object paramValue) {
        this.paramValue = paramValue;
    }
}
