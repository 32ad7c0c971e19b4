// Stand-in for the ByteDance APM crash SDK's ANR tracker: the SDK can't be had; it tracks as the base does.
package unnamed;

import android.content.Context;

public class AnrTracker extends TrackerBase {
    public AnrTracker(Context context, TrackerParams params, TrackerCallbacks callbacks) {
        super(com.bytedance.vf.s.m.ANR, context, params, callbacks);
    }
}
