// Stand-in for the ByteDance APM crash SDK's Java-crash tracker: the SDK can't be had; it tracks as the base does.
package unnamed;

import android.content.Context;

public class JavaTracker extends TrackerBase {
    public JavaTracker(Context context, TrackerParams params, TrackerCallbacks callbacks) {
        super(com.bytedance.vf.s.m.JAVA, context, params, callbacks);
    }
}
