// Stand-in for the ByteDance APM crash SDK's crash tracker base: the SDK can't be had; tracking decorates the record and hands it back.
package unnamed;

import android.content.Context;

public class TrackerBase {
    protected final com.bytedance.vf.s.m type;
    protected final Context context;
    protected final TrackerParams params;
    protected final TrackerCallbacks callbacks;

    public TrackerBase(com.bytedance.vf.s.m type, Context context, TrackerParams params, TrackerCallbacks callbacks) {
        this.type = type;
        this.context = context;
        this.params = params;
        this.callbacks = callbacks;
    }

    public CrashData decorateRequest(CrashData crashData) {
        return crashData;
    }

    public CrashContext track(CrashContext crashContext) {
        decorateRequest(crashContext);
        return crashContext;
    }
}
