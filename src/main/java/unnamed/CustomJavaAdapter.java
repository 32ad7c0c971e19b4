/*
 * Tracker of the CUSTOM_JAVA kind. On each request it lets the base class decorate the crash data
 * first. It then attaches a newly created header filled from the context, the current SDK state,
 * the current report state and a value from the tracker params.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class CustomJavaAdapter extends TrackerBase
{
    public CustomJavaAdapter(final Context context, final TrackerParams trackerParams, final TrackerCallbacks trackerCallbacks) {
        super(com.bytedance.vf.s.m.CUSTOM_JAVA, context, trackerParams, trackerCallbacks);
    }
    
    @Override
    public CrashData decorateRequest(final CrashData crashData) {
        final CrashData decorated = super.decorateRequest(crashData);
        final CrashHeader header = CrashHeader.create(this.context);
        header.setSdkState(SdkGlobals.getSdkManager().getSdkState());
        header.setReportState(SdkGlobals.getReportManager().getReportState());
        header.setParamValue(this.params.m());
        decorated.setHeader(header);
        return decorated;
    }
}
